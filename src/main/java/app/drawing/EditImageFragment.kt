/*
 * Shows an image file in a full-screen dialog for drawing over it, with save, cancel, undo, color
 * and stroke-width controls. onCreateView reads the file from the arguments and loads it into the
 * paint view. It then applies the first palette color and a density-scaled stroke width. Last, it
 * attaches listeners that read binding, file, colorIndex and listener back from this fragment.
 */
package app.drawing

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.base.LoadingFragment
import app.data.repository.PhotoCallback
import app.databinding.ImageEditBinding
import com.jalbevan.giaibai.R
import java.io.File

class EditImageFragment : LoadingFragment() {
    /**
     * Assigned in onCreateView; the listeners read it on every event, so none of them may fire
     * before the view exists.
     */
    lateinit var binding: ImageEditBinding

    var listener: PhotoCallback? = null
    var file: File? = null
    /**
     * Holds a color value taken from the palette, not a position in it.
     */
    var colorIndex: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullscreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.image_edit, container, false)

        val bundle = arguments
        if (bundle != null) {
            // A missing key or missing arguments leave file null, so the view shows no image and
            // saving writes nothing.
            file = if (bundle.containsKey("KEY_FILE")) bundle.getSerializable(
                "KEY_FILE"
            ) as File?
            else null
        }

        val colorsInt: IntArray = resources.getIntArray(R.array.test_palette)
        colorIndex = colorsInt[0]

        val uri: Uri? = file?.let { Uri.fromFile(it) }

        binding.paintView.setImageURI(uri)
        binding.btnSave.setOnClickListener(ToolClickListener(this, 0))
        binding.btnCancel.setOnClickListener(ToolClickListener(this, 1))
        binding.btnUndo.setOnClickListener(ToolClickListener(this, 2))

        val progress = binding.seekBarStroke.progress.toFloat()

        val context = requireActivity()
        // Treats progress as dp: at 480 dpi a progress of 10 gives 30 px.
        val width = context.resources.displayMetrics.densityDpi / 160f * progress

        binding.paintView.setStrokeWidth(width)
        binding.seekBarStroke.setOnSeekBarChangeListener(StrokeWidthListener(this))
        binding.btnColor.setOnClickListener(ToolClickListener(this, 3))
        binding.paintView.setStrokeColor(colorIndex)

        return binding.root
    }
}
