/*
 * Holds the photo editor's six views as final fields, filled once by a subclass through the
 * protected constructor. It binds nothing itself; the subclass supplies the dirty-flag handling.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalbevan.giaibai.view.custom.FingerPaintImageView;

/**
 * The photo editor's views (image_edit, the mapper's dialog_paint_photo): the paint view, the
 * cancel, save and undo buttons, the colour swatch and the stroke-width bar.
 */
public abstract class ImageEditBinding extends ViewDataBinding {
    public final FingerPaintImageView paintView;
    public final AppCompatImageView btnCancel;
    /**
     * The save control is a TextView, while cancel and undo are image views.
     */
    public final TextView btnSave;
    public final AppCompatImageView btnUndo;
    public final View btnColor;
    public final AppCompatSeekBar seekBarStroke;

    /**
     * Arguments are stored by position, so a subclass must pass the paint view, cancel, save,
     * undo, colour swatch and stroke bar in exactly this order. localFieldCount goes straight to
     * ViewDataBinding.
     */
    protected ImageEditBinding(DataBindingComponent component, View root, int localFieldCount,
                               FingerPaintImageView paintView, AppCompatImageView btnCancel, TextView btnSave,
                               AppCompatImageView btnUndo, View btnColor, AppCompatSeekBar seekBarStroke) {
        super(component, root, localFieldCount);
        this.paintView = paintView;
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        this.btnUndo = btnUndo;
        this.btnColor = btnColor;
        this.seekBarStroke = seekBarStroke;
    }
}
