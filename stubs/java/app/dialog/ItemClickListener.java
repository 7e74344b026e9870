// Stands for appcompat's AlertParams list click listener (library internal): tells the params'
// click listener which row was picked, and closes the dialog unless it is a single-choice list.
package app.dialog;

import android.view.View;
import android.widget.AdapterView;

public class ItemClickListener implements AdapterView.OnItemClickListener {
    private final DialogParams params;
    private final AlertDialog2.Controller controller;

    public ItemClickListener(DialogParams params, AlertDialog2.Controller controller) {
        this.params = params;
        this.controller = controller;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        params.onClickListener.onClick(controller.dialog, position);
        if (!params.isSingleChoice) {
            controller.dialog.dismiss();
        }
    }
}
