package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalbevan.giaibai.model.DocumentSection;

/**
 * Binding base for a document section row: the same fields as DocumentItemBinding, minus the icon
 * view. document, status and isFree start as null, 0 and null.
 */
public abstract class DocumentSectionBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    public final AppCompatImageView imageView;

    public final TextView titleView;

    public final TextView subtitleView;

    public final View divider;

    public DocumentSection document;
    public int status;
    public Boolean isFree;

    public DocumentSectionBinding(DataBindingComponent _bindingComponent, View _root,
        AppCompatImageView imageView, TextView titleView, TextView subtitleView, View divider) {
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.divider = divider;
    }

    public abstract void setStatus(int status);

    public abstract void setFree(Boolean isFree);
}
