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

}
