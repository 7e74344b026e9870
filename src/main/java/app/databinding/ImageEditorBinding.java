/*
 * Holds the views of an image editor layout: a caption text, an editable text field and a zoomable
 * image view. It also holds an EditorState field for a subclass to bind. The 3 passed to
 * ViewDataBinding is the number of local fields the binding can observe.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.social.photo.EditorState;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public abstract class ImageEditorBinding extends androidx.databinding.ViewDataBinding {
    public final TextView captionView;
    public final EditText editText;
    public final SubsamplingScaleImageView zoomImageView;
    public EditorState state;

    public ImageEditorBinding(androidx.databinding.DataBindingComponent bindingComponent,
                              View view,
                              EditText editText,
                              SubsamplingScaleImageView zoomImageView,
                              TextView captionView) {
        super(bindingComponent, view, 3);
        this.editText = editText;
        this.zoomImageView = zoomImageView;
        this.captionView = captionView;
    }

    /**
     * Left to a subclass. This class only declares the state field that the subclass may fill.
     */
    public abstract void setState(EditorState editorState);
}
