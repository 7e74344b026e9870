// Stand-in for EasyImage (JitPack-only, not served): opens the system picker for an image and
// hands the picked image (or the chooser's camera picture), copied into the app's cache, to the callbacks.
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class EasyImage {
    public static final int REQUEST_CODE = 34961;
    /** The code of the camera-and-gallery chooser that the app opens itself (app.support.u_2). */
    public static final int CHOOSER_REQUEST_CODE = 34963;
    private final String chooserTitle;
    /** The app's R8 names of its state: d = copy to gallery, e = the camera file, f = folder name,
     * g = the context, h = the chooser type. */
    public boolean d;
    public Object e;
    public String f;
    public Object g;
    public Object h = new Fc.a_2();

    EasyImage(String chooserTitle, Object context, String folderName) {
        this.chooserTitle = chooserTitle;
        this.g = context;
        this.f = folderName;
    }

    /** Forgets the last camera file. */
    public void c() {
        e = null;
    }

    /** Keeps the camera file for the result (the file is already held in e). */
    public void o() {
    }

    public void openChooser(Activity activity) {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        activity.startActivityForResult(Intent.createChooser(pick, chooserTitle), REQUEST_CODE);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity,
            Callbacks callbacks) {
        if (requestCode != REQUEST_CODE && requestCode != CHOOSER_REQUEST_CODE) return;
        Uri uri = data == null ? null : data.getData();
        // With no picked image, the chooser's camera wrote its picture to the camera file.
        if (uri == null && requestCode == CHOOSER_REQUEST_CODE && e instanceof Fc.f_2 && ((Fc.f_2) e).file.length() > 0) {
            uri = ((Fc.f_2) e).c;
        }
        if (resultCode != Activity.RESULT_OK || uri == null) {
            callbacks.onCanceled(MediaSource.CHOOSER);
            return;
        }
        try {
            File file = File.createTempFile("picked", ".jpg", activity.getCacheDir());
            try (InputStream in = activity.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            }
            callbacks.onMediaFilesPicked(new MediaFile[] {new MediaFile(uri, file)}, MediaSource.GALLERY);
        } catch (Exception e) {
            callbacks.onImagePickerError(e, MediaSource.GALLERY);
        }
    }

    /** Told of the picker's outcome. */
    public interface Callbacks {
        void onImagePickerError(Throwable error, MediaSource source);

        void onMediaFilesPicked(MediaFile[] imageFiles, MediaSource source);

        void onCanceled(MediaSource source);
    }

    /** Builds a picker. */
    public static class Builder {
        private String chooserTitle = "";
        private String folderName = "";
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setFolderName(String folderName) { this.folderName = folderName; return this; }

        public Builder setChooserTitle(String title) { chooserTitle = title; return this; }

        public Builder setChooserType(ChooserType type) { return this; }

        public Builder setCopyImagesToPublicGalleryFolder(boolean copy) { return this; }

        public EasyImage build() { return new EasyImage(chooserTitle, context, folderName); }
    }
}
