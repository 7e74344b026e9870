/*
 * Abstract binding for a search screen: an input with a clear button, two lists, count and empty
 * texts, a title, a footer and an ad banner. It declares a CreatePostViewModel state field and a
 * CreatePostFragment model field, and leaves setModel to the concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import app.createpost.CreatePostFragment;
import app.createpost.CreatePostViewModel;

public abstract class SearchScreenBinding extends androidx.databinding.ViewDataBinding {
  public final AdView adView;

  public final android.widget.ImageView clearButton;

  /**
   * Not written by this class, and no setter for it is declared here.
   */
  public CreatePostViewModel state;

  public final android.widget.EditText searchInput;

  public final TextView countText;

  public final LinearLayout footer;

  public final TextView emptyText;

  public final androidx.recyclerview.widget.RecyclerView listOne;

  public final androidx.recyclerview.widget.RecyclerView listTwo;

  public CreatePostFragment model;

  public final LinearLayout container;

  public final AppCompatTextView titleText;

  /**
   * Parameter order differs from field order. listOne and listTwo share a type, as do countText
   * and emptyText, so swapping either pair still compiles.
   */
  public SearchScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      AdView adView_, android.widget.EditText searchInput_, android.widget.ImageView clearButton_,
      android.widget.LinearLayout container_, RecyclerView listOne_, RecyclerView listTwo_,
      TextView countText_, TextView emptyText_, AppCompatTextView titleText_,
      LinearLayout footer_) {
    // 7 is the count of observable local fields handed to ViewDataBinding.
    super(bindingComponent, root, 7);
    this.adView = adView_;
    this.searchInput = searchInput_;
    this.clearButton = clearButton_;
    this.container = container_;
    this.listOne = listOne_;
    this.listTwo = listTwo_;
    this.countText = countText_;
    this.emptyText = emptyText_;
    this.titleText = titleText_;
    this.footer = footer_;
  }

  public abstract void setModel(CreatePostFragment model);
}
