package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.dratador.DrataDorViewModel;

/**
 * Binding base for an image with a list and its shimmer, typed to DrataDorViewModel.
 * mImageHeaderViewModel starts null and is set through the abstract setter.
 */
public abstract class ImageHeaderBinding extends ViewDataBinding {

    public final AppCompatImageView imageView;

    public final RecyclerView imageList;

    public final ShimmerFrameLayout imageShimmer;

    public DrataDorViewModel mImageHeaderViewModel;

    public ImageHeaderBinding(DataBindingComponent _bindingComponent, View _root,
        AppCompatImageView imageView, RecyclerView imageList, ShimmerFrameLayout imageShimmer) {
        super(_bindingComponent, _root, 2);
        this.imageView = imageView;
        this.imageList = imageList;
        this.imageShimmer = imageShimmer;
    }

    public abstract void setImageHeaderViewModel(DrataDorViewModel imageHeaderViewModel);
}
