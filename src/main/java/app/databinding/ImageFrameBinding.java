package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Base exposing a FrameLayout and an image view with no bindable variables; ImageFrameBindingImpl
 * extends it.
 */
public abstract class ImageFrameBinding extends androidx.databinding.p_2 {
    public final FrameLayout frameLayout;
    public final AppCompatImageView imageView;

    public ImageFrameBinding(androidx.databinding.e_2 bindingComponent, View view,
                                FrameLayout frameLayout, AppCompatImageView imageView) {
        super(0, view, bindingComponent);
        this.frameLayout = frameLayout;
        this.imageView = imageView;
    }
}
