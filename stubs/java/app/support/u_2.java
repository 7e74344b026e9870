// Stand-in for EasyImage's intent factory (EasyImage is JitPack-only, not served): a = the chooser
// intent: the gallery, with the camera writing its picture to the given uri.
package app.support;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

public final class u_2 {
    private u_2() {}

    public static Intent a(Activity activity, String folderName, Fc.a_2 chooserType, Uri output, boolean copyToGallery) {
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, output);
        return Intent.createChooser(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), null)
                .putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] {camera});
    }
}
