/*
 * Runs the create-post screen with a full-screen dialog style. It binds the layout to
 * CreatePostViewModel and fills two lists: action tiles (gallery, camera, voice, suggestions,
 * reward pickers) and the attached photos. Photos reach the view model's selectedPhotos by several
 * routes: activity results, the picker holder, the photo editor and the launch arguments. An
 * observer registered in onCreateView copies each new list into the file adapter. One shared
 * callback recomputes contentValid whenever content or category changes, and validatePost reads
 * that flag; viewModel must exist before any listener or result handler runs.
 */
package app.createpost

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.speech.RecognizerIntent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.lifecycle.ViewModelProvider
import app.ads.AdManager
import app.createpost.AmountPickHandler as MultiHandler
import app.adapter3.ContentListAdapter
import app.adapter3.SubjectAdapter
import app.createpost.ResultHolder as MultiPurposeHolder
import app.base.LoadingFragment
import app.data.repository.LoadingDialog
import app.databinding.SearchScreenBinding
import app.createpost.ItemClickHandler as MultiTypeHandler
import app.fragments.FragmentHolder
import app.createpost.FileClickHandler as TypedHandler
import app.pager.ChildFragmentAdapter
import app.statusbar.StatusBarHelper
import app.support.ActivityUtils
import app.support.AppConfigCache
import app.ui.DialogHelper
import app.ui.decoration.GridSpacingItemDecoration
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.model.PhotoSelected
import com.jalbevan.giaibai.model.UserModel
import dialogs.RewardDiamondDialog
import dialogs.RewardTicketDialog
import java.io.File
import preview.PhotoType

class CreatePostFragment : LoadingFragment() {

