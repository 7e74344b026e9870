/*
 * Hosts a full-screen dialog that shows a captured image under a crop overlay, with a bottom sheet
 * holding a child page chosen from the crop-settings argument. onCreateView reads the file, scan
 * mode and menu type arguments into ScanResultViewModel, sizes the bottom sheet, installs the
 * child page and wires the LiveData observers. It must run before loadImage or onTextSelected,
 * since both use the view model and the binding it sets up. Recognised text reaches the sheet
 * through recognizedText, and onTextSelected hands it to the child page, which other code reaches
 * through currentPage().
 */
package app.scan.result

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.base.LoadingFragment
import app.databinding.CameraOverlayBinding
import app.databinding.ScanResultBindingImpl
import app.dispatch3.MultiTypeHandler
import app.list.CallbackObserver
import app.scan.ScanFragment
import app.scan.menu.CropSettings
import app.scan.result2.ScanResultFragment
import app.translate.TranslateFragment
import app.ui.DialogHelper
import app.view.ActionHandler
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.view.user.login.LoginActivity
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.io.File

class ScanResultSheet : LoadingFragment() {
    lateinit var viewModel: ScanResultViewModel
    lateinit var currentFragment: BaseFragment
    lateinit var binding: CameraOverlayBinding
    private val disposables = CompositeDisposable()
    /**
     * Called after the dialog's own dismissal handling in onDismiss; when null, nothing else is
     * told.
     */
    var onDismissListener: DialogInterface.OnDismissListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return ScanResultDialog(this, requireActivity(), theme)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so that the full-screen style is already in place when onCreateDialog
        // builds the dialog from theme.
        setStyle(STYLE_NORMAL, R.style.Dialog_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val localInflater = LayoutInflater.from(activity)
        binding = DataBindingUtil.inflate(localInflater, R.layout.camera_overlay, container, false)
        viewModel = ViewModelProvider(this).get(ScanResultViewModel::class.java)
        val arguments = arguments
        if (arguments != null) {
            var file: File? = null
            // Each argument is optional: a missing file leaves file null so loadImage does
            // nothing, a missing scan mode falls back to SCAN, and a missing menu type falls back
            // to INBOOK.
            if (arguments.containsKey("KEY_FILE")) file = arguments.getSerializable("KEY_FILE") as File?

            viewModel.fromType.value = (if (arguments.containsKey("KEY_FROM_TYPE")) arguments.getSerializable("KEY_FROM_TYPE") as ScanMode else ScanMode.SCAN)
            val menuType = if (arguments.containsKey("KEY_MENU_TYPE"))
                arguments.getSerializable("KEY_MENU_TYPE") as CropSettings
            else
                CropSettings.INBOOK
            viewModel.menuType = menuType

            if (menuType == CropSettings.INBOOK) {
                // The INBOOK title built from sourceId is provisional; the bookTitle observer
                // below replaces it once a title arrives.
                viewModel.pageTitle.set("Sách Lớp " + viewModel.sourceId)
            } else if (menuType == CropSettings.OUTBOOK) {
                viewModel.pageTitle.set("Tìm Ngoài Sách")
            } else if (menuType == CropSettings.TRANSLATOR) {
                viewModel.pageTitle.set("Dịch Tiếng Anh")
            }

            // Whether the user may drag the crop frame comes from the chosen menu type.
            binding.cropOverlay.setCropEnable(menuType.crop)

            loadImage(file)
        }

        val color = ContextCompat.getColor(requireActivity(), R.color.colorAccent)

        binding.cropOverlay.mPaintFrame.setColor(color)
        val behavior = BottomSheetBehavior.from(binding.cardView)

        val screenHeight: Int = Resources.getSystem().displayMetrics.heightPixels

        val layoutParams = binding.scrollView.layoutParams as FrameLayout.LayoutParams

        val marginToAddDp = 20f
        // densityDpi / 160 gives pixels per dp, so at 480 dpi the 20 dp margin becomes 3 × 20 = 60
        // px.
        val densityDpi = requireActivity().resources.displayMetrics.densityDpi / 160f

        val marginToAddPx = (densityDpi * marginToAddDp).toInt()

        val callback = FrameMarginCallback(
            this,
            layoutParams,
            screenHeight,
            marginToAddPx
        )
        behavior.addBottomSheetCallback(callback)
        // With fit-to-contents off, the bottom sheet uses the half-expanded state and the
        // halfExpandedRatio set below.
        behavior.isFitToContents = false

        behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        val cropView = binding.cropOverlay

        val density = cropView.context.resources.displayMetrics.densityDpi / 160f

        // half-expanded ratio from fixed dp offsets relative to the screen height
        val textOffset = (70f * density) + (150f * density)
        val toolbarOffset = (32f * density)

        // This leaves 252 dp of screen above the half-expanded sheet: at density 3 that is 660 +
        // 96 = 756 px, and on a 2400 px screen the ratio is 1 − 756 / 2400 = 0.685.
        behavior.halfExpandedRatio = (1f - ((textOffset + toolbarOffset) / Resources.getSystem().displayMetrics.heightPixels))

        behavior.peekHeight = (Resources.getSystem().displayMetrics.heightPixels * 0.4).toInt()

        val originalPeekHeight = behavior.peekHeight
        // The scroll view's bottom margin is the peek height less the extra margin: a 2400 px
        // screen gives a 960 px peek, and with a 60 px margin the result is 900 px.
        layoutParams.bottomMargin = originalPeekHeight - marginToAddPx
        binding.scrollView.layoutParams = layoutParams

        binding.constraintRoot.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        binding.cropOverlay.onChangeListener = cropChangeListener

        // The child page depends only on menuType; for OUTBOOK the scan mode is passed on as an
        // argument, defaulting to SCAN when the LiveData holds null.
        currentFragment = when (viewModel.menuType) {
            CropSettings.INBOOK -> ScanFragment()
            CropSettings.OUTBOOK -> {
                val fromType = viewModel.fromType.value ?: ScanMode.SCAN
                ScanResultFragment().apply {
                    setArguments(Bundle().apply {
                        putSerializable("KEY_FROM_TYPE", fromType)
                    })
                }
            }
            CropSettings.TRANSLATOR -> TranslateFragment()
        }

        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(R.id.contentFrame, currentFragment)
        transaction.commit()

        viewModel.loadingState.observe(viewLifecycleOwner) { loading ->
            if (loading) showLoading() else hideLoading()
        }
        viewModel.bookTitle.observe(viewLifecycleOwner) { title ->
            if (viewModel.menuType == CropSettings.INBOOK) viewModel.pageTitle.set(title)
        }
        // Each image shown (the photo, or its padded or re-cropped copy) is read for text.
        viewModel.imageFile.observe(viewLifecycleOwner, CallbackObserver(ScanLambda(this, 2)))
        // Null or empty text is ignored, so a selection that matches no line never reaches the
        // child page.
        viewModel.recognizedText.observe(viewLifecycleOwner) { text ->
            if (!text.isNullOrEmpty()) {
                onTextSelected(text)
            }
        }
        // The view model keeps a back reference to this sheet.
        viewModel.fragment = this
        binding.lifecycleOwner = this
        // bind the view model and schedule a rebind
        val bindingImpl = binding as ScanResultBindingImpl
        bindingImpl.mPresenter = viewModel
        synchronized(bindingImpl) {
            bindingImpl.mDirtyFlags = bindingImpl.mDirtyFlags or 0x10L
        }
        bindingImpl.notifyPropertyChanged(47)
        bindingImpl.requestRebind()
        return binding.root
    }

