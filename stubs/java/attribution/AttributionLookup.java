// Stand-in for the Facebook SDK's AttributionIdentifiers (not served): the attribution id that the
// Facebook app's provider hands out, or null when no such provider is installed.
package attribution;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public final class AttributionLookup {
    private AttributionLookup() {
    }

    public static String fetch(Context context) {
        Uri uri = Uri.parse("content://com.facebook.katana.provider.AttributionIdProvider");
        try (Cursor cursor = context.getContentResolver().query(uri, new String[] {"aid"}, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            return cursor.getString(0);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
