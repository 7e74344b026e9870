package app.support

import android.content.Context

/** Whether views of this context may still load images (its activity is not finishing or destroyed). */
val Context.isActive: Boolean
    get() = ActivityUtils.isValidContext(this)
