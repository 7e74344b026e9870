package app.databinding;

import android.view.View;

import androidx.databinding.e_2;
import androidx.databinding.p_2;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import content.pick.CardViewModel;

/**
 * Holds a list and a shimmer bound to a CardViewModel.
 */
public abstract class ShimmerListBinding3 extends p_2 {
  public CardViewModel mDataSource;

  public final RecyclerView list;

  public final ShimmerFrameLayout shimmer;

  public ShimmerListBinding3(e_2 bindingComponent, View root, RecyclerView list,
      ShimmerFrameLayout shimmer) {
    // This layout declares three local fields.
    super(3, root, bindingComponent);
    this.list = list;
    this.shimmer = shimmer;
  }
}
