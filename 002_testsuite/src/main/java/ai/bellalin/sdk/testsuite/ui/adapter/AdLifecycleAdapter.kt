/*
 * Shows a list of ad lifecycle methods, each with a status icon and an optional error line. The
 * adapter keeps the list it was given. onMethodCalled changes matching entries in place and then
 * redraws every row.
 */
package ai.bellalin.sdk.testsuite.ui.adapter

import ai.bellalin.sdk.testsuite.R
import ai.bellalin.sdk.testsuite.data.AdLifecycleData
import ai.bellalin.sdk.testsuite.data.AdLifecycleMethodStatus
import ai.bellalin.sdk.testsuite.databinding.AdapterAdLifecycleBinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class AdLifecycleAdapter(val list: List<AdLifecycleData>) : RecyclerView.Adapter<AdLifecycleAdapter.AdLifecycleHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdLifecycleHolder {
        val binding =
            AdapterAdLifecycleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AdLifecycleHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: AdLifecycleHolder, position: Int) {
        val item = list[position]
        holder.binding.run {
            tvMethod.text = item.method
            // Hiding the error line when there is no error means rows without one give it no
            // space.
            tvError.visibility = if (item.error == null) View.GONE else View.VISIBLE
            tvError.text = item.error
            ivStatus.setImageResource(
                when (item.status) {
                    AdLifecycleMethodStatus.SUCCESS -> R.drawable.ic_ts_checked
                    AdLifecycleMethodStatus.ERROR -> R.drawable.ic_ts_error
                    AdLifecycleMethodStatus.NOT_CALLED -> R.drawable.ic_ts_checked_empty
                }
            )
        }
    }

    /**
     * Updates every entry whose method equals the name, so duplicates all change. An unmatched
     * name changes nothing but still redraws. Leaving out the error clears any earlier one.
     */
    fun onMethodCalled(method: String, status: AdLifecycleMethodStatus, error: String? = null) {
        list.forEach {
            if (method == it.method) {
                it.status = status
                it.error = error
            }
        }
        // Rebinds all rows however many matched; for example, 5 items means positions 0 to 4 are
        // rebound.
        notifyItemRangeChanged(0, list.size)
    }


    class AdLifecycleHolder(val binding: AdapterAdLifecycleBinding) :
        RecyclerView.ViewHolder(binding.root)
}
