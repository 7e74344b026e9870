/*
 * One class plays many unrelated roles: code is a tag set by the constructor, and data and count
 * hold the state of that role, which each method casts to the type it expects. The roles include a
 * ban-confirmation listener, bottom-sheet accessibility commands, a Glide Bitmap-to-bytes
 * transcoder, an AlertDialog2 builder, media codec queries, a sparse-array cursor, a progress
 * bitmask, a varint reader and a shingle hash encoder. Only perform branches on code. Any other
 * method called on an instance whose data is of another type fails with ClassCastException.
 * Depending on the role, count serves as a counter, bitmask, cursor, quality, codec list kind or
 * size.
 */
package app.events

import androidx.core.view.accessibility.AccessibilityViewCommand
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.util.Base64
import android.util.Base64OutputStream
import android.util.JsonWriter
import android.util.SparseArray
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.AbsListView
import android.widget.ListAdapter
import android.widget.ListView as RecycleListView
import app.base.LoadingFragment
import app.data.repository.ConfirmListener
import app.dialog.AdapterImpl
import app.dialog.AlertDialog2
import app.dialog.DialogParams
import app.dialog.ItemClickListener
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import app.report.ForwardingCallback
import app.report.ThrowableHandler
import app.report.UnlockResultConsumer
import app.report.UserBanFragment
import app.repository.UserRepository
import com.bumptech.glide.load.resource.bytes.BytesResource
import com.google.android.gms.internal.ads.C2_2
import com.google.android.gms.internal.ads.DB
import com.google.android.gms.internal.ads.J0_2
import com.google.android.gms.internal.ads.To
import com.google.android.gms.internal.ads.c_2
import com.google.android.gms.internal.ads.cc_2
import com.google.android.gms.internal.ads.dc_2
import com.google.android.gms.internal.ads.l4_2
import com.google.android.gms.internal.ads.m4_2
import com.google.android.gms.internal.ads.m_2
import com.google.android.gms.internal.ads.tq
import com.google.android.gms.internal.ads.xC
import com.google.android.gms.internal.ads.y2_2
import com.google.android.gms.internal.ads.y9_2
import com.google.android.gms.internal.ads.zd
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jalbevan.giaibai.model.request.BanRequest
import com.jalbevan.giaibai.view.custom.ViewPagerBottomSheetBehavior
import encoding.Encoding
import encoding.PlanJsonResponse
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.Locale
import java.util.PriorityQueue

/**
 * Multi-purpose holder; [code] selects which role an instance plays.
 */
