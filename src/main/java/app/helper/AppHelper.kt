/*
 * Acts as one object that fills many unrelated factory, callback and transform roles, with the
 * constructor's type value changing only what create(container) builds. Its largest job is
 * encodeDataMatrix, which turns a string into a scaled Data Matrix bitmap. That job runs in a
 * fixed order: mode encoders fill a codeword buffer, padding fills it to the symbol's capacity,
 * error-correction codewords are added, a diagonal walk places codewords into a mapping grid,
 * finder borders are drawn around each region, and the result is enlarged to at least 200x200. The
 * companion object holds stateless static helpers: a clamped buffer pool, an instrumented HTTP
 * GET, and two activity launchers.
 */
package app.helper

import action.ObjectAction
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.fragment.app.Z_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.preference.ListPreference
import androidx.preference.Preference
import app.model.content.PickTab
import barcode.BarcodeWriter
import com.google.zxing.BarcodeFormat as CodeFormat
import com.google.zxing.EncodeHintType as EncodeHint
import buffer.BufferPool
import cleanup.CleanupReference
import cleanup.ReferenceCleaner
import collection.mapItems
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel
import com.google.android.gms.internal.ads.J0_2
import com.google.android.gms.internal.ads.zd
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.google.gson.internal.ObjectConstructor
import com.jalbevan.giaibai.view.solver.detail.SolverDetailActivity
import app.util.CompositeHelper
import datamatrix.CodewordEncoder
import datamatrix.EncodingState
import datamatrix.ErrorCorrector
import com.google.zxing.datamatrix.encoder.SymbolShapeHint as SymbolShape
import datamatrix.SymbolSpec
import datamatrix.TextModeEncoder
import di.DependencyContainer
import encoding.SegmentEncoder
import errors.ErrorConsumer
import app.factories.InstanceFactory
import grid.CellGrid
import http.HttpConnectionWrapper
import com.google.android.material.internal.ViewUtils
import launcher.ActivityStarter
import mapping.ItemTransform
import matrix.BitGrid
import model.ValueHolder
import pool.ByteArrayPool
import summary.SummarySource
import app.network3.CompatHelper
import support.ComponentInstance
import task.CleanupTask
import transform.ValueTransformer
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Arrays
import java.util.EnumMap
import java.util.concurrent.ConcurrentSkipListMap

/**
 * The type passed in is fixed for the object's life; in the shown methods only create(container)
 * reads it, where 16 selects the cleaner-with-worker path.
 */
