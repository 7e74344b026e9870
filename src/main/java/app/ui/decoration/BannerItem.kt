package app.ui.decoration

import android.content.Context
import android.view.View
import android.widget.ImageView
import app.home.SlideContent
import com.daimajia.slider.library.SliderTypes.BaseSliderView
import com.daimajia.slider.library.SliderTypes.DefaultSliderView

/**
 * Stores the slide; the context and the Fit scale type are set at construction.
 */
class BannerItem(context: Context, val banner: SlideContent) :
    DefaultSliderView(context) {

    init {
        setScaleType(BaseSliderView.ScaleType.Fit)
    }

    /** The slide's image resource; setting it loads the image. */
    var imageRes: Int = 0
        set(value) {
            field = value
            image(value)
        }

    /** Told when the slide is tapped. */
    var clickListener: BaseSliderView.OnSliderClickListener? = null
        set(value) {
            field = value
            setOnSliderClickListener(value)
        }

    /** Shows the slide's image in imageView and lets taps on view reach the click listener. */
    fun loadImage(view: View, imageView: ImageView) = bindEventAndShow(view, imageView)
}