    /**
     * Assigned in onCreateView; a result or click handled before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: CreatePostViewModel
    lateinit var binding: SearchScreenBinding
    lateinit var funcAdapter: SubjectAdapter
    lateinit var fileAdapter: ContentListAdapter
    var loadingDialog: LoadingDialog? = null
    var postType: CreatePostTypeEnum = CreatePostTypeEnum.NORMAL
    /**
     * A single shared instance, so onDestroyView can detach exactly the object attached to both
     * content and category.
     */
    private val validityCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            viewModel.updateContentValidity()
        }
    }
    /**
     * Returns the activity, so a call while detached throws IllegalStateException instead of
     * returning null.
     */
    override fun getContext(): Context {
        return requireActivity()
    }

    /**
     * Request codes are handled independently: 1010 is voice input, 102 and 103 are the gallery
     * and file picks, and 101 is the photo editor.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Voice input result
        if (requestCode == 1010 && resultCode == Activity.RESULT_OK && data != null) {
            val result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            if (result != null && result.isNotEmpty()) {
                // Only the first recognition candidate is used, and it replaces the whole content;
                // that set also triggers validityCallback.
                viewModel.content.set(result[0])
                // The loading indicator is hidden only when at least one candidate came back.
                hideLoading()
            }
        }
        // Photos picked from the gallery or the file picker
        if ((requestCode == 102 || requestCode == 103) && resultCode == Activity.RESULT_OK) addPicked(data)
        // Edited photo result
        if (requestCode == 101 && resultCode == Activity.RESULT_OK && data != null) {
            val bundle = data.extras
            if (bundle != null) {
                if (bundle.containsKey("CODE_RESULT_DATA")) {
                    // The cast fails with ClassCastException if the extra holds any other type.
                    val selectedPhotoResult = bundle.getSerializable("CODE_RESULT_DATA") as PhotoSelected
                    // The edited photo is appended as a new entry; the tapped original stays in
                    // the list.
                    addPhoto(selectedPhotoResult)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppDialogThemeFullScreen)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Must mirror the registrations in onCreateView, because the view model outlives the view
        // and would otherwise keep calling into a destroyed one.
        viewModel.content.removeOnPropertyChangedCallback(validityCallback)
        viewModel.category.removeOnPropertyChangedCallback(validityCallback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.search_screen, container, false);
        val bundle = arguments
        if (bundle != null) {
            if (bundle.containsKey("KEY_TYPE")) {
                // When the argument is absent, postType keeps its NORMAL default.
                postType = bundle.get("KEY_TYPE") as CreatePostTypeEnum
            }
        }

        //update viewModel with state or creat one
        viewModel = ViewModelProvider(this)[CreatePostViewModel::class.java]
        // Re-read from the cached config every time the view is created.
        viewModel.showInPost.set(AppConfigCache.scanSetting.showInPost)
        // Back-reference used by submitPost's callbacks to hide loading, dismiss and report
        // errors.
        viewModel.view = this
        viewModel.content.addOnPropertyChangedCallback(validityCallback)
        viewModel.category.addOnPropertyChangedCallback(validityCallback)
        // The category row's text follows the picked category (CategoryClickHandler kind 1).
        viewModel.category.addOnPropertyChangedCallback(CategoryClickHandler(viewModel, 1))
        binding.state = viewModel;
        binding.model = this

        val statusBar = StatusBarHelper(requireActivity())
        statusBar.statusBarEnabled = true
        val childHolder = FragmentHolder()


        childHolder.adapter = ChildFragmentAdapter(childHolder, childFragmentManager)

        // Registered before fileAdapter is assigned below; this works because LiveData delivers
        // values to viewLifecycleOwner only once it is started, after onCreateView returns.
        viewModel.selectedPhotos.observe(viewLifecycleOwner, androidx.lifecycle.Observer<ArrayList<PhotoSelected>> {
            fileAdapter.items = it as ArrayList<Any>
            fileAdapter.notifyDataSetChanged()
        })

        // Starts empty; the observer above replaces the items once a photo list exists.
        fileAdapter = ContentListAdapter(0)
        fileAdapter.listener = fileClickListener
        fileAdapter.items = ArrayList()

        val subject = viewModel.currentUser.value as UserModel?
        funcAdapter = SubjectAdapter()
        funcAdapter.user = subject
        funcAdapter.listener = funcClickListener
        // One tile for every ItemType value, in declaration order.
        funcAdapter.items = ItemType.values()
        val spacingInPixels: Int = resources.getDimension(R.dimen.margin_expand).toInt()
        // Two-column spacing of margin_expand between the action tiles.
        val itemDecoration = GridSpacingItemDecoration(2, spacingInPixels);
        binding.listOne.addItemDecoration(itemDecoration);
        binding.listTwo.adapter = fileAdapter
        binding.listOne.adapter = funcAdapter
        binding.searchInput.setOnTouchListener(DisallowInterceptTouchListener())
        activity?.let {
            // The banner is requested only while the fragment is attached to an activity.
            AdManager.showBanner(it, binding.adView, binding.footer, AppConfigCache.adsSocial.bannerCreate)
        }

        when (postType) {
            CreatePostTypeEnum.PHOTO -> {
                val bundle = arguments
                if (bundle != null) {
                    if (bundle.containsKey("KEY_FILE")) {
                        val selectedPhoto = bundle.get("KEY_FILE") as PhotoSelected
                        // Only added when no list exists yet, so a view recreated over a retained
                        // view model does not attach the argument photo twice.
                        if (viewModel.selectedPhotos.value == null) this.addPhoto(selectedPhoto)
                    }
                }
            }
            else -> {
            }
        }
        return binding.root
    }

    val funcClickListener = object : MultiTypeHandler<ItemType?>() {
        override fun onClick(item: ItemType?, position: Int) {
            // The item!! throws if a null tile is clicked.
            when (item!!) {
                ItemType.GALLERY -> {
                    // Passes how many photos are attached (0 when none) together with MAX_PHOTO;
                    // the results come back through galleryLauncher for both the gallery and the
                    // camera.
                    startPhotoPicker(AppConfigCache.scanSetting.hasPhotoEditor, viewModel.selectedPhotos.value?.size
                            ?: 0, MAX_PHOTO, galleryLauncher)
                }
                ItemType.CAMERA -> {
                    startCamera2(AppConfigCache.scanSetting.hasPhotoEditor, viewModel.selectedPhotos.value?.size
                            ?: 0, MAX_PHOTO, galleryLauncher)
                }
                ItemType.VOICE -> {
                    if (AppConfigCache.scanSetting.hasVoiceToText) {
                        // If the map from checkSelfPermission lacks RECORD_AUDIO, this tap only
                        // requests the permission and voice search does not start.
                        if (!checkSelfPermission().containsKey(Manifest.permission.RECORD_AUDIO)) {
                            requestPermission(CODE_PERMISSION_MIC, Manifest.permission.RECORD_AUDIO)
                        } else {
                            // The recognizer's answer returns through onActivityResult under the
                            // same code, 1010.
                            ActivityUtils.startVoiceSerach(this@CreatePostFragment, 1010)
                        }
                    } else {
                        HawkAlert.makeText(activity, "Coming soon!", FancyAlertDialogType.WARNING).show()
                    }
                }
                // Suggestions and the camera (MultiTypeHandler kind 13); the reward pickers.
                ItemType.SUGGEST, ItemType.PHOTO -> app.dispatch3.MultiTypeHandler(this@CreatePostFragment, 13).onItemClick(item as Any)
                ItemType.GIFT_DIAMOND -> showTypeDialog()
                ItemType.GIFT_TICKET -> showModeDialog()
            }
        }
    }

    val fileClickListener = object : TypedHandler<PhotoSelected>(this) {
        override fun onClick(file: PhotoSelected?, position: Int, viewContext: ViewContext?) {
            file?.let {
                // FILE entries open the editor, whose result arrives as request 101; a tap on any
                // other type removes that photo.
                if (file.type == PhotoType.FILE) {
                    startPhotoEditor(AppConfigCache.scanSetting.hasPhotoEditor,
                            it, viewContext?.view, 101)
                } else {
                    viewModel.selectedPhotos.value?.remove(file)
                    // Re-setting the same list is what notifies observers; removing the item in
                    // place does not.
                    viewModel.selectedPhotos.value = viewModel.selectedPhotos.value
                }
            }

        }
    }

    /**
     * Picker results go to the front of the list in their own order, while a camera shot goes to
     * the end. For example, [A,B] plus picked [C,D] becomes [C,D,A,B], and a camera photo E then
     * gives [C,D,A,B,E].
     */
    val galleryLauncher: MultiPurposeHolder<Bundle, Intent> = object : MultiPurposeHolder<Bundle, Intent>() {
        override fun onPerformAction(data: Bundle?) {
            if (data != null) {
                if (data.containsKey(PhotoPickerActivity.KEY_RESULTS)) {
                    val selectedPhotos = data.getSerializable(PhotoPickerActivity.KEY_RESULTS) as ArrayList<PhotoSelected>
                    (viewModel.selectedPhotos.value ?: ArrayList()).run {
                        this.addAll(0, selectedPhotos)
                        viewModel.selectedPhotos.value = this
                    }

                } else if (data.containsKey(PhotoPickerActivity.RESULT_CAMERA_FILE)) {
                    val selectedPhoto = data.getSerializable(PhotoPickerActivity.RESULT_CAMERA_FILE) as PhotoSelected
                    addPhoto(selectedPhoto)
                }
            }
        }
    }

    /**
     * When contentValid is false, at most one message is shown: the short-text error if the
     * content is 10 characters or fewer, otherwise the missing-category error. So "hello" gets the
     * short message, and 11 characters with no category gets the category message.
     */
    fun validatePost():Boolean {
        var isValid  = viewModel.contentValid.get()
        if (isValid==false) {
           val contentLen = viewModel.content.get()?.length ?: 0
        if (contentLen <= 10) {
            DialogHelper.showErrorMessage(requireActivity(), requireActivity().getString(R.string.error_post_short))
           } else
           if (viewModel.category.get() == null) {
               DialogHelper.showErrorMessage(requireActivity(), requireActivity().getString(R.string.error_post_need_category))
            }
            return false
        } else {
            // Only a valid post closes the keyboard.
            ActivityUtils.hideKeyboard(this, binding.root)
            return true
        }
    }
    /**
     * Creates the list when none exists yet, appends, then re-sets it so the observer refreshes
     * the adapter.
     */
    fun addPhoto(photoSelected: PhotoSelected) {
        val images: ArrayList<PhotoSelected> = viewModel.selectedPhotos.value ?: ArrayList()
        images.add(photoSelected)
        viewModel.selectedPhotos.value = images
    }

    /**
     * Passes the current diamondCost as "selected" so the dialog can show it, and a pick writes
     * straight back to diamondCost.
     */
    fun showTypeDialog() {
        val selectedType = viewModel.diamondCost.get() ?: 0
        var dialog =  RewardDiamondDialog()
        val bundle = Bundle()
        bundle.putInt("selected", selectedType)
        dialog.arguments = bundle

        dialog.listener =  object : DiamondSelectListener() {
            override fun onClick(diamond: Int) {
                viewModel.diamondCost.set(diamond)
            }
        }
        dialog.show(requireActivity().supportFragmentManager, "")
    }

    /** The category row: the picked subject becomes the post's category (MultiPurposeHolder kind 13). */
    fun showCategoryDialog() = dialogs.CategoryPickerDialog(app.adapter4.MultiPurposeHolder(this, 13)).show(requireActivity().supportFragmentManager, "")

    /**
     * Same flow as showTypeDialog, but for ticketCost and RewardTicketDialog.
     */
    fun showModeDialog() {
        val selectedMode = viewModel.ticketCost.get() ?: 0
        var dialog =  RewardTicketDialog()
        val bundle = Bundle()
        bundle.putInt("selected", selectedMode)
        dialog.arguments = bundle

        dialog.listener =  object : MultiHandler<Int>() {
            override fun onClick(item: String?, mode: Int) {
                viewModel.ticketCost.set(mode)
            }
        }
        dialog.show(requireActivity().supportFragmentManager, "")
    }


    /** Opens the phone's gallery to attach photos to the post (request 102). */
    fun openGallery() = startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true), 102)

    /** Opens the system file picker for images to attach (request 103). */
    fun openFilePicker() = startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true), 103)

    /** Copies each picked image into the cache and attaches it to the post. */
    private fun addPicked(data: Intent?) {
        val clip = data?.clipData
        // Multiple selections arrive in clipData; a single pick arrives as data, and no usable URI
        // gives an empty list.
        val uris = if (clip != null) (0 until clip.itemCount).map { clip.getItemAt(it).uri } else listOfNotNull(data?.data)
        for (uri in uris) {
            // nanoTime gives each copy its own name in the cache directory, and every copy gets a
            // .jpg name whatever its source type.
            val file = File(requireContext().cacheDir, "post_${System.nanoTime()}.jpg")
            // A URI whose stream cannot be opened (null) is skipped; exceptions thrown while
            // copying are not caught here.
            requireContext().contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } } ?: continue
            addPhoto(PhotoSelected(file, ""))
        }
    }
}
