package app.ui.decoration

import android.content.Context
import app.home.SlideContent
import w2.b_2
import w2.c_2

/**
 * Stores the slide; superclass fields e and a are set at construction.
 */
class BannerItem(context: Context, val banner: SlideContent) :
    c_2() {

    init {
        e = b_2.Fit
        a = context
    }

}
