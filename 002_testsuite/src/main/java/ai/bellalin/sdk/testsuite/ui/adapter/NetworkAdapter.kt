/*
 * Shows network rows grouped under header rows in a RecyclerView, following the same path for each
 * position: select the type, inflate, cast and bind. Header rows show a name and a count. Network
 * rows show the name, the integration type, a status icon from NetworkSDKUtils.countNetworkErrors
 * and a logo loaded from data.logo, and tapping one sends its NetworkData to the supplied
 * listener.
 */
package ai.bellalin.sdk.testsuite.ui.adapter

import ai.bellalin.sdk.testsuite.R
import ai.bellalin.sdk.testsuite.data.AdFormat
import ai.bellalin.sdk.testsuite.data.NetworkBaseData
import ai.bellalin.sdk.testsuite.data.NetworkData
import ai.bellalin.sdk.testsuite.data.NetworkHeaderData
import ai.bellalin.sdk.testsuite.databinding.AdapterNetworkListBinding
import ai.bellalin.sdk.testsuite.databinding.NetworkListHeaderBinding
import ai.bellalin.sdk.testsuite.util.NetworkSDKUtils
import ai.bellalin.sdk.testsuite.util.OnListItemClickListener
import ai.bellalin.sdk.testsuite.util.loadFromURL

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class NetworkAdapter(
    private val list: List<NetworkBaseData>,
    private val networkItemClickListener: OnListItemClickListener<NetworkData>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val networkHeaderItemType = 1
    private val networkItemType = 2

    override fun getItemViewType(position: Int): Int {
        val data = list[position]
        // Only NetworkHeaderData gives type 1. Any other NetworkBaseData subclass gets type 2 and
        // is later cast to NetworkData, so the list is expected to hold only these two classes.
        return when (data) {
            is NetworkHeaderData -> this.networkHeaderItemType
            is NetworkData -> this.networkItemType
            else -> this.networkItemType
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == networkHeaderItemType) {
            val binding =
                NetworkListHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            NetworkHeaderHolder(binding)
        } else {
            val binding =
                AdapterNetworkListBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            NetworkHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is NetworkHeaderHolder) {
            val data = list[position] as NetworkHeaderData
            holder.binding.tvRTBidders.text = data.headerName
            holder.binding.tvRTCount.text = data.headerCount
        } else {
            val dataHolder = holder as NetworkHolder
            val data = list[position] as NetworkData
            // The listener is reset on each bind so that a recycled holder reports its current
            // item. The adapter holds no format, so AdFormat.INVALID is passed instead.
            dataHolder.binding.root.setOnClickListener {
                networkItemClickListener.onListItemClicked(
                    data,
                    AdFormat.INVALID
                )
            }
            dataHolder.binding.tvName.text = data.name
            dataHolder.binding.tvType.text = data.integrationTypeName
            // The status icon is shown on every bind. It is the error drawable when
            // countNetworkErrors returns more than zero: for example, 2 errors show ic_ts_error
            // and 0 shows ic_ts_checked.
            dataHolder.binding.ivChecked.visibility = View.VISIBLE
            dataHolder.binding.ivChecked.setImageResource(
                if (NetworkSDKUtils.countNetworkErrors(data) > 0)
                    R.drawable.ic_ts_error
                else R.drawable.ic_ts_checked
            )
            // The platform gallery icon is passed to loadFromURL along with the logo URL.
            dataHolder.binding.ivLogo.loadFromURL(data.logo, android.R.drawable.ic_menu_gallery)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class NetworkHeaderHolder(val binding: NetworkListHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)

    class NetworkHolder(val binding: AdapterNetworkListBinding) :
        RecyclerView.ViewHolder(binding.root)
}
