/*
 * Holds the views of the home content screen: an ad banner, a MathJax web view, an image, three
 * recycler views, a nested scroll view, a shimmer layout and a container. It also holds a
 * HomeUiState for a subclass to bind.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.solver2.HomeUiState;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdView;
import com.jalbevan.giaibai.view.custom.MathJaxWebView;

public abstract class MainContentBinding extends androidx.databinding.ViewDataBinding {
    public final AdView adView;
    public final RecyclerView bottomRecyclerView;
    public final LinearLayout container;
    public final AppCompatImageView imageView;
    public final MathJaxWebView mathView;
    public final RecyclerView sideRecyclerView;
    public final NestedScrollView scrollView;
    public final ShimmerFrameLayout shimmerLayout;
    public final RecyclerView topRecyclerView;
    public HomeUiState state;

    /**
     * The parameter order differs from the field declaration order, so callers must pass the views
     * in this parameter order or the fields get mismatched views.
     */
    public MainContentBinding(androidx.databinding.DataBindingComponent bindingComponent,
                              View view,
                              AdView adView,
                              MathJaxWebView mathView,
                              AppCompatImageView imageView,
                              RecyclerView topRecyclerView,
                              RecyclerView bottomRecyclerView,
                              RecyclerView sideRecyclerView,
                              NestedScrollView scrollView,
                              ShimmerFrameLayout shimmerLayout,
                              LinearLayout container) {
        // 6 is the number of local fields the base binding can observe.
        super(bindingComponent, view, 6);
        this.adView = adView;
        this.mathView = mathView;
        this.imageView = imageView;
        this.topRecyclerView = topRecyclerView;
        this.bottomRecyclerView = bottomRecyclerView;
        this.sideRecyclerView = sideRecyclerView;
        this.scrollView = scrollView;
        this.shimmerLayout = shimmerLayout;
        this.container = container;
    }

    /**
     * A subclass decides how a new HomeUiState is stored and rebound.
     */
    public abstract void setState(HomeUiState homeUiState);
}
