// Stand-in for EasyImage's media sources (EasyImage is JitPack-only, not served).
package pl.aprilapps.easyphotopicker;

public enum MediaSource {
    GALLERY, DOCUMENTS, CAMERA_IMAGE, CHOOSER
}
