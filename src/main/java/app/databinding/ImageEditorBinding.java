package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.social.photo.EditorState;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

/**
 * Base for the image editor layout: a caption, an editable text field and a zoomable image, with
 * the EditorState they present. Only state changes after construction.
 */
public abstract class ImageEditorBinding extends androidx.databinding.p_2 {
    public final TextView captionView;
    public final EditText editText;
    public final SubsamplingScaleImageView zoomImageView;
    public EditorState state;

    public ImageEditorBinding(androidx.databinding.e_2 bindingComponent,
                              View view,
                              EditText editText,
                              SubsamplingScaleImageView zoomImageView,
                              TextView captionView) {
        super(3, view, bindingComponent);
        this.editText = editText;
        this.zoomImageView = zoomImageView;
        this.captionView = captionView;
    }

    public abstract void setState(EditorState editorState);
}
