// Stand-in for EasyImage's chooser types (EasyImage is JitPack-only, not served).
package pl.aprilapps.easyphotopicker;

public enum ChooserType {
    CAMERA_AND_GALLERY, CAMERA_AND_DOCUMENTS
}
