/*
 * Abstract binding for an image, a RecyclerView and its ShimmerFrameLayout, typed to a
 * HomeViewModel held in imageViewModel; setImageViewModel is left to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.redeem.HomeViewModel;

public abstract class ImageGridBinding extends ViewDataBinding {

    public final AppCompatImageView imageView;

    public final RecyclerView imageList;

    public final ShimmerFrameLayout imageShimmer;

    public HomeViewModel imageViewModel;

    public ImageGridBinding(DataBindingComponent _bindingComponent, View _root,
        AppCompatImageView imageView, RecyclerView imageList, ShimmerFrameLayout imageShimmer) {
        // Two observed-field slots, so subclass registrations use ids 0 and 1.
        super(_bindingComponent, _root, 2);
        this.imageView = imageView;
        this.imageList = imageList;
        this.imageShimmer = imageShimmer;
    }

    public abstract void setImageViewModel(HomeViewModel imageViewModel);
}
