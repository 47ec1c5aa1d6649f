/*
 * Shows plain string entries in the same row layout used for ad units. Every row gets one shared
 * icon, and the type field is hidden. Tapping a row passes its string and the adapter's ad format
 * to the listener.
 */
package ai.bellalin.sdk.testsuite.ui.adapter

import ai.bellalin.sdk.testsuite.data.AdFormat
import ai.bellalin.sdk.testsuite.databinding.AdapterAdunitListBinding
import ai.bellalin.sdk.testsuite.util.OnListItemClickListener

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class AdUnitLineItemAdapter(
    private val list: List<String>,
    private val format: AdFormat,
    private val icon: Int,
    private val itemClickListener: OnListItemClickListener<String>
) : RecyclerView.Adapter<AdUnitLineItemAdapter.DataHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataHolder {
        val binding =
            AdapterAdunitListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DataHolder(binding)
    }

    override fun onBindViewHolder(holder: DataHolder, position: Int) {
        val item = list[position]
        holder.binding.run {
            // Holders are recycled, so the listener is set again on each bind. A tap therefore
            // reports the string now at this position.
            root.setOnClickListener {
                itemClickListener.onListItemClicked(item,format)
            }
            tvName.text = item
            // INVISIBLE, unlike GONE, keeps the field's space in the row.
            tvType.visibility = View.INVISIBLE
            ivLogo.setImageResource(icon)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class DataHolder(val binding: AdapterAdunitListBinding) : RecyclerView.ViewHolder(binding.root)
}