    /**
     * Decodes the file into BitmapTarget with both Glide caches off, so every call reads the file
     * from disk again. Cropping is re-enabled and the loading view is shown before the request
     * starts; a null file changes nothing.
     */
    fun loadImage(imageResource: File?) {
        if (imageResource == null) return
        viewModel.isCropEnabled = true
        showLoading()
        val request = Glide.with(this@ScanResultSheet)
            .asBitmap()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .load(imageResource)
        request.into(BitmapTarget(this, imageResource!!))
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
    }

    fun openAskTutor() {
        if (!viewModel.userRepository().isLoggedIn()) {
            val context = requireActivity()
            context.startActivity(Intent(context, LoginActivity::class.java))
            return
        }
        // Confirmed, the main screen opens on the latest social posts.
        DialogHelper.showConfirm(requireActivity(), "Để đăng lên Hỏi Đáp đầu tiên hãy cắt hay sửa hình đúng với câu hỏi cần đăng.", MultiTypeHandler(this, 12))
    }

    /**
     * The loading flag and crop editing are always turned off here, even when the text is not
     * forwarded.
     */
    fun onTextSelected(text: String?) {
        // Only runs when an image is loaded and the child is not a ScanFragment.
        if (viewModel.imageFile.value != null && currentFragment !is ScanFragment) {
            // The English flag is copied at once, while the text is delivered later through the
            // root view's message queue, so the translation page already has the flag when onData
            // runs.
            if (currentFragment is TranslateFragment) {
                (currentFragment as TranslateFragment).viewModel.hasEnglish = viewModel.hasEnglish
            }
            binding.root.post(Runnable {
                // Null text is forwarded as an empty string.
                currentFragment.onData(text ?: "")
            })
        }
        viewModel.isLoading.set(false)
        viewModel.isCropEnabled = false
    }

    val cropChangeListener = CropChangeHandler(this)

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.onDismiss(dialog)
    }

    override fun onError(throwable: Throwable) {
        super.onError(throwable)
        // Dismissal is posted to the root view rather than run inside the error callback.
        binding.root.post(Runnable { dismiss() })
    }

    fun viewModel(): ScanResultViewModel = viewModel

    fun currentPage(): BaseFragment = currentFragment

    /** The capture step is over: the crop frame is no longer editable. */
    fun finishCapture() {
        viewModel.isCropEnabled = false
    }

    /** Shows the recognised text on the current page. */
    fun showResult(text: String) {
        // postValue allows calls from any thread; the recognizedText observer then calls
        // onTextSelected with any non-empty text.
        viewModel.recognizedText.postValue(text)
    }
}
