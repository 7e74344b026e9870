package app.base

import androidx.fragment.app.DialogFragment

abstract class LoadingFragment : DialogFragment() {
    /**
     * Returns Unit and does nothing when the host is not a BaseActivity, including when detached.
     */
    fun showLoading() = if (activity is BaseActivity) (activity as BaseActivity).showProgress() else Unit

    fun hideLoading() = if (activity is BaseActivity) (activity as BaseActivity).dismissProgress() else Unit

    open fun onError(throwable: Throwable) = if (activity is BaseActivity) (activity as BaseActivity).handleError(throwable) else Unit

    /** The screen has closed: its loading indicator goes too. */
    fun onClosed() = hideLoading()

    private var pendingResult: app.createpost.ResultHolder<android.os.Bundle, android.content.Intent>? = null

    /** Opens the photo picker for up to max - selected more photos; the picks go to [holder]. */
    fun startPhotoPicker(hasEditor: Boolean, selected: Int, max: Int, holder: app.createpost.ResultHolder<android.os.Bundle, android.content.Intent>) =
        startPicker(false, selected, max, holder)

    /** Takes one photo with the camera; the picture goes to [holder]. */
    fun startCamera2(hasEditor: Boolean, selected: Int, max: Int, holder: app.createpost.ResultHolder<android.os.Bundle, android.content.Intent>) =
        startPicker(true, selected, max, holder)

    private fun startPicker(camera: Boolean, selected: Int, max: Int, holder: app.createpost.ResultHolder<android.os.Bundle, android.content.Intent>) {
        pendingResult = holder
        startActivityForResult(android.content.Intent(requireContext(), app.createpost.PhotoPickerActivity::class.java)
            .putExtra(app.createpost.PhotoPickerActivity.KEY_CAMERA, camera)
            .putExtra(app.createpost.PhotoPickerActivity.KEY_MAX, max - selected), CODE_PHOTO_PICKER)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CODE_PHOTO_PICKER && resultCode == android.app.Activity.RESULT_OK) pendingResult?.onPerformAction(data?.extras)
    }

    /** Opens [photo] in an image editor when the app allows editing; the result comes back under [requestCode]. */
    fun startPhotoEditor(hasEditor: Boolean, photo: com.jalbevan.giaibai.model.PhotoSelected, view: android.view.View?, requestCode: Int) {
        val file = photo.file ?: return
        if (!hasEditor) return
        val uri = androidx.core.content.FileProvider.getUriForFile(requireContext(), requireContext().packageName + ".provider", file)
        startActivityForResult(android.content.Intent(android.content.Intent.ACTION_EDIT).setDataAndType(uri, "image/*")
            .addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION or android.content.Intent.FLAG_GRANT_WRITE_URI_PERMISSION), requestCode)
    }

    /** The given permissions (by default microphone, camera, storage) that are granted, each with its grant result. */
    fun checkSelfPermission(vararg permissions: String = arrayOf(android.Manifest.permission.RECORD_AUDIO,
        android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE)): Map<String, Int> =
        permissions.filter { androidx.core.content.ContextCompat.checkSelfPermission(requireContext(), it) ==
            android.content.pm.PackageManager.PERMISSION_GRANTED }.associateWith { android.content.pm.PackageManager.PERMISSION_GRANTED }

    /** Asks the user for [permissions]; the answer comes back under [requestCode]. */
    fun requestPermission(requestCode: Int, vararg permissions: String) = requestPermissions(arrayOf(*permissions), requestCode)

    companion object {
        const val MAX_PHOTO = 5
        const val CODE_PERMISSION_MIC = 1011
        const val CODE_PHOTO_PICKER = 1012
    }
}
