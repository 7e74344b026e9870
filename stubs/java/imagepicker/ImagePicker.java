// Stand-in for EasyImage (pl.aprilapps.easyphotopicker, JitPack-only, not served): opens the
// system picker for one image and copies the picked image into a file for the callbacks.
package imagepicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class ImagePicker {
    public static final int REQUEST_PICK = 34961;

    public interface Callbacks {
        void onImagePicked(File file);

        void onImagePickerError(Throwable error);
    }

    private final Context context;
    public String folderName = "EasyImage";
    public String chooserTitle = "";
    public boolean allowMultiple;

    public ImagePicker(Context context) {
        this.context = context;
    }

    public ImagePicker build() {
        return this;
    }

    public void openChooser(Activity activity) {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple);
        activity.startActivityForResult(Intent.createChooser(pick, chooserTitle), REQUEST_PICK);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity, Callbacks callbacks) {
        // A canceled pick gets no callback, and a multiple pick with only clip data is dropped
        // too; EasyImage reports cancellation and hands over every picked file.
        if (requestCode != REQUEST_PICK || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        File dir = new File(activity.getCacheDir(), folderName);
        dir.mkdirs();
        File file = new File(dir, "picked_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            callbacks.onImagePickerError(e);
            return;
        }
        callbacks.onImagePicked(file);
    }
}
