package app.action

import android.view.View
import app.scan2.ItemHolder
import com.jalbevan.giaibai.model.ScanModel

/** A scanned book row was tapped: tells the row's listener. */
class ScanItemClickHandler(val kind: Int, val holder: ItemHolder, val item: ScanModel) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.listener.onScanClick(item)
    }
}
