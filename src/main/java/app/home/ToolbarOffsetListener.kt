/*
 * Reacts to app-bar scrolling. It turns the offset into a factor measured against the toolbar
 * height, then uses that factor to resize sectionTwo, fade sections four and five, pad sectionOne
 * horizontally and pick the subtitle size.
 */
package app.home

import com.google.android.material.appbar.AppBarLayout

class ToolbarOffsetListener(
    private val fragment: HomeFragment,
    private val expandedHeight: Int,
    private val collapsedHeight: Int
) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        val homeFragment = fragment
        val totalScrollRange = homeFragment.binding.appBar.getTotalScrollRange()
        // AppBarLayout reports 0 when expanded and negative offsets while collapsing. For example,
        // with a range of 200, a toolbar of 100 and an offset of 0, the ratio is 2.0 and the
        // factor 1.0.
        val offsetRatio = (totalScrollRange - verticalOffset).toFloat() / homeFragment.binding.toolbar.getHeight().toFloat()
        val factor = Math.abs(1.0f - offsetRatio)
        val paddingExpanded = (expandedHeight.toFloat() * factor).toInt()
        val paddingCollapsed = (collapsedHeight.toFloat() * factor).toInt()
        // With 114 and 18 px at a factor of 1.0, the height becomes 114 − 18 = 96 px.
        val expandedMinusCollapsed = expandedHeight - paddingCollapsed
        
        homeFragment.binding.sectionTwo.getLayoutParams().height = expandedMinusCollapsed
        
        // At a factor of 1.0 the alpha is 0 and both sections are fully transparent.
        val invertedFactor = 1.0f - factor
        homeFragment.binding.sectionFive.setAlpha(invertedFactor)
        homeFragment.binding.sectionFour.setAlpha(invertedFactor)
        homeFragment.binding.sectionOne.setPadding(paddingExpanded, 0, paddingExpanded, 0)
        
        // Factors above 0.9 select 15 sp; anything else selects 16 sp.
        if (factor > 0.9) {
            homeFragment.binding.subtitleText.setTextSize(15.0f)
        } else {
            homeFragment.binding.subtitleText.setTextSize(16.0f)
        }
    }
}
