// Stands for appcompat's AlertController.AlertParams (library internal, package-private there):
// what an alert dialog is built from.
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;

/**
 * Holds values only: nothing here applies them to a controller as appcompat's AlertParams.apply
 * does, and there is no cancelable flag.
 */
public class DialogParams {
    public final Context context;
    public final LayoutInflater inflater;
    public CharSequence title;
    public View customTitleView;
    public CharSequence message;
    public Drawable icon;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public ListAdapter adapter;
    public boolean isSingleChoice;
    public DialogInterface.OnClickListener onClickListener;
    public int checkedItem = -1;
    public View view;
    public DialogInterface.OnKeyListener onKeyListener;

    public DialogParams(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }
}