class TaggedHolder :
    ConfirmListener,
    AccessibilityViewCommand,
    cc_2,
    Continuation<Any?, Any?>,
    DB,
    ResourceTranscoder<Bitmap, ByteArray>
{

    @JvmField
    var code: Int = 0
    @JvmField
    var data: Any? = null
    @JvmField
    var count = 0

    /**
     * Sets only the tag and leaves data null and count 0. createDefault uses this form with code
     * 6.
     */
    constructor(code: Int, marker: Char) {
        this.code = code
    }

    /**
     * Sets the same three fields as the next constructor, which takes its first two arguments in
     * the other order.
     */
    constructor(count: Int, data: Any?, code: Int) {
        this.code = code
        this.count = count
        this.data = data
    }

    constructor(data: Any?, count: Int, code: Int) {
        this.code = code
        this.data = data
        this.count = count
    }

    /**
     * Code 14: count becomes 1 when either flag is true and 0 only when both are false, so (false,
     * true) gives 1.
     */
    constructor(report: Boolean, isByUser: Boolean) {
        code = 14
        count = if (report || isByUser) {
            1
        } else {
            0
        }
    }

    /**
     * Code 8 pairs count with an l4_2 built from 2, which is the data create casts to.
     */
    constructor(count: Int) {
        code = 8
        data = l4_2(2)
        this.count = count
    }

    // The code picks the starting data. 15 uses count -1 as "no cursor yet" for valueAt. 18 makes
    // transcode write JPEG at quality 100. Codes not listed get ten progress slots for
    // pushProgress.
    constructor(code: Int, marker: Byte) {
        this.code = code
        when (code) {
            // Code 7 prepares the buffer that readVarint reads through, and code 11 the 32-slot
            // array that get reads.
            7 -> data = To(8)
            11 -> data = LongArray(32)
            15 -> {
                data = SparseArray<Any>()
                count = -1
            }
            16 -> count = 0
            18 -> {
                data = Bitmap.CompressFormat.JPEG
                count = 100
            }
            else -> data = IntArray(10)
        }
    }

    /**
     * Resolves a theme for id 0 and passes it as resId, so the next constructor resolves a theme
     * again from that value.
     */
    constructor(context: Context) : this(context, AlertDialog2.resolveDialogTheme(context, 0))

    /**
     * Code 17: data becomes DialogParams whose context is wrapped in the resolved theme, while
     * count keeps the given resId, which createDialog passes to AlertDialog2.
     */
    constructor(context: Context, resId: Int) {
        code = 17
        data = DialogParams(ContextThemeWrapper(context, AlertDialog2.resolveDialogTheme(context, resId)))
        count = resId
    }

    override fun onConfirm() {
        val fragment = (data as UserBanFragment)
        val viewModel = fragment.viewModel
        val reasonAdapter = fragment.reasonAdapter
        // Only reasons with isCheck set contribute their ids to the request.
        val toIntList = reasonAdapter.items.filter { it.isCheck }.mapTo(ArrayList()) { it.id }

        // With no userModel nothing happens, not even the loading indicator. Otherwise count
        // becomes the first BanRequest field, and a missing reason text or flag becomes "" or
        // false.
        viewModel.userModel?.let { userModel ->
            (viewModel.getNavigator() as LoadingFragment).showLoading()

            val single = (viewModel.lazyHolder.value as UserRepository)
                .banUser(
                    userModel.id.toString(), BanRequest(
                        count,
                        toIntList,
                        (viewModel.banReasonText.value as String?) ?: "",
                        (viewModel.loadingFlag.value as Boolean?) ?: false,
                        (viewModel.visibleFlag.value as Boolean?) ?: false
                    )
                )
            val onSuccess = UnlockResultConsumer(viewModel, 0)
            val onError = ThrowableHandler(viewModel, 0)
            val errorConsumer = ForwardingCallback(onError, 0)
            val observer = ConsumerSingleObserver(onSuccess, errorConsumer)
            single.subscribe(observer)
            // After subscribing, the observer is added to the view model's disposables, so it is
            // held with the model's other subscriptions.
            viewModel.disposables.add(observer)
        }
    }

    /**
     * Only feature is checked against the capabilities, and mimeType is ignored.
     */
    override fun a(feature: String, mimeType: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean {
        return capabilities.isFeatureSupported(feature)
    }

    /**
     * The first call fills data with MediaCodecList(count).codecInfos, so count must be a
     * MediaCodecList kind such as REGULAR_CODECS. index is not range-checked.
     */
    override fun b(index: Int): MediaCodecInfo {
        if ((data as Array<MediaCodecInfo>?) == null) {
            data = MediaCodecList(count).codecInfos
        }
        return (data as Array<MediaCodecInfo>)[index]
    }

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        when (code) {
            // Code 5 treats data as a BottomSheetBehavior and any other code as a
            // ViewPagerBottomSheetBehavior. Both receive count as the target state, and the
            // command always reports it was handled.
            5 -> {
                (data as BottomSheetBehavior<*>).setState(count)
            }
            else -> {
                (data as ViewPagerBottomSheetBehavior<*>).setState(count)
            }
        }

        return true
    }

    /**
     * Like a, but asks whether the feature is required rather than supported.
     */
    override fun d(feature: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean {
        return capabilities.isFeatureRequired(feature)
    }

    override fun transcode(data: Resource<Bitmap>, options: Options): Resource<ByteArray> {
        val byteArrayOutputStream = ByteArrayOutputStream()
        // The parameter named data shadows the field, so this.data supplies the format and count
        // the quality (JPEG and 100 for code 18).
        data.get().compress(this.data as Bitmap.CompressFormat, count, byteArrayOutputStream)
        // The source resource is recycled before returning, so its bitmap must not be used after
        // transcode.
        data.recycle()
        return BytesResource(byteArrayOutputStream.toByteArray())
    }

    fun build(): PlanJsonResponse {
        // Pairs count with data cast to Encoding. createDefault gives 0 and Encoding.DEFAULT.
        return PlanJsonResponse(count, data as Encoding)
    }

    @Throws(IOException::class)
    override fun g(writer: JsonWriter) {
        // The writer must already be inside an open object, because this starts with name(). The
        // "firstline" object holds count as "code", and whatever dc_2.e writes lands inside
        // "params" before it is closed.
        writer.name("params").beginObject()
        writer.name("firstline").beginObject()
        writer.name("code").value(count.toLong())
        writer.endObject()
        dc_2.e(writer, data as Map<*, *>)
        writer.endObject()
    }

    fun createDialog(): AlertDialog2 {
        val params = data as DialogParams

        val alertDialog = AlertDialog2(params.context, count)
        val alertController = alertDialog.controller

        // A custom title view takes the place of message and icon. Without one, the message and
        // icon are set on the controller and also pushed into its views if those already exist,
        // and the icon view is made visible.
        params.customTitleView?.also {
            alertController.customTitleView = it
        } ?: kotlin.run {
            params.message?.let { message ->
                alertController.message = message

                alertController.messageView?.let { textView -> textView.text = message }
            }
            params.icon?.let { icon ->
                alertController.icon = icon

                alertController.iconView?.let { imageView ->
                    imageView.visibility = View.VISIBLE
                    imageView.setImageDrawable(icon)
                }
            }
        }

        params.positiveButtonText?.let {
            alertController.setButton(
                DialogInterface.BUTTON_POSITIVE, it, params.positiveButtonListener
            )
        }
        params.negativeButtonText?.also {
            alertController.setButton(DialogInterface.BUTTON_NEGATIVE, it, null)
        }

        // A list is built only when an adapter was supplied, inflated from the controller's
        // listLayout. Item clicks are wired only when onClickListener is set, and single-choice
        // params switch the list to CHOICE_MODE_SINGLE.
        if (params.adapter != null) {
            val listView =
                params.inflater.inflate(alertController.listLayout, null) as RecycleListView
            val adapter = params.adapter ?: AdapterImpl(
                params.context,
                if (params.isSingleChoice) alertController.singleChoiceLayout else alertController.multiChoiceLayout,
                android.R.id.text1,
                null
            )

            alertController.listAdapter = adapter as ListAdapter
            alertController.checkedItem = params.checkedItem

            if (params.onClickListener != null) {
                listView.onItemClickListener = ItemClickListener(params, alertController)
            }

            if (params.isSingleChoice) {
                listView.choiceMode = AbsListView.CHOICE_MODE_SINGLE
            }

            alertController.listView = listView
        }

        params.view?.let {
            // A custom view is shown without the controller's own padding.
            alertController.customViewFrame = it
            alertController.useCustomViewPadding = false
        }

        // Cancelable and cancel-on-touch-outside are always on, and the cancel and dismiss
        // listeners are cleared whatever params holds. Only a key listener from params is applied.
        alertDialog.setCancelable(true)
        alertDialog.setCanceledOnTouchOutside(true)
        alertDialog.setOnCancelListener(null)
        alertDialog.setOnDismissListener(null)

        params.onKeyListener?.let {
            alertDialog.setOnKeyListener(it)
        }

        return alertDialog
    }

    override fun j(): Boolean {
        return true
    }

    /**
     * Shares the instance lock with decrementAndRun, so concurrent increments and decrements on
     * one holder don't lose updates.
     */
    @Synchronized
    fun increment() {
        count++;
    }

    fun isInfoSet(flag: Int): Boolean {
        // Tests the bit that pushProgress sets: after pushProgress(3, s), count has 8 set and
        // isInfoSet(3) is true. Kotlin's Int shl uses only the low five bits of the distance, so
        // flag 32 tests bit 0.
        return (count and (1 shl flag)) != 0
    }

    @Synchronized
    fun decrementAndRun() {
        // data, cast to zd, runs on every call that leaves count at or below zero, not only the
        // first. With count 2, the first call leaves 1, and the second reaches 0 and runs it. Null
        // data is skipped.
        count--
        if (count <= 0) {
            (data as zd?)?.run()
        }
    }

    fun pushProgress(position: Int, step: Int) {
        val array = data as IntArray
        // Positions past the array, which holds ten slots with the byte constructor's default, are
        // ignored. Otherwise the step is stored and the matching bit of count marks the slot as
        // filled.
        if (position >= array.size) {
            return
        }
        count = count or (1 shl position)
        array[position] = step
    }

    /**
     * Returns the value whose key is the greatest one not above [target], moving the cached
     * position from the last lookup.
     */
    fun valueAt(target: Int): Any? {
        // count is the cursor kept between calls, and the -1 from code 15 starts it at 0. The
        // loops walk back while the cursor's key exceeds target, then forward while the next key
        // is still at most target. With keys 10, 20, 30, cursor 0 and target 25, the cursor ends
        // at 1 and the value for 20 comes back. A target below every key returns the first value.
        if (count == -1) {
            count = 0
        }
        val array = data as SparseArray<*>
        while (count > 0 && target < array.keyAt(count)) {
            count--
        }
        while (count < array.size() - 1 && target >= array.keyAt(count + 1)) {
            count++
        }
        return array.valueAt(count)
    }

    fun create(hashes: ArrayList<String>): String {
        val hashBuilder = StringBuilder()
        // Each hash is lower-cased with Locale.US and ends in a newline. A hash that contains
        // newlines splits into several lines.
        for (i in hashes.indices) {
            hashBuilder.append(hashes[i].lowercase(Locale.US)).append('\n')
        }
        val tokens = hashBuilder.toString().split("\n".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // Trailing empty lines are dropped, so an empty list or only empty strings returns ""
        // before any encoding.
        if (tokens.isEmpty()) {
            return ""
        }

        val outputStream = ByteArrayOutputStream(4096)
        val base64OutputStream = Base64OutputStream(outputStream, Base64.NO_WRAP or Base64.URL_SAFE)
        val comparator = xC(11)
        // count is the queue's initial capacity and is also passed to m_2.T for each candidate.
        // PriorityQueue throws IllegalArgumentException when count is below 1.
        val topK = PriorityQueue(count, comparator)

        for (tokensIdx in tokens.indices) {
            val tokenized = m_2.D(tokens[tokensIdx], false)
            if (tokenized.isEmpty()) {
                continue
            }
            val tokenCount = tokenized.size
            val topCount = count
            // A line of fewer than six tokens yields one hash over all its tokens. A longer line
            // yields one per six-token window, so eight tokens give windows starting at 0, 1 and
            // 2.
            if (tokenCount < 6) {
                m_2.T(
                    topCount,
                    m_2.Y(tokenized, tokenCount),
                    m_2.y(0, tokenized, tokenCount),
                    tokenCount,
                    topK
                )
                continue
            }
            var hash = m_2.Y(tokenized, 6)
            m_2.T(topCount, hash, m_2.y(0, tokenized, 6), 6, topK)
            for (i in 1 until tokenized.size - 6 + 1) {
                val removedWord = m_2.d(tokenized[i - 1])
                val addedWord = m_2.d(tokenized[i + 6 - 1])
                val shingle = m_2.y(i, tokenized, 6)
                // All arithmetic stays modulo 1073807359. Adding the modulus before subtracting
                // the outgoing word's term keeps the value non-negative, and each product of a
                // reduced value and 16785407 stays well within Long range.
                val power = m_2.e(5, 16785407L)
                // Rolling hash: drop the first word of the six-word window and append the next one.
                val shifted = (hash + 1073807359L - (removedWord + 2147483647L) % 1073807359L * power % 1073807359L) %
                        1073807359L * 16785407L % 1073807359L
                hash = ((addedWord + 2147483647L) % 1073807359L + shifted) % 1073807359L
                m_2.T(topCount, hash, shingle, tokenized.size, topK)
            }
        }

        // A PriorityQueue iterator does not follow priority order, so hashes are encoded in the
        // heap's internal order. An IOException stops the remaining writes.
        for (hashResult in topK) {
            try {
                val hashBytes = (data as l4_2).c1((hashResult as m4_2).b)
                base64OutputStream.write(hashBytes)
            } catch (e1: IOException) {
                y9_2.m("Error while writing hash to byteStream", e1)
                break
            }
        }

        try {
            // Closing the Base64 stream flushes its last partial group, so it must come before
            // outputStream is read. The output is URL-safe, has no line breaks and keeps '='
            // padding.
            base64OutputStream.close()
        } catch (e1: IOException) {
            y9_2.m("HashManager: Unable to convert to Base64.", e1)
        }
        try {
            // Closing a ByteArrayOutputStream has no effect, and toString decodes the encoded
            // bytes with the platform default charset. The final "" is reached only if that close
            // reports an IOException.
            outputStream.close()
            return outputStream.toString()
        } catch (e2: IOException) {
            y9_2.m("HashManager: Unable to convert to Base64.", e2)
        } catch (e: Throwable) {
            throw e
        }
        return ""
    }

    fun get(index: Int): Long {
        // count is the number of valid entries, separate from the array length of 32 set by code
        // 11. With count 0, get(0) throws "Invalid index 0, size is 0".
        if (index < 0 || index >= count) {
            throw IndexOutOfBoundsException("Invalid index " + index + ", size is " + count)
        }
        return (data as LongArray)[index]
    }

    @Throws(IOException::class)
    fun readVarint(input: c_2): Long {
        val buffer = data as To
        val firstBuffer = buffer.a
        var i = 0
        input.h(firstBuffer, 0, 1, false)
        val firstByte = buffer.a[0].toInt() and 0xff
        // A zero first byte has no length marker, so the method returns Long.MIN_VALUE without
        // changing count.
        if (firstByte != 0) {
            // The position of the first set bit gives the number of bytes that follow.
            var mask = 128
            var extraBytes = 0
            while ((firstByte and mask) == 0) {
                mask = mask shr 1
                extraBytes++
            }
            // Mask out the length descriptor.
            var result = (firstByte and mask.inv()).toLong()

            // Read the rest.
            input.h(buffer.a, 1, extraBytes, false)
            // The following bytes are shifted in big-endian below the earlier bits. For 0x41 then
            // 0x02, the mask is 0x40, the first byte leaves 1, and the result is (1 shl 8) + 2 =
            // 258.
            while (i < extraBytes) {
                val bytes = buffer.a
                i++
                result = (bytes[i].toInt() and 0xff) + (result shl 8)
            }
            // count keeps a running total of bytes consumed across calls: the marker byte plus
            // extraBytes, so the 258 example adds 2.
            count = extraBytes + 1 + count
            return result.toLong()
        }
        return java.lang.Long.MIN_VALUE
    }

    override fun then(task: Task<Any?>): Any? {
        val succeeded: Boolean
        // Only a successful task builds a J0_2 from its result and a payload taken from data, sets
        // its b to count, calls d() and returns true. A failed task returns false and does nothing
        // else.
        if (task.isSuccessful) {
            val result = task.result as tq
            val payload = ((data as y2_2).b() as C2_2).e()
            val logEvent = J0_2(result, payload)
            logEvent.b = count
            logEvent.d()
            succeeded = true
        } else {
            succeeded = false
        }
        return succeeded
    }

    override fun zza(): Int {
        // Uses the same lazily built codec array as b, so whichever runs first creates it and the
        // other reuses it.
        if ((data as Array<MediaCodecInfo>?) == null) {
            data = MediaCodecList(count).codecInfos
        }
        return (data as Array<MediaCodecInfo>).size
    }

    companion object {
        @JvmStatic
        fun createDefault(): TaggedHolder {
            // Code 6 with Encoding.DEFAULT as data and count 0, which is what build() reads into a
            // PlanJsonResponse.
            val holder = TaggedHolder(6, '\u0000')
            holder.data = Encoding.DEFAULT
            return holder
        }
    }
}
