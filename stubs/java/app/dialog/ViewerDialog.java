// Stand-in for StfalconImageViewer's full-screen dialog (not served): a plain full-screen dialog.
package app.dialog;

import android.app.Dialog;
import android.content.Context;

public class ViewerDialog extends Dialog {
    public ViewerDialog(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }
}
