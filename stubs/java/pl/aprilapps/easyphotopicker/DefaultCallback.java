// Stand-in for EasyImage's DefaultCallback (EasyImage is JitPack-only, not served).
package pl.aprilapps.easyphotopicker;

public abstract class DefaultCallback implements EasyImage.Callbacks {
    @Override
    public void onImagePickerError(Throwable error, MediaSource source) {
    }

    @Override
    public void onCanceled(MediaSource source) {
    }
}