class AppHelper(@JvmField val type: Int) : InstanceFactory, ValueTransformer, ViewModelProvider.Factory,
    ObjectConstructor<Any>, ViewUtils.OnApplyWindowInsetsListener, OnFailureListener, ObjectAction, SummarySource, BarcodeWriter {
    /**
     * Each call returns a fresh empty sorted concurrent map, so callers never share state; keys
     * need a natural ordering or the map throws when they are inserted.
     */
    override fun construct(): Any = ConcurrentSkipListMap<Any, Any>()

    /**
     * modelClass is ignored and the result is an unchecked cast, so a type mismatch only shows up
     * as a ClassCastException where the caller uses the model as T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = Z_2(true) as T


    /**
     * Unwraps the holder's value as a String and turns null into an empty string; a
     * non-ValueHolder argument or a non-String value throws ClassCastException.
     */
    override fun nullToEmpty(item: Any): Any {
        return ((item as ValueHolder).value as String?) ?: ""
    }

    /**
     * Adds the system window insets to the padding that was passed in, rather than replacing it,
     * then applies the result to the view; the insets are returned unconsumed so other listeners
     * still see them.
     */
    override fun onApplyWindowInsets(
        view: View,
        initial: WindowInsetsCompat,
        padding: ViewUtils.RelativePadding,
    ): WindowInsetsCompat {
        padding.bottom += initial.getSystemWindowInsetBottom()
        // Layout direction 1 is right-to-left. In that case the right inset belongs to the start
        // edge and the left inset to the end edge, so a 24px left inset goes into padding.end.
        val isRtl = ViewCompat.getLayoutDirection(view) == 1
        val start = initial.getSystemWindowInsetLeft()
        val end = initial.getSystemWindowInsetRight()
        padding.start += if (isRtl) end else start
        padding.end += if (isRtl) start else end
        ViewCompat.setPaddingRelative(view, padding.start, padding.top, padding.end, padding.bottom)
        return initial
    }

    /**
     * The extras are ignored; creation always goes through the single-argument overload.
     */
    override fun <T : ViewModel> create(
        modelClass: Class<T>,
        extras: CreationExtras,
    ): T {
        return create(modelClass)
    }

    /**
     * Shows the selected entry of a ListPreference, or a fixed string resource when nothing is
     * selected. A non-ListPreference argument throws ClassCastException.
     */
    override fun getSummary(preference: Preference): CharSequence? {
        val lp = preference as ListPreference
        return if (TextUtils.isEmpty(lp.entry)) {
            lp.c.getString(2131951996)
        } else {
            lp.entry
        }
    }

    /**
     * Only DATA_MATRIX is accepted, and an optional DATA_MATRIX_SHAPE hint is honoured. The
     * returned grid is 200x200 unless the symbol is larger, in which case it is the symbol's own
     * size.
     */
    override fun encodeDataMatrix(
        contents: String, format: CodeFormat?, hints: EnumMap<*, *>,
    ): BitGrid {
        if (contents.isEmpty()) {
            throw IllegalArgumentException("Found empty contents")
        } else {
            // A null format also fails this check, and the message then reads "null".
            if (format != CodeFormat.DATA_MATRIX) {
                throw IllegalArgumentException("" + format)
            } else {
                // With no shape hint the symbol lookup is unconstrained, so it may pick a square
                // or a rectangular symbol.
                var shape = SymbolShape.FORCE_NONE
                val requestedShape = hints[EncodeHint.DATA_MATRIX_SHAPE] as SymbolShape?
                if (requestedShape != null) {
                    shape = requestedShape
                }
                if (hints[EncodeHint.MIN_SIZE] != null) {
                    throw ClassCastException()
                }
                if (hints[EncodeHint.MAX_SIZE] != null) {
                    throw ClassCastException()
                }
                // The array index is the mode number that encoders report through
                // context.newEncoding, so reordering these entries changes which encoder a mode
                // switch reaches.
                val encoders = arrayOf<CodewordEncoder>(
                    CompositeHelper(26),
                    CompatHelper(26),
                    TextModeEncoder(0),
                    TextModeEncoder(1),
                    SegmentEncoder(27),
                    ErrorConsumer(26)
                )
                val context = EncodingState(contents)
                context.shape = shape
                if (contents.startsWith("") && contents.endsWith("")) {
                    context.writeCodeword('\u00ec')
                    context.trailingSkip = 2
                    context.pos += 7
                } else if (contents.startsWith("") && contents.endsWith("")) {
                    context.writeCodeword('\u00ed')
                    context.trailingSkip = 2
                    context.pos += 7
                }
                // The loop starts with encoder 0. When an encoder requests another mode, the
                // request is reset to -1 right after it is taken, so it is applied only once. The
                // loop ends when the state reports no more input characters.
                var priorityMode = 0
                while (context.hasMoreCharacters()) {
                    encoders[priorityMode].encode(context)
                    val newMode = context.newEncoding
                    if (newMode >= 0) {
                        context.newEncoding = -1
                        priorityMode = newMode
                    }
                }
                val buffer = context.codewords
                val dataCodewords = buffer.length
                // Picks a symbol size that fits the data written so far; its data capacity is the
                // target for the padding below.
                context.updateSymbolInfo(buffer.length)
                val capacity = context.symbolInfo.dataCapacity
                // When the data does not fill the symbol and the last active mode is not 0, 4 or
                // 5, codeword 254 is written before padding begins.
                if (dataCodewords < capacity &&
                    priorityMode != 0 &&
                    priorityMode != 5 &&
                    priorityMode != 4
                ) {
                    context.writeCodeword('\u00fe')
                }
                // Fill the remaining capacity with pad codewords
                if (buffer.length < capacity) {
                    buffer.append('\u0081')
                }
                while (buffer.length < capacity) {
                    // The pad value depends on the 1-based position. At length 1: 2*149%253=45,
                    // and 45+130=175. At length 4: 5*149%253=239, and 239+130 is over 254, so the
                    // pad is 239-124=115.
                    val pseudoRandom = (buffer.length + 1) * 149 % 253
                    var padValue = pseudoRandom + 130
                    if (padValue > 254) {
                        padValue = pseudoRandom - 124
                    }
                    buffer.append(padValue.toChar())
                }
                val randomizedDataWithPad = buffer.toString()
                // The symbol is looked up again for the padded length, and the two sizes must
                // agree exactly. Otherwise encoding stops with an IllegalArgumentException.
                val ecInfo = SymbolSpec.lookup(randomizedDataWithPad.length, shape)
                val dataLength = randomizedDataWithPad.length
                val dataCapacity = ecInfo.dataCapacity
                if (dataLength != dataCapacity) {
                    throw IllegalArgumentException("The number of codewords does not match the selected symbol")
                }
                val errorCodewords = ecInfo.errorCodewords
                // The builder is sized for data plus error codewords, and the interleaved branch
                // relies on that when it calls setLength(capacity()).
                val codewords = StringBuilder(dataCapacity + errorCodewords)
                codewords.append(randomizedDataWithPad)
                val blockCount = ecInfo.getInterleavedBlockCount()
                // With a single block, the error codewords for all the data are simply appended
                // after it.
                if (blockCount == 1) {
                    codewords.append(ErrorCorrector.createEccBlock(errorCodewords, randomizedDataWithPad))
                } else {
                    // Error correction is computed per interleaved block
                    codewords.setLength(codewords.capacity())
                    // With several blocks, data is split round-robin. With 2 blocks and 6 data
                    // codewords, block 0 takes indices 0, 2 and 4, and block 1 takes 1, 3 and 5.
                    // Each block's error codewords are written back interleaved in the same
                    // stride.
                    val dataSizes = IntArray(blockCount)
                    val errorSizes = IntArray(blockCount)
                    val startPos = IntArray(blockCount)
                    for (block in 0 until blockCount) {
                        dataSizes[block] = ecInfo.getDataLengthForBlock(block + 1)
                        errorSizes[block] = ecInfo.blockErrorCodewords
                        startPos[block] = 0
                        if (block > 0) {
                            startPos[block] = startPos[block - 1] + dataSizes[block]
                        }
                    }
                    for (block in 0 until blockCount) {
                        val temp = StringBuilder(dataSizes[block])
                        var dataIndex = block
                        while (dataIndex < dataCapacity) {
                            temp.append(randomizedDataWithPad[dataIndex])
                            dataIndex += blockCount
                        }
                        val ecc = ErrorCorrector.createEccBlock(errorSizes[block], temp.toString())
                        var eccIndex = block
                        var eccPos = 0
                        // Block b's k-th error codeword goes to dataCapacity + b + k*blockCount,
                        // so blocks alternate in the error section just as they do in the data.
                        while (eccIndex < errorSizes[block] * blockCount) {
                            codewords.setCharAt(dataCapacity + eccIndex, ecc[eccPos])
                            eccIndex += blockCount
                            eccPos++
                        }
                    }
                }
                val encodedData = codewords.toString()
                val regionWidth = ecInfo.regionWidth
                // The mapping grid holds only data modules; the finder borders are added later,
                // two extra modules per region in each direction.
                val mappingWidth = ecInfo.getHorizontalRegions() * regionWidth
                val regionHeight = ecInfo.regionHeight
                val mappingHeight = ecInfo.getVerticalRegions() * regionHeight
                val placement = J0_2()
                placement.c = encodedData
                placement.b = mappingWidth
                placement.a = mappingHeight
                val bits = ByteArray(mappingWidth * mappingHeight)
                placement.d = bits
                // -1 marks a cell that has not been visited. Placement checks for negative values
                // to skip filled cells, and the drawing step later treats exactly 1 as a dark
                // module.
                Arrays.fill(bits, (-1).toByte())
                // Place the codewords into the mapping matrix
                var row = 4
                var col = 0
                var pos = 0
                var numCols: Int
                var numRows: Int
                var rowBeforeLast: Int
                var placedData: ByteArray
                do {
                    numCols = placement.b
                    numRows = placement.a
                    // Each of these four corner cases triggers only at one specific start position
                    // and a column-count condition. Each spends one codeword on cells spread
                    // across the grid edges instead of a normal diagonal step.
                    if (row == numRows && col == 0) {
                        val lastRow = numRows - 1
                        placement.a(lastRow, 0, pos, 1)
                        placement.a(lastRow, 1, pos, 2)
                        placement.a(lastRow, 2, pos, 3)
                        placement.a(0, numCols - 2, pos, 4)
                        val lastCol = numCols - 1
                        placement.a(0, lastCol, pos, 5)
                        placement.a(1, lastCol, pos, 6)
                        placement.a(2, lastCol, pos, 7)
                        placement.a(3, lastCol, pos, 8)
                        pos++
                    }
                    rowBeforeLast = numRows - 2
                    if (row == rowBeforeLast && col == 0 && numCols % 4 != 0) {
                        placement.a(numRows - 3, 0, pos, 1)
                        placement.a(rowBeforeLast, 0, pos, 2)
                        placement.a(numRows - 1, 0, pos, 3)
                        placement.a(0, numCols - 4, pos, 4)
                        placement.a(0, numCols - 3, pos, 5)
                        placement.a(0, numCols - 2, pos, 6)
                        val lastCol = numCols - 1
                        placement.a(0, lastCol, pos, 7)
                        placement.a(1, lastCol, pos, 8)
                        pos++
                    }
                    if (row == rowBeforeLast && col == 0 && numCols % 8 == 4) {
                        placement.a(numRows - 3, 0, pos, 1)
                        placement.a(rowBeforeLast, 0, pos, 2)
                        placement.a(numRows - 1, 0, pos, 3)
                        placement.a(0, numCols - 2, pos, 4)
                        val lastCol = numCols - 1
                        placement.a(0, lastCol, pos, 5)
                        placement.a(1, lastCol, pos, 6)
                        placement.a(2, lastCol, pos, 7)
                        placement.a(3, lastCol, pos, 8)
                        pos++
                    }
                    if (row == numRows + 4 && col == 2 && numCols % 8 == 0) {
                        val lastRow = numRows - 1
                        placement.a(lastRow, 0, pos, 1)
                        val lastCol = numCols - 1
                        placement.a(lastRow, lastCol, pos, 2)
                        val thirdLastCol = numCols - 3
                        placement.a(0, thirdLastCol, pos, 3)
                        val secondLastCol = numCols - 2
                        placement.a(0, secondLastCol, pos, 4)
                        placement.a(0, lastCol, pos, 5)
                        placement.a(1, thirdLastCol, pos, 6)
                        placement.a(1, secondLastCol, pos, 7)
                        placement.a(1, lastCol, pos, 8)
                        pos++
                    }
                    // This walks up and to the right by (-2, +2) and places the next codeword at
                    // each in-bounds cell not yet filled. It breaks before stepping outside the
                    // grid, so row and col keep the last position inside.
                    do {
                        placedData = placement.d as ByteArray
                        if (row < numRows && col >= 0 && placedData[row * numCols + col] < 0) {
                            placement.b(row, col, pos)
                            pos++
                        }
                        val nextRow = row - 2
                        val nextCol = col + 2
                        if (nextRow < 0 || nextCol >= numCols) {
                            break
                        }
                        col = nextCol
                        row = nextRow
                    } while (true)
                    // Offsetting the last up-right position by (-1, +5) is the same as taking one
                    // more (-2, +2) step and then moving (+1, +3) to start the down-left sweep.
                    var downRow = row - 1
                    var downCol = col + 5
                    // This walks down and to the left by (+2, -2) under the same rules, stopping
                    // at the last in-bounds position.
                    while (true) {
                        if (downRow >= 0 && downCol < numCols && placedData[downRow * numCols + downCol] < 0) {
                            placement.b(downRow, downCol, pos)
                            pos++
                        }
                        val nextRow = downRow + 2
                        val nextCol = downCol - 2
                        if (nextRow >= numRows || nextCol < 0) {
                            break
                        }
                        downCol = nextCol
                        downRow = nextRow
                    }
                    // The offset (+5, -1) is one more (+2, -2) step followed by (+3, +1), which
                    // gives the start of the next up-right sweep.
                    row = downRow + 5
                    col = downCol - 1
                } while (row < numRows || col < numCols)
                val lastCol = numCols - 1
                val lastRow = numRows - 1
                // If the walk left the bottom-right cell unfilled, it and the cell diagonally
                // up-left of it are both set dark as a fixed pattern.
                if (placedData[lastRow * numCols + lastCol] < 0) {
                    val filled = 1.toByte()
                    placedData[lastRow * numCols + lastCol] = filled
                    placedData[rowBeforeLast * numCols + (numCols - 2)] = filled
                }
                // Build the symbol with alignment patterns around each data region
                val matrixWidth = ecInfo.getHorizontalRegions() * regionWidth
                val matrixHeight = ecInfo.getVerticalRegions() * regionHeight
                // Each region gains one border module on each side. One 8x8 region gives a 10x10
                // symbol, and two 16-wide regions give 2*16+4=36 columns.
                val symbolWidth = ecInfo.getHorizontalRegions() * regionWidth + (ecInfo.getHorizontalRegions() shl 1)
                val symbolHeight = ecInfo.getVerticalRegions() * regionHeight + (ecInfo.getVerticalRegions() shl 1)
                val matrixWithQuietZone = CellGrid(symbolWidth, symbolHeight, 0)
                var symY = 0
                for (y in 0 until matrixHeight) {
                    val regionRow = y % regionHeight
                    // Above each region row, a border row alternates dark and light, starting dark
                    // at x=0.
                    if (regionRow == 0) {
                        var x2 = 0
                        val rowSize = ecInfo.getHorizontalRegions() * regionWidth + (ecInfo.getHorizontalRegions() shl 1)
                        for (x in 0 until rowSize) {
                            matrixWithQuietZone.set(x2, symY, x % 2 == 0)
                            x2++
                        }
                        symY++
                    }
                    var x2 = 0
                    for (x in 0 until matrixWidth) {
                        val regionCol = x % regionWidth
                        // A solid dark column is written before each region's data.
                        if (regionCol == 0) {
                            matrixWithQuietZone.set(x2, symY, true)
                            x2++
                        }
                        matrixWithQuietZone.set(x2, symY, placedData[y * numCols + x].toInt() == 1)
                        val nextX = x2 + 1
                        // After each region's last data column, a border column alternates by row
                        // (dark on even y), so x2 skips two columns here.
                        if (regionCol == regionWidth - 1) {
                            matrixWithQuietZone.set(nextX, symY, y % 2 == 0)
                            x2 += 2
                        } else {
                            x2 = nextX
                        }
                    }
                    val nextY = symY + 1
                    // Below each region's last row, a fully dark row is written, and symY moves
                    // past both that row and the data row.
                    if (regionRow == regionHeight - 1) {
                        var x3 = 0
                        val rowSize = ecInfo.getHorizontalRegions() * regionWidth + (ecInfo.getHorizontalRegions() shl 1)
                        for (x in 0 until rowSize) {
                            matrixWithQuietZone.set(x3, nextY, true)
                            x3++
                        }
                        symY += 2
                    } else {
                        symY = nextY
                    }
                }
                // Scale the symbol into an output of at least 200x200
                val inputWidth = matrixWithQuietZone.width
                val outputWidth = Math.max(200, inputWidth)
                val inputHeight = matrixWithQuietZone.height
                val outputHeight = Math.max(200, inputHeight)
                // Integer division gives a uniform scale that is centred by the padding. A 10x10
                // symbol gets scale 20 and no padding. A 12x12 symbol gets scale 16, fills 192,
                // and has 4 cells of padding on each side.
                val scale = Math.min(outputWidth / inputWidth, outputHeight / inputHeight)
                var paddingLeft = (outputWidth - inputWidth * scale) / 2
                var paddingTop = (outputHeight - inputHeight * scale) / 2
                val output: BitGrid
                // If either side of the symbol is larger than 200, the output is the symbol's own
                // size with no padding. The scale computed above is then 1, because the larger
                // side has an output equal to its input.
                if (200 >= inputHeight && 200 >= inputWidth) {
                    output = BitGrid(200, 200)
                } else {
                    output = BitGrid(inputWidth, inputHeight)
                    paddingLeft = 0
                    paddingTop = 0
                }
                val outputBits = output.bits
                // All bits are cleared explicitly, so only the dark modules set below end up dark.
                for (i in 0 until outputBits.size) {
                    outputBits[i] = 0
                }
                var inputY = 0
                var outputY = paddingTop
                while (inputY < inputHeight) {
                    var outputX = paddingLeft
                    var inputX = 0
                    while (inputX < inputWidth) {
                        // Each dark symbol module becomes a scale-by-scale filled square at its
                        // padded output position.
                        if (matrixWithQuietZone.get(inputX, inputY).toInt() == 1) {
                            output.setRegion(outputX, outputY, scale, scale)
                        }
                        inputX++
                        outputX += scale
                    }
                    inputY++
                    outputY += scale
                }
                return output
            }
        }
    }

    /**
     * The failure is only logged; it is not rethrown, and the failing request is not retried.
     */
    override fun onFailure(exception: Exception) {
        Log.e("OptionalModuleUtils", "Failed to request modules install request", exception)
    }

    /**
     * For type 16 this builds a reference cleaner and starts a background worker over its queue
     * and reference set. Every other type gets a plain component instance.
     */
    override fun create(container: DependencyContainer): Any {
        if (type == 16) {
            val cleaner = ReferenceCleaner()
            val cleanupTask = CleanupTask(6)
            val queue = cleaner.queue
            val references = cleaner.references
            // The cleanup reference is registered in the same reference set the worker is given,
            // so the worker sees it from the start.
            references.add(CleanupReference(cleaner, queue, references, cleanupTask))
            val worker = zd(22, queue, references)
            val thread = Thread(worker, "")
            // Marked as a daemon so this worker thread does not keep the process alive on its own.
            thread.isDaemon = true
            thread.start()
            return cleaner
        } else return ComponentInstance()
    }

    /**
     * Any argument that is not a MutableList throws ClassCastException before anything is cleared.
     */
    override fun clearList(list: Any) {
        (list as MutableList<*>).clear()
    }

    companion object {
        @JvmField
        var sharedInstance: AppHelper? = null

        @JvmField
        var fallbackInstance: AppHelper? = null

        /**
         * The requested size is clamped to the range 4096 to 1048576: 100 becomes 4096, 50000
         * stays 50000, and 2000000 becomes 1048576.
         */
        @JvmStatic
        fun createBuffer(size: Int): BufferPool {
            val maxAllocationSize = Math.min(1048576, Math.max(4096, size))
            val bytePool = BufferPool(ByteArrayPool(), maxAllocationSize)
            return bytePool
        }

        /**
         * The connection is wrapped for Firebase Performance monitoring, set to GET and connected
         * before it is wrapped, so connection failures surface here as IOException.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun openGetConnection(url: String): HttpConnectionWrapper {
            val connection = FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as HttpURLConnection
            connection.requestMethod = "GET"
            connection.connect()
            return HttpConnectionWrapper(connection)
        }

        /**
         * Opens the solver detail screen with the transformed contents, the selected index and the
         * tab type as extras.
         */
        @JvmStatic
        fun startSolverDetail(context: Context, index: Int, contents: ArrayList<*>?, type: PickTab) {
            context.startActivity(Intent(context, SolverDetailActivity::class.java).apply {
                // The transformed items are copied into a new ArrayList so the extra holds its own
                // Serializable list.
                putExtra("KEY_CONTENTS", ArrayList(mapItems(ItemTransform(24), contents) as Collection<*>))
                putExtra("KEY_INDEX", index)
                putExtra("KEY_SOLVER_DETAIL_TYPE", type)
                // For the scan tab, an existing detail activity is brought to the front instead of
                // a new one being stacked.
                if (type == PickTab.SCAN) addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            })
        }

        /**
         * Launches an ad either directly through the parcel's launch info, or by starting the ads
         * activity with the parcel bundled as an extra.
         */
        @JvmStatic
        fun launchAdOverlay(ctx: Context, adOverlay: AdOverlayInfoParcel, clicked: Boolean) {
            // The direct path notifies any listeners present in the parcel and then hands off to
            // the launch helper, returning without building the activity intent.
            if (adOverlay.m == 4 && adOverlay.e == null) {
                val clickListener = adOverlay.d
                if (clickListener != null) {
                    clickListener.onAdClicked()
                }

                val adListener = adOverlay.A
                if (adListener != null) {
                    adListener.J()
                }

                val activity = adOverlay.f.w()
                val launchInfo = adOverlay.c
                // The activity context is used only when the launch info asks for it and an
                // activity is available; otherwise the context passed in is used.
                val callerContext: Context =
                    if (launchInfo != null && launchInfo.useActivityContext && activity != null) activity else ctx
                val launchListener = if (launchInfo != null) launchInfo.launchListener else null
                ErrorConsumer.launchAdIntent(callerContext, launchInfo, adOverlay.k, launchListener)
                return
            }
            val intent = Intent()
            intent.setClassName(ctx, "com.google.android.gms.ads.AdActivity")
            intent.putExtra("com.google.android.gms.ads.internal.overlay.useClientJar", adOverlay.o.f)
            intent.putExtra("shouldCallOnOverlayOpened", clicked)
            // The parcel is wrapped in its own Bundle and placed under the same key that is used
            // for the extra.
            val overlayBundle = Bundle(1)
            overlayBundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", adOverlay)
            intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", overlayBundle)
            // Starting an activity from a context that is not an Activity needs an extra flag,
            // which is added here.
            if (ctx !is Activity) {
                intent.addFlags(268435456)
            }
            ActivityStarter.start(ctx, intent)
        }
    }
}
