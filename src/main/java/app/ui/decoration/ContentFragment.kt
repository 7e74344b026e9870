/*
 * Shows one inflated layout and keeps the selected tab index in an observable field that bound
 * views can watch.
 */
package app.ui.decoration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseFragment

class ContentFragment : BaseFragment() {
    override
    fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false, so the view is returned unattached; container only supplies
        // layout params.
        val root = inflater.inflate(2131558536, container, false)
        return root
    }

    /** The tab picked in the content pager. */
    val viewModel = ContentTabs()
}

class ContentTabs {
    val selectedTab = androidx.databinding.ObservableInt(0)

    fun selectTab(position: Int) = selectedTab.set(position)
}
