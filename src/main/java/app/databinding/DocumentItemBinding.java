package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalbevan.giaibai.model.DocumentModel;

/**
 * Binding base for a document row. document, status and isFree start as null, 0 and null. The
 * abstract setters leave storing the value and requesting a rebind to the subclass.
 */
public abstract class DocumentItemBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    public final ImageView imageView;

    public final AppCompatImageView iconView;

    public final TextView titleView;

    public final TextView subtitleView;

    public final View divider;

    public DocumentModel document;
    public int status;
    public Boolean isFree;

    public DocumentItemBinding(DataBindingComponent _bindingComponent, View _root,
        ImageView imageView, AppCompatImageView iconView, TextView titleView, TextView subtitleView,
        View divider) {
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.divider = divider;
    }

    public abstract void setStatus(int status);

    public abstract void setFree(Boolean isFree);
}
