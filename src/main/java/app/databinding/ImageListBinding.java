/*
 * Abstract binding for an image, a RecyclerView and a ShimmerFrameLayout, typed to an
 * ImageListViewModel kept in mImageViewModel, which a subclass sets through setImageViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import ui.redeem.ImageListViewModel;

public abstract class ImageListBinding extends ViewDataBinding {

    public final AppCompatImageView imageView;

    public final RecyclerView imageList;

    public final ShimmerFrameLayout imageShimmer;

    public ImageListViewModel mImageViewModel;

    public ImageListBinding(DataBindingComponent _bindingComponent, View _root,
        AppCompatImageView imageView, RecyclerView imageList, ShimmerFrameLayout imageShimmer) {
        // Three observed-field slots, so registrations use ids 0 to 2.
        super(_bindingComponent, _root, 3);
        this.imageView = imageView;
        this.imageList = imageList;
        this.imageShimmer = imageShimmer;
    }

    public abstract void setImageViewModel(ImageListViewModel imageViewModel);

    public ImageListViewModel getImageViewModel() {
        // Returns the stored model, which is null until it is set.
        return mImageViewModel;
    }
}
