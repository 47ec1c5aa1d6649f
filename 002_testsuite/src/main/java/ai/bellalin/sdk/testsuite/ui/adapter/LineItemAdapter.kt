/*
 * Shows section headers and line items in one RecyclerView, using two row layouts. getItemViewType
 * picks the type for each position, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder casts the entry to the class that type implies and fills the views. Tapping a
 * line item row sends its data and the adapter's ad format to the supplied listener.
 */
package ai.bellalin.sdk.testsuite.ui.adapter

import ai.bellalin.sdk.testsuite.data.AdFormat
import ai.bellalin.sdk.testsuite.data.HeaderBaseData
import ai.bellalin.sdk.testsuite.data.LineItemData
import ai.bellalin.sdk.testsuite.data.LineItemHeaderData
import ai.bellalin.sdk.testsuite.databinding.AdapterLineitemListBinding
import ai.bellalin.sdk.testsuite.databinding.ListHeaderWithCountBinding
import ai.bellalin.sdk.testsuite.util.OnListItemClickListener

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class LineItemAdapter(
    private val list: List<HeaderBaseData>,
    private val format: AdFormat,
    private val icon: Int,
    private val itemClickListener: OnListItemClickListener<LineItemData>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val headerItemType = 1
    private val dataItemType = 2

    override fun getItemViewType(position: Int): Int {
        val data = list[position]
        // Only LineItemHeaderData gives a header row. Any other HeaderBaseData subclass gets the
        // data type and is later cast to LineItemData, so the list is expected to hold only these
        // two classes.
        return when (data) {
            is LineItemHeaderData -> this.headerItemType
            is LineItemData -> this.dataItemType
            else -> this.dataItemType
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == headerItemType) {
            val binding =
                ListHeaderWithCountBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            HeaderHolder(binding)
        } else {
            val binding =
                AdapterLineitemListBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            DataHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderHolder) {
            val data = list[position] as LineItemHeaderData
            holder.binding.tvHeader.text = data.headerName
            holder.binding.tvCount.text = data.headerCount
        } else {
            val dataHolder = holder as DataHolder
            val data = list[position] as LineItemData
            // The listener is set again on every bind because recycled holders move to other
            // positions. The lambda captures this position's data.
            dataHolder.binding.root.setOnClickListener {
                itemClickListener.onListItemClicked(data, format)
            }
            dataHolder.binding.tvName.text = data.name
            // A non-blank content type takes the first line and moves the ad unit name to the
            // second. A blank type puts the unit name first and hides the second line. Visibility
            // is set in both branches because a recycled row may still carry the other state.
            if (data.contentType.isNotBlank()) {
                dataHolder.binding.tvType.text = data.contentType
                dataHolder.binding.tvType2.visibility = View.VISIBLE
                dataHolder.binding.tvType2.text = data.adUnitData?.name ?: ""
            } else {
                dataHolder.binding.tvType.text = data.adUnitData?.name ?: ""
                dataHolder.binding.tvType2.visibility = View.GONE
            }
            // Every data row shows the same icon resource, whatever its item.
            dataHolder.binding.ivLogo.setImageResource(icon)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class HeaderHolder(val binding: ListHeaderWithCountBinding) :
        RecyclerView.ViewHolder(binding.root)

    class DataHolder(val binding: AdapterLineitemListBinding) :
        RecyclerView.ViewHolder(binding.root),
        View.OnClickListener {
        private var view: View = binding.root

        /**
         * A View keeps a single click listener, so the one set in onBindViewHolder replaces this
         * one once the row is bound.
         */
        init {
            view.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            Log.d("RecyclerView", "CLICK!")
        }
    }
}
