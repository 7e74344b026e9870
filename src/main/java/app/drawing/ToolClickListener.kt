/*
 * Performs one toolbar action of the image editor, chosen by index: 0 saves the current image to
 * the fragment's file and notifies its listener, 1 discards all strokes, 2 undoes the last stroke,
 * and any other index opens a color picker dialog. Branches 0 to 2 work on the fragment's binding,
 * so they may only run after the fragment's view has been created; 0 and 1 also close the dialog.
 */
package app.drawing

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.events.TaggedHolder
import app.view.ActionHandler
import app.view.TypedDelegate
import app.colors.ColorAdapter
import app.support.ColorNames
import app.shape.ColorSwatchSize
import app.shape.ShapeType
import app.task.ColorSelectListener
import app.callbacks.FragmentCallback
import app.dialog.DialogParams
import com.google.android.flexbox.FlexboxLayoutManager
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.model.PhotoSelected
import java.io.FileOutputStream

class ToolClickListener(
    val fragment: EditImageFragment,
    val index: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                fragment.file?.let {
                    val drawable: Drawable? = fragment.binding.paintView.drawable
                    // Turns the paint view's drawable into a bitmap of its intrinsic size; a null
                    // drawable yields a null bitmap, and then nothing is compressed.
                    val bitmap: Bitmap? = if (drawable != null) {
                        val newWidth: Int = drawable.intrinsicWidth
                        val newHeight: Int = drawable.intrinsicHeight
                        if (drawable is BitmapDrawable) {
                            requireNotNull(drawable.bitmap) { "bitmap is null" }
                            // Reuses the drawable's bitmap when it already has the intrinsic size,
                            // else makes a filtered scaled copy, e.g. a 2000x1500 bitmap reported
                            // as 1000x750 is scaled down.
                            if (newWidth == drawable.bitmap.width && newHeight == drawable.bitmap.height) {
                                drawable.bitmap
                            } else {
                                Bitmap.createScaledBitmap(drawable.bitmap, newWidth, newHeight, true)
                            }
                        } else {
                            // Saves the current bounds so they can be restored after drawing.
                            val left: Int = drawable.bounds.left
                            val top: Int = drawable.bounds.top
                            val right: Int = drawable.bounds.right
                            val bottom: Int = drawable.bounds.bottom
                            val b: Bitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888)
                            // Drawing at 0,0 with the intrinsic size fills the new bitmap exactly;
                            // restoring the bounds afterwards leaves the view's own placement of
                            // the drawable unchanged.
                            drawable.setBounds(0, 0, newWidth, newHeight)
                            val canvas = Canvas(b)
                            drawable.draw(canvas)
                            drawable.setBounds(left, top, right, bottom)
                            b
                        }
                    } else {
                        null
                    }

                    try {
                        // Opening the stream truncates the file, so the previous image is replaced
                        // by the JPEG written at quality 90; use closes the stream even when
                        // writing throws.
                        val out = FileOutputStream(it)
                        out.use {
                            bitmap?.compress(Bitmap.CompressFormat.JPEG, 90, out)
                            out.flush()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // On a write failure the listener is not notified, but the dialog is still
                        // dismissed below.
                        return@let
                    }

                    fragment.listener?.onPhotoSelected(PhotoSelected(it, ""))
                }

                // Runs whether or not a file was set.
                fragment.dismiss()
            }
            // Discards the drawing: paths and the stroke counter are reset together before
            // dismissing, and the listener is not called.
            1 -> {
                val paintView = fragment.binding.paintView
                paintView.paths.clear()
                paintView.strokeCount = 0
                paintView.invalidate()
                fragment.dismiss()
            }
            // Undo keeps strokeCount in step with paths by changing both only when a path exists;
            // with no paths it just redraws.
            2 -> {
                val paintView = fragment.binding.paintView
                val paths = paintView.paths
                if (paths.isNotEmpty()) {
                    paths.removeAt(paths.lastIndex)
                    paintView.strokeCount--
                }
                paintView.invalidate()
            }
            else -> {
                // Builds a color picker whose swatches are the palette colors as hex strings, with
                // the current color as the selection.
                val activity = fragment.requireActivity()

                // default dialog texts; the results are not used
                activity.getString(R.string.material_dialog_title)
                activity.getString(R.string.material_dialog_positive_button)
                activity.getString(R.string.material_dialog_negative_button)

                val colorsInt: IntArray = fragment.resources.getIntArray(R.array.test_palette)
                val colors = ArrayList<String>(colorsInt.size)

                for (i in colorsInt.indices) {
                    colors.add(ColorNames.toHex(colorsInt[i]))
                }

                val selected = ColorNames.toHex(fragment.colorIndex)

                val selectListener = TypedDelegate(
                    activity, ActionHandler(
                        FragmentCallback(
                            fragment,
                            2
                        ), 21
                    ),
                    selected,
                    ColorSwatchSize._300,
                    ShapeType.CIRCLE, colors
                )

                // params is the holder's own data object, filled in below before createDialog is
                // called.
                val holder = TaggedHolder(activity)
                val params = holder.data as DialogParams

                params.title = "Chọn màu vẽ"
                params.negativeButtonText = "Huỷ"

                val inflater = LayoutInflater.from(activity)
                val dialogView = inflater.inflate(R.layout.color_picker_grid, null)
                params.view = dialogView

                val adapter = ColorAdapter(colors)
                adapter.shape = ShapeType.CIRCLE

                // The current color is preselected only if its hex string is not blank.
                if (!selected.isBlank()) {
                    adapter.selectedColor = selected
                }

                // set-up recyclerView
                val recyclerView = dialogView.findViewById<RecyclerView>(R.id.square_3_columns_recycler_view)!!
                recyclerView.setHasFixedSize(true)
                recyclerView.setLayoutManager(
                    FlexboxLayoutManager(
                        activity
                    )
                )
                recyclerView.setAdapter(adapter)

                params.positiveButtonText = "Chọn"
                // The positive button gets both the adapter holding the selection and
                // selectListener, whose FragmentCallback wraps this fragment.
                params.positiveButtonListener = ColorSelectListener(
                    2,
                    selectListener,
                    adapter
                )

                val dialog = holder.createDialog()
                dialog.show()

                // Text colors are applied after show(); the safe calls leave the title or button
                // uncolored when the controller has no such view.
                val color = ContextCompat.getColor(dialog.context, R.color.secondaryColor)

                val controller = dialog.controller
                val title = controller.titleView

                title?.setTextColor(color)

                val color3 = ContextCompat.getColor(dialog.context, R.color.primaryColor)

                val btnPositive = controller.positiveButton
                btnPositive?.setTextColor(color3)
            }
        }
    }

}
