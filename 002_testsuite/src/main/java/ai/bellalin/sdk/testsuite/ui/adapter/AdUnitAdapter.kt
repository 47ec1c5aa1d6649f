/*
 * Shows a list of ad units that mixes header rows with clickable unit rows. getItemViewType maps
 * each item's subtype to a type code, and onCreateViewHolder inflates the layout for that code.
 * onBindViewHolder then chooses its branch by holder class. A tap on a unit row passes the unit
 * and the adapter's ad format to the listener. Every unit row shows the single icon resource given
 * at construction.
 */
package ai.bellalin.sdk.testsuite.ui.adapter

import ai.bellalin.sdk.testsuite.data.AdFormat
import ai.bellalin.sdk.testsuite.data.AdUnitBaseData
import ai.bellalin.sdk.testsuite.data.AdUnitData
import ai.bellalin.sdk.testsuite.data.AdUnitHeaderData
import ai.bellalin.sdk.testsuite.databinding.AdapterAdunitListBinding
import ai.bellalin.sdk.testsuite.databinding.NetworkListHeaderBinding
import ai.bellalin.sdk.testsuite.util.OnListItemClickListener

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class AdUnitAdapter(
    private val list: List<AdUnitBaseData>,
    private val adUnitItemClickListener: OnListItemClickListener<AdUnitData>,
    val adFormat: AdFormat,
    val adUnitIconResource: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The two codes only need to differ from each other.
     */
    private val adUnitHeaderItemType: Int = 1
    private val adUnitItemType: Int = 2

    override fun getItemViewType(position: Int): Int {
        return if (list[position] is AdUnitHeaderData) {
            adUnitHeaderItemType
        } else if (list[position] is AdUnitData) {
            adUnitItemType
        } else {
            adUnitItemType
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == adUnitHeaderItemType) {
                val binding = NetworkListHeaderBinding.inflate(LayoutInflater.from(parent.context),parent,false)
                AdUnitHeaderHolder(binding)
            } else {
                val binding = AdapterAdunitListBinding.inflate(LayoutInflater.from(parent.context),parent,false)
                AdUnitHolder(binding)
            }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Matching on holder class works because onCreateViewHolder builds each holder from the
        // same type codes that getItemViewType returns.
        when (holder) {
            is AdUnitHeaderHolder -> {
                val item = list[position] as AdUnitHeaderData
                holder.binding.tvRTBidders.text = item.headerName
                holder.binding.tvRTCount.text = item.headerCount
            }
            else -> {
                holder as AdUnitHolder
                val item = list[position] as AdUnitData
                // Holders are recycled for other positions, so the listener is set again on every
                // bind. This replaces the logging listener that the holder's init installed, so
                // that listener never fires on a bound row.
                holder.binding.root.setOnClickListener {
                    adUnitItemClickListener.onListItemClicked(item, adFormat)
                }
                holder.binding.tvName.text = item.name
                // The type field shows the unit's id.
                holder.binding.tvType.text = item.id
                holder.binding.ivLogo.setImageResource(adUnitIconResource)
            }

        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class AdUnitHeaderHolder(val binding: NetworkListHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)


    class AdUnitHolder(val binding: AdapterAdunitListBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        private val view: View = binding.root

        override fun onClick(v: View) {
            Log.d("RecyclerView", "CLICK!")
        }

        /**
         * Runs once when the holder is constructed, before any bind.
         */
        init {
            view.setOnClickListener(this)
        }
    }
}
