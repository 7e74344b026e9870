// Stands for appcompat's AlertController.CheckedItemAdapter (library internal): a text list adapter
// with stable ids.
package app.dialog;

import android.content.Context;
import android.widget.ArrayAdapter;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * A null array gives an empty, growable list here, where appcompat's adapter throws.
 */
public class AdapterImpl extends ArrayAdapter<CharSequence> {
    public AdapterImpl(Context context, int resource, int textViewResourceId, CharSequence[] objects) {
        super(context, resource, textViewResourceId,
                objects == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(objects)));
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
