package com.jalbevan.giaibai.view.user.edit

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.base.BaseApplication
import app.databinding.EditSearchBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import permission.PermissionHelper
import pl.aprilapps.easyphotopicker.ChooserType
import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage
import pl.aprilapps.easyphotopicker.MediaFile
import pl.aprilapps.easyphotopicker.MediaSource
import profile.EditProfileView
import app.profile.edit.EditProfileViewModel
import app.profile.edit.ViewModelCallback
import app.ui.DialogHelper
import app.rx.functions.CompositeHandler
import com.jalbevan.giaibai.model.PhotoSelected

class EditProfileActivity : BaseActivity(), EditProfileView {
    lateinit var binding: EditSearchBinding
    lateinit var viewModel: EditProfileViewModel
    lateinit var easyImage: EasyImage
    lateinit var permissionHelper: PermissionHelper
    private val imageDisposables = CompositeDisposable()

    val editViewModel: EditProfileViewModel
        get() = viewModel

    /**
     * After a save, the header is swapped for the shimmer placeholder and loading and save are
     * cleared, then the profile is fetched again and stored; the screens that show the user are told
     * (ViewModelCallback's reload branch). The resultLiveData observer hides the shimmer again, or a
     * failed fetch, which also shows its error.
     */
    fun onUpdateSuccess() {
        binding.headerLayout.visibility = View.GONE
        binding.viewShimmer.visibility = View.VISIBLE
        binding.viewShimmer.startShimmer()
        editViewModel.loadingFlag.set(false)
        editViewModel.saveEnabled.set(false)
        DialogHelper.showInfo(this, "Cập Nhập Thành Công")
        val profileViewModel = editViewModel
        profileViewModel.disposables.add(
            profileViewModel.userRepository.getUserProfile()
                .subscribe({ ViewModelCallback(profileViewModel, 4)(it) }, { error ->
                    error.printStackTrace()
                    binding.viewShimmer.visibility = View.GONE
                    binding.viewShimmer.stopShimmer()
                    binding.headerLayout.visibility = View.VISIBLE
                    ViewModelCallback(profileViewModel, 1)(error)
                })
        )
    }

    public override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Picker errors are printed and told to the user.
        easyImage.handleActivityResult(
            requestCode,
            resultCode,
            intent,
            this,
            object : DefaultCallback() {
                override fun onImagePickerError(
                    error: Throwable,
                    source: MediaSource
                ) {
                    error.printStackTrace()
                    Toast.makeText(this@EditProfileActivity, error.localizedMessage ?: error.toString(), Toast.LENGTH_LONG).show()
                }

                override fun onMediaFilesPicked(
                    imageFiles: Array<MediaFile>,
                    source: MediaSource
                ) {
                    // The picked image is kept for the avatar upload and shown in its place.
                    CompositeHandler(this@EditProfileActivity, 0).onPhotoSelected(PhotoSelected(imageFiles[0].file, ""))
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.model_edit_search)
        viewModel = ViewModelProvider(this).get(EditProfileViewModel::class.java)

        // The view is set before loadProfile so the view model can call back into this activity
        // once the load finishes.
        editViewModel.view = this
        editViewModel.loadProfile()

        // Every change to the display name re-runs validation.
        editViewModel.displayNameField
                .addOnPropertyChangedCallback(nameCallback)
        binding.setViewModel(editViewModel)
        permissionHelper = PermissionHelper(this)
        // Picked and camera images are not copied into the public gallery folder.
        easyImage = EasyImage.Builder(this)

                .setFolderName("Giaibai")
                .setChooserTitle("Chọn Hình")
                .setChooserType(ChooserType.CAMERA_AND_GALLERY)
                .setCopyImagesToPublicGalleryFolder(false)
                .build()
        // The shimmer shows while the load started above is running.
        binding.viewShimmer.visibility = View.VISIBLE
        binding.viewShimmer.startShimmer()

        // The observer is registered after loadProfile. LiveData hands its latest value to a new
        // active observer, so a result posted before this point still hides the shimmer.
        editViewModel.resultLiveData.observe(this, Observer {
            binding.viewShimmer.visibility = View.GONE
            binding.viewShimmer.stopShimmer()
            binding.headerLayout.visibility = View.VISIBLE
        })

        editViewModel.disposables.add(
            BaseApplication.loginFlag.observeOn(AndroidSchedulers.mainThread()).subscribe { }
        )
    }

    /** Kept by the view model's field, which outlives a recreated activity: removed at destroy. */
    private val nameCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            editViewModel.validateDisplayName()
        }
    }

    override fun onDestroy() {
        editViewModel.displayNameField.removeOnPropertyChangedCallback(nameCallback)
        super.onDestroy()
    }

    /** The editor's binding asks for the camera through this and keeps the request with the image work. */
    val rxPermissions: PermissionHelper
        get() = permissionHelper
    val pendingAction: CompositeDisposable
        get() = imageDisposables

    companion object {
        /** Read to make sure the class is initialised before its callbacks run. */
        @JvmField
        val classInit = Any()
    }
}
