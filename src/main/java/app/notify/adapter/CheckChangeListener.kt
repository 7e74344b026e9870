/*
 * Writes a check box toggle back into the adapter's item at the holder's current position. A
 * toggle is ignored while the holder has a negative position, such as -1.
 */
package app.notify.adapter

import android.widget.CompoundButton

class CheckChangeListener(@JvmField val adapter: NotificationAdapter,
                          @JvmField val holder: ReasonViewHolder) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val position = holder.adapterPosition
        if (position < 0) return
        adapter.items[position].setCheck(isChecked)
    }
}
