/*
 * Adapts the shared main content binding to the solver detail screen: its getters return the
 * inherited views under the names that screen uses, and several names lead to the same view. Each
 * getter reads the parent's field on every call, so an alias never holds a separate copy.
 */
package databinding

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MainContentBinding
import app.solver2.HomeUiState
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdView
import com.jalbevan.giaibai.view.custom.MathJaxWebView

/** The solver detail layout's binding, its views under the names the screen uses. */
abstract class ActivitySolverDetailBinding(
    bindingComponent: DataBindingComponent?, root: View, adView: AdView, mathView: MathJaxWebView,
    imageView: AppCompatImageView, topRecyclerView: RecyclerView, bottomRecyclerView: RecyclerView,
    sideRecyclerView: RecyclerView, scrollView: NestedScrollView, shimmerLayout: ShimmerFrameLayout,
    container: LinearLayout
) : MainContentBinding(
    bindingComponent, root, adView, mathView, imageView, topRecyclerView, bottomRecyclerView,
    sideRecyclerView, scrollView, shimmerLayout, container
) {
    /**
     * webView and formulaOne are one MathJaxWebView, so content loaded through either replaces the
     * other's.
     */
    val webView: MathJaxWebView get() = mathView
    val formulaOne: MathJaxWebView get() = mathView
    val viewBanner: LinearLayout get() = container
    /**
     * Three names point at a single shimmer layout, so starting or stopping it through any of them
     * affects all three.
     */
    val loadingView: ShimmerFrameLayout get() = shimmerLayout
    val loadingLayout: ShimmerFrameLayout get() = shimmerLayout
    val shimmerSolverDetail: ShimmerFrameLayout get() = shimmerLayout
    /**
     * The three lists map, in order, to the top, bottom and side recycler views passed to the
     * constructor.
     */
    val rvNextQuest: RecyclerView get() = topRecyclerView
    val rvTheoretic: RecyclerView get() = bottomRecyclerView
    val rvSuggestPage: RecyclerView get() = sideRecyclerView

    /**
     * The view model is handed to the parent's setState; a null is passed on as it is.
     */
    fun setViewModel(viewModel: HomeUiState?) = setState(viewModel)
}
