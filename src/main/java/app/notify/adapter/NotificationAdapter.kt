/*
 * Shows an array of ReportReason values as check-box rows, and each bound row gets a new
 * CheckChangeListener so that toggles update the matching array element.
 */
package app.notify.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CheckBoxItemBinding
import app.report.ReportReason
import com.jalbevan.giaibai.R

class NotificationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Must be assigned before the RecyclerView asks for the item count, because reading an unset
     * lateinit property throws.
     */
    lateinit var items: Array<ReportReason>

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ReasonViewHolder
        val bindingUtils = items[position]
        viewHolder.binding.checkable = bindingUtils
        val binding = viewHolder.binding.checkBox
        // The new listener replaces the one left from the row's earlier binding, and it reads the
        // holder's position when the toggle happens.
        binding.setOnCheckedChangeListener(CheckChangeListener(viewHolder.adapter, viewHolder))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding3 = DataBindingUtil.inflate<CheckBoxItemBinding>(layoutInflater,
            R.layout.check_box_item, parent, false)
        return ReasonViewHolder(this, binding3)
    }
}
