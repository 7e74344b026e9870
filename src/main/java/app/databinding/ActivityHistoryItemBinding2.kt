/*
 * Binds one activity-history row: on a rebind it copies the model's name, name type, icon and
 * creation time into four views. The icon becomes a URL through a format string, and the UTC
 * creation time becomes device-local text. The views come in through the constructor, and inflate
 * builds the binding from item_event_history. The dirtyFlags bits are the only shared state:
 * invalidateAll sets a bit and requests a rebind, and executeBindings reads and clears the bits
 * under the object's lock.
 */
package app.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.jalbevan.giaibai.model.ActivityHistoryModel
import app.support.loadImageWithHttpPrefix
import app.ui.DateUtils
import com.jalbevan.giaibai.R
import androidx.databinding.adapters.TextViewBindingAdapter
import java.text.DateFormat
import java.util.Calendar
import java.util.TimeZone

class ActivityHistoryItemBinding2(
    bindingComponent: DataBindingComponent?,
    root: View,
    iconView: ImageView,
    timeText: TextView,
    nameText: TextView,
    typeText: TextView
) : ViewDataBinding(bindingComponent, root, 0) {

    /**
     * Pending-change bits; executeBindings does any work only when a bit inside 0x3 is set, and
     * invalidateAll sets 0x2.
     */
    var dirtyFlags: Long = 0
    var historyModel: ActivityHistoryModel? = null
    val iconView: ImageView = iconView
    val timeText: TextView = timeText
    val nameText: TextView = nameText
    val typeText: TextView = typeText

    override fun executeBindings() {
        val bindings: Long
        // Taking and clearing the bits in one locked step means a change flagged while the views
        // are being updated stays set for the next pass instead of being wiped.
        synchronized(this) {
            bindings = dirtyFlags
            dirtyFlags = 0L
        }
        val historyModel = historyModel
        var iconText: String? = null
        var formattedTime: String? = null
        var col: String? = null
        var nameType: String? = null
        if (bindings and 0x3L != 0L) {
            var creationTime: String? = null
            if (historyModel != null) {
                col = historyModel.name
                nameType = historyModel.nameType
                iconText = historyModel.icon
                creationTime = historyModel.creationTime
            }
            iconText = iconView.resources.getString(R.string.icon_url_format, iconText)
            // Empty is the fallback: a null creation time, or any parse or format failure, leaves
            // the time view blank.
            formattedTime = ""
            if (creationTime != null) {
                try {
                    // Creation time arrives in UTC and is shown in the device time zone.
                    val serverFormat: DateFormat = DateUtils.isoFormat
                    // The formatters from DateUtils are changed in place, so each zone is set
                    // right before use; for example 10:00 UTC parses and shows as 17:00 on a
                    // device at UTC+7.
                    serverFormat.timeZone = TimeZone.getTimeZone("UTC")
                    val date = serverFormat.parse(creationTime)
                    val displayFormat: DateFormat = DateUtils.dateTimeFormat
                    displayFormat.timeZone = TimeZone.getDefault()
                    formattedTime = displayFormat.format(date ?: Calendar.getInstance().time)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        if (bindings and 0x3L != 0L) {
            loadImageWithHttpPrefix(iconView, iconText)
            TextViewBindingAdapter.setText(timeText, formattedTime)
            TextViewBindingAdapter.setText(nameText, col)
            TextViewBindingAdapter.setText(typeText, nameType)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // No observable fields are registered here, so outside changes never set dirty bits
        // through this path.
        return false
    }

    companion object {
        const val sFlagNone: Int = 0

        /** An item_event_history row. */
        @JvmStatic
        fun inflate(inflater: android.view.LayoutInflater, parent: android.view.ViewGroup?, attachToParent: Boolean): ActivityHistoryItemBinding2 =
            androidx.databinding.DataBindingUtil.inflate(inflater, com.jalbevan.giaibai.R.layout.item_event_history, parent, attachToParent)
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false
}
