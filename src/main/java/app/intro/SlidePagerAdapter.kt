/*
 * Builds one banner page for each item by inflating a layout and filling its title, button text
 * and background from the item's banner, then lets the item load its own image into the page. Both
 * context and items are lateinit and must be assigned before the pager asks for a count or a page.
 * Each page's view is also its key object.
 */
package app.intro

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import app.ui.decoration.BannerItem
import com.daimajia.slider.library.SliderTypes.BaseSliderView.ScaleType as ImageScaleType
import com.jalbevan.giaibai.R
import java.util.ArrayList

class SlidePagerAdapter : PagerAdapter() {
    lateinit var context: Context
    /**
     * Every element must be a BannerItem, because instantiateItem casts it and any other type
     * throws.
     */
    lateinit var items: ArrayList<Any>

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int = items.size

    /**
     * Returning POSITION_NONE makes notifyDataSetChanged rebuild every page instead of keeping
     * existing ones.
     */
    override fun getItemPosition(obj: Any): Int = POSITION_NONE

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val model = items[position] as BannerItem
        // Inflating with a null parent means the layout root's own layout params are ignored; the
        // item's context is used, not the adapter's.
        val view = LayoutInflater.from(model.context).inflate(R.layout.layout_item_banner, null)
        val imageView = view.findViewById<View>(R.id.iv_image) as ImageView
        val title = view.findViewById<View>(R.id.tv_title) as TextView
        val button = view.findViewById<View>(R.id.btn_permission) as TextView
        val background = view.findViewById<View>(R.id.ll_banner) as LinearLayout
        title.text = model.banner.title
        button.text = model.banner.button
        background.setBackgroundResource(model.banner.background)
        // CenterInside is set on the item before each load, overriding any scale type it already
        // had.
        model.scaleType = ImageScaleType.CenterInside
        model.loadImage(view, imageView)
        // The returned view is the page key; isViewFromObject matches it by identity, and
        // destroyItem removes that same view.
        container.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj
}
