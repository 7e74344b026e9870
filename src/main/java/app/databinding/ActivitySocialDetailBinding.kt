package app.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.ads.AdView
import com.google.android.material.appbar.AppBarLayout
import social.viewmodel.SocialDetailViewModel

/** The post detail layout (activity_social_detail): app bar, pull-to-refresh answer list and banner. */
class ActivitySocialDetailBinding private constructor(root: View, bindings: Array<Any?>) : ViewDataBinding(null, root, 0) {
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 7, null, null))

    val appBar = bindings[1] as AppBarLayout
    val swipeRefresh = bindings[2] as SwipeRefreshLayout
    val rvAnswer = bindings[3] as RecyclerView
    val adView = bindings[4] as AdView
    val viewBanner = bindings[5] as LinearLayout
    val overlayView = bindings[6] as View

    var viewModel: SocialDetailViewModel? = null
        set(value) {
            field = value
            requestRebind()
        }

    init {
        (bindings[0] as View).tag = null
        setRootTag(root)
    }

    override fun executeBindings() {}

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() = requestRebind()

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
