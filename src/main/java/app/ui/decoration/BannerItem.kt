package app.ui.decoration

import android.content.Context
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
}
