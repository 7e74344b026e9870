/*
 * Draws one tab per CropSettings value and tracks the selection in two ways: selectedTab holds the
 * chosen setting, and selectedView holds the view currently drawn as selected. selectTab changes
 * the tab, snaps the strip through tabPager and reports the new tab to tabHost. TabScrollListener
 * clears and resets selectedView as the strip scrolls.
 */
package tabs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.ItemClickListener
import app.scan.menu.CropSettings
import app.databinding.ProductTitleBinding
import app.adapter2.MultiHandler
import app.ui.base.CenterSnapHelper

class TabAdapter(
    val tabHost: MultiHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var tabPager: CenterSnapHelper? = null
    var selectedView: View? = null
    var selectedTab: CropSettings= CropSettings.INBOOK
    /**
     * Row positions index into this array.
     */
    val tabs = CropSettings.values()

    fun selectTab(position: Int) {
        selectedTab = tabs[position]
        // With no tabPager set, nothing snaps, but the host is still notified.
        tabPager?.snapToPosition(position, true)
        tabHost.onScanResult(selectedTab)
    }

    override fun getItemCount(): Int {
        return tabs.size
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SelectionViewHolder(this, ProductTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder  = holder as SelectionViewHolder
        val item = tabs[position]
        viewHolder.binding.root.setOnClickListener(ItemClickListener(4 , viewHolder.adapter , viewHolder))
        // Marks a row only while no view is marked, so at most one bound row takes the selected
        // state until the scroll listener clears selectedView.
        if(viewHolder.adapter.selectedView == null && viewHolder.adapterPosition == viewHolder.adapter.selectedTab.index ){
            viewHolder.binding.root.isSelected = true
            viewHolder.adapter.selectedView = viewHolder.binding.root
        }
        viewHolder.binding.item = item
        viewHolder.binding.executePendingBindings()
    }

}
