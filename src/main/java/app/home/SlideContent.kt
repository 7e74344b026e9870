package app.home

import com.jalbevan.giaibai.R

/** The home slider's slides: the image each shows; a tap opens the web site, the scanner or the fan page. */
enum class SlideContent(val img: Int) {
    WEB_SITE(R.drawable.background_official),
    SCAN(R.drawable.ic_scan_action),
    FAN_PAGE(R.drawable.icon_facebook);

    /** A banner page's title, button text and background (SlidePagerAdapter): the tree sets none for these slides. */
    val title: String? = null
    val button: String? = null
    val background: Int = 0
}
