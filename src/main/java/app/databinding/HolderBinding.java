package app.databinding;

import android.view.View;

import com.jalbevan.giaibai.model.state.PageState;

/** The profile header's included layout: its variable is the header's paging state. */
public abstract class HolderBinding extends androidx.databinding.ViewDataBinding {
   protected PageState mHeader = new PageState();

   protected HolderBinding(Object bindingComponent, View root, int localFieldCount) {
      super(bindingComponent, root, localFieldCount);
   }

   public PageState getHeader() {
      return mHeader;
   }

   /** The layout's root, the loading shimmer. */
   public com.facebook.shimmer.ShimmerFrameLayout getLoadingView() {
      return (com.facebook.shimmer.ShimmerFrameLayout) getRoot();
   }
}
