package com.jalbevan.giaibai.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** Bottom sheet behavior for sheets that hold a view pager. */
class ViewPagerBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {
    constructor() : super()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
