/*
 * Base binding for a profile feed screen: an app bar, a refreshable list, loading, error, content
 * and footer containers, an ad view and an included header binding. A concrete subclass implements
 * setViewModel. The getters give callers the list, footer, overlay and header under other names,
 * returning the same final fields the constructor stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;

import app.profile.ProfileViewModel;

public abstract class HomeScreenBinding2 extends androidx.databinding.ViewDataBinding {
   public final AdView adView;
   public final AppBarLayout appBar;
   public final HolderBinding headerInclude;
   public final ImageView icon;
   public final View emptyView;
   public final SwipeRefreshLayout refreshLayout;
   public final RecyclerView recyclerView;
   public final LinearLayout loadingContainer;
   public final LinearLayout errorContainer;
   public final TextView errorText;
   public final LinearLayout contentContainer;
   public final AppCompatTextView titleText;
   public final LinearLayout footerContainer;
   public ProfileViewModel viewModel;

   public HomeScreenBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, AdView adView, AppBarLayout appBar, HolderBinding headerInclude, ImageView icon, View emptyView, SwipeRefreshLayout refreshLayout, RecyclerView recyclerView, LinearLayout loadingContainer, LinearLayout errorContainer, TextView errorText, LinearLayout contentContainer, AppCompatTextView titleText, LinearLayout footerContainer) {
      // The 8 is the count of observable slots in the base class that a subclass may register.
      super(bindingComponent, root, 8);
      this.adView = adView;
      this.appBar = appBar;
      // headerInclude is a nested binding for an included layout, not a plain view, so callers
      // reach its views through it.
      this.headerInclude = headerInclude;
      this.icon = icon;
      this.emptyView = emptyView;
      this.refreshLayout = refreshLayout;
      this.recyclerView = recyclerView;
      this.loadingContainer = loadingContainer;
      this.errorContainer = errorContainer;
      this.errorText = errorText;
      this.contentContainer = contentContainer;
      this.titleText = titleText;
      this.footerContainer = footerContainer;
   }

   /**
    * Declared here so that callers holding this base type can pass the view model without knowing
    * the concrete subclass.
    */
   public abstract void setViewModel(ProfileViewModel viewModel);

   /** The feed list. */
   public RecyclerView getRvQuestAnswer() {
      return recyclerView;
   }

   /** The banner's container, under the ad view. */
   public LinearLayout getViewBanner() {
      return footerContainer;
   }

   /** The view shown over the list while the app bar is not fully open. */
   public View getOverlayView() {
      return emptyView;
   }

   /** The loading placeholder: the included header layout, whose root is the shimmer. */
   public HolderBinding getLoadingLayout() {
      return headerInclude;
   }
}
