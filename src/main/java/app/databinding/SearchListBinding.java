/*
 * Holds the views of a searchable gift code list: header with back icon, title, subtitle, search
 * field, results list, shimmer and an empty-state text. Subclasses implement setViewModel to
 * attach a GiftCodeViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.giftcode.ui.GiftCodeViewModel;

public abstract class SearchListBinding extends ViewDataBinding {
  // variables
  public GiftCodeViewModel mViewModel;
  // views
  @NonNull
  public final AppCompatImageView backButton;
  @NonNull
  public final EditText editTextSearch;
  @NonNull
  public final LinearLayout headerLayout;
  @NonNull
  public final RecyclerView itemList;
  @NonNull
  public final AppCompatTextView subTitleText;
  @NonNull
  public final AppCompatTextView titleText;
  /**
   * The empty-state text view for a list with no items.
   */
  @NonNull
  public final TextView tvNoData;
  @NonNull
  public final ShimmerFrameLayout viewShimmer;

  public SearchListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root
      , @NonNull AppCompatTextView titleText
      , @NonNull AppCompatTextView subTitleText
      , @NonNull EditText editTextSearch
      , @NonNull AppCompatImageView backButton
      , @NonNull LinearLayout headerLayout
      , @NonNull RecyclerView itemList
      , @NonNull ShimmerFrameLayout viewShimmer
      , @NonNull TextView tvNoData
      ) {
    // Reserves 4 local observable slots for subclasses.
    super(bindingComponent, root, 4);
    this.backButton = backButton;
    this.editTextSearch = editTextSearch;
    this.headerLayout = headerLayout;
    this.itemList = itemList;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
    this.tvNoData = tvNoData;
    this.viewShimmer = viewShimmer;
  }

  /**
   * Implementations receive the GiftCodeViewModel held in mViewModel.
   */
  public abstract void setViewModel(@Nullable GiftCodeViewModel viewModel);
}
