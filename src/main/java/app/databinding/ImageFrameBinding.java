/*
 * Holds a frame layout and the image view inside it, with no bound variables and no observed
 * fields.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

public abstract class ImageFrameBinding extends androidx.databinding.ViewDataBinding {
    public final FrameLayout frameLayout;
    public final AppCompatImageView imageView;

    public ImageFrameBinding(androidx.databinding.DataBindingComponent bindingComponent, View view,
                                FrameLayout frameLayout, AppCompatImageView imageView) {
        super(bindingComponent, view, 0);
        this.frameLayout = frameLayout;
        this.imageView = imageView;
    }
}
