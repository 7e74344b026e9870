package app.createpost

import android.view.View

/** The view a list item was tapped on. */
class ViewContext(val view: View?)
