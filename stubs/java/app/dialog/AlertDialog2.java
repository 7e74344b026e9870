// Stands for appcompat's AlertDialog with its AlertController (library internal, package-private
// there). The controller keeps what the builder sets and applies it through the public dialog API
// when the dialog is created.
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;

/**
 * The controller's values reach the dialog only once, in onCreate, through the public setters. Its
 * view fields are never filled here, useCustomViewPadding is never read, the layouts are fixed
 * rather than read from the theme, and a custom view takes the place of the list view. Appcompat's
 * controller builds these views itself.
 */
public class AlertDialog2 extends AlertDialog {
    public final Controller controller;

    public AlertDialog2(Context context, int themeResId) {
        super(context, resolveDialogTheme(context, themeResId));
        controller = new Controller(this);
    }

    /** A theme id (top byte set) is used as is; otherwise the theme's alertDialogTheme. */
    public static int resolveDialogTheme(Context context, int resId) {
        if (((resId >>> 24) & 0xFF) >= 1) {
            return resId;
        }
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(androidx.appcompat.R.attr.alertDialogTheme, outValue, true);
        return outValue.resourceId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        controller.apply();
        super.onCreate(savedInstanceState);
        if (controller.listView != null && controller.listAdapter != null) {
            controller.listView.setAdapter(controller.listAdapter);
            if (controller.checkedItem > -1) {
                controller.listView.setItemChecked(controller.checkedItem, true);
                controller.listView.setSelection(controller.checkedItem);
            }
        }
    }

    public static class Controller {
        public final AlertDialog2 dialog;
        public View customTitleView;
        public CharSequence message;
        public TextView messageView;
        public Drawable icon;
        public ImageView iconView;
        public final int listLayout = androidx.appcompat.R.layout.abc_select_dialog_material;
        public final int singleChoiceLayout = androidx.appcompat.R.layout.select_dialog_singlechoice_material;
        public final int multiChoiceLayout = androidx.appcompat.R.layout.select_dialog_multichoice_material;
        public ListAdapter listAdapter;
        public int checkedItem = -1;
        public ListView listView;
        public View customViewFrame;
        public boolean useCustomViewPadding = true;

        Controller(AlertDialog2 dialog) {
            this.dialog = dialog;
        }

        public void setButton(int whichButton, CharSequence text, DialogInterface.OnClickListener listener) {
            dialog.setButton(whichButton, text, listener);
        }

        public TextView getTitleView() {
            return dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        }

        public Button getPositiveButton() {
            return dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        }

        void apply() {
            if (customTitleView != null) dialog.setCustomTitle(customTitleView);
            if (message != null) dialog.setMessage(message);
            if (icon != null) dialog.setIcon(icon);
            View content = customViewFrame != null ? customViewFrame : listView;
            if (content != null) dialog.setView(content);
        }
    }
}
