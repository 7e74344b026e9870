/*
 * Hands the six editor views to ImageEditBinding and keeps only a dirty flag. executeBindings
 * clears that flag without touching any view, and setVariable and onFieldChange refuse everything,
 * so the binding never changes the layout on its own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingComponent;

import com.jalbevan.giaibai.R;
import com.jalbevan.giaibai.view.custom.FingerPaintImageView;

/**
 * The binding the mapper builds for dialog_paint_photo. It binds no variables: the editor sets its
 * views up itself.
 */
public class DialogPaintPhotoBinding extends ImageEditBinding {
    /**
     * Pairs each editor view id with its binding slot, from 1 to 6.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.paint_view, 1);
        sViewsWithIds.put(R.id.btn_cancel, 2);
        sViewsWithIds.put(R.id.btn_save, 3);
        sViewsWithIds.put(R.id.btn_undo, 4);
        sViewsWithIds.put(R.id.seek_bar_stroke, 5);
        sViewsWithIds.put(R.id.btn_color, 6);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings; the constructor never invalidates.
     */
    public long mDirtyFlags = -1L;

    public DialogPaintPhotoBinding(DataBindingComponent component, View root, FingerPaintImageView paintImage,
                                   AppCompatImageView firstIcon, TextView titleText, AppCompatImageView secondIcon,
                                   View colorView, AppCompatSeekBar seekBar) {
        // Views go to the parent in its field order, so the fifth argument becomes btnColor and
        // the sixth seekBarStroke. The id table puts seek_bar_stroke in slot 5 and btn_color in
        // slot 6, so a caller filling arguments from slots must keep that pairing straight.
        super(component, root, 0, paintImage, firstIcon, titleText, secondIcon, colorView, seekBar);
    }

    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }

    /**
     * Every variable id is refused.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
