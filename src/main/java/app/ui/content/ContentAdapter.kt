/*
 * Drives one RecyclerView in one of three modes fixed by the constructor used: answer pages in web
 * views, picked contents, or scan results. Each constructor sets a listener, a source value and a
 * selection whose runtime type depends on the mode. Every adapter method branches on mode and
 * casts these shared fields to match. In mode 0 the selection set collects ids of loaded answer
 * pages, which ContentWebViewClient reads to end the loading state. Mode 1 reads the selection as
 * a map of highlighted ids, and mode 2 uses it both as a page label and as the switch between the
 * source list and items.
 */
package app.ui.content

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.model.ContentModel
import com.jalbevan.giaibai.model.OutbookInAppAnswerModel
import com.jalbevan.giaibai.model.ScanModel
import com.jalbevan.giaibai.model.enums.ContentTypeEnum
import com.jalbevan.giaibai.model.enums.StatusEnum
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.databinding.AnswerItemBinding as AnswerDetailBinding
import app.databinding.ContentPageBinding
import app.databinding.TextOnlyBinding
import app.databinding.ScanItemBaseBinding
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.scan.result.ScanMode
import app.data.repository.ItemClickListener
import app.data.repository.ClickListener2 as ScanItemListener
import app.model.content.PickTab
import app.support.ActivityUtils
import app.scan2.ItemHolder
import app.action.ScanItemClickHandler
import app.pick.ContentItemClickHandler
import content.pick.TypedPickHolder
import content.pick.PickHolder
import app.work2.TaskDispatcher
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashSet

// mode: 0 = answer pages, 1 = picked contents, 2 = scan results
class ContentAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Scan-result mode starts with an empty source list and an empty selection string, so the
	 * count and binding read from sourceType until a non-empty selection is set.
	 */
	constructor(
		listener: ScanItemListener
	) {
		this.mode = 2
		this.listener = listener
		this.sourceType = ArrayList<Any>()
		this.selection = ""
	}

	/**
	 * Picked-content mode leaves selection null, which bindContent treats as nothing highlighted;
	 * the tab is handed on to each exercise holder.
	 */
	constructor(
		onItemClickListener: ItemClickListener,
		typeType: PickTab
	) {
		this.mode = 1
		this.listener = onItemClickListener
		this.sourceType = typeType
	}

	/**
	 * Answer mode starts an empty set that fills with ids of answers whose web views finished
	 * loading.
	 */
	constructor(
		listener: TaskDispatcher,
		fromType: ScanMode
	) {
		this.mode = 0
		this.listener = listener
		this.sourceType = fromType
		selection = LinkedHashSet<Any?>()
	}

	/**
	 * Read by every switch below to pick the count, layout and binding path.
	 */
	val mode: Int
	/**
	 * Its runtime type follows the mode (TaskDispatcher, ItemClickListener or ClickListener2), and
	 * the casts in these files rely on that pairing.
	 */
	val listener: Any
	val sourceType: Serializable?
	val items = ArrayList<Any>()
	/**
	 * Holds a LinkedHashSet in mode 0, a HashMap or null in mode 1 and a String in mode 2.
	 */
	var selection: Serializable? = null

	override fun getItemCount(): Int {
		return when (mode) {
			1 -> items.size
			// An empty selection string counts the whole source list and any other value counts
			// items, so a source of 10 results with 3 items gives 10 or 3 rows.
			2 -> (if ((selection as String).isEmpty()) sourceType as ArrayList<*> else items).size
			else -> items.size
		}
	}

	override fun getItemViewType(position: Int): Int {
		return when (mode) {
			// The content type's value doubles as the view type, which lets onCreateViewHolder
			// choose the exercise layout.
			1 -> (items[position] as ContentModel).contentType.value
			2, 0 -> super.getItemViewType(position)
			else -> super.getItemViewType(position)
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val listener = this.listener
		return when (mode) {
			1 -> {
				listener as ItemClickListener
				// Only exercises get the typed holder with the tab; every other content type uses
				// the text-only layout.
				if (viewType == ContentTypeEnum.EXERCISE.value) {
					val binding = DataBindingUtil.inflate<ContentPageBinding>(
						LayoutInflater.from(parent.context),
						R.layout.content_page,
						parent,
						false
					)
					return TypedPickHolder(this, binding, listener, sourceType as PickTab)
				} else {
					val binding = DataBindingUtil.inflate<TextOnlyBinding>(
						LayoutInflater.from(parent.context),
						R.layout.item_pick_theory,
						parent,
						false
					)
					return PickHolder(this, binding, listener)
				}
			}

			2 -> {
				val binding = DataBindingUtil.inflate<ScanItemBaseBinding>(
					LayoutInflater.from(parent.context),
					R.layout.item_search,
					parent,
					false
				)
				listener as ScanItemListener
				return ItemHolder(this, binding, listener)
			}

			else -> {
				val binding = DataBindingUtil.inflate<AnswerDetailBinding>(
					LayoutInflater.from(parent.context),
					R.layout.answer_detail,
					parent,
					false
				)
				return ContentItemViewHolder(this, binding)
			}
		}
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		when (mode) {
			1 -> bindContent(holder, position)
			2 -> {
				holder as ItemHolder
				// Uses the same switch between source list and items as getItemCount, so the two
				// must stay in step.
				val holder1 =
					if ((selection as String).isEmpty()) sourceType as ArrayList<ScanModel> else items
				val item = holder1[position] as ScanModel
				val itemView = holder.itemView
				val adapter = holder.adapter
				if (ActivityUtils.isValid(itemView.context)) {
					// The corner radius is 6 scaled by density over the 160 dpi baseline, so on a
					// 480 dpi screen it is 480 / 160 * 6 = 18 pixels.
					Glide.with(itemView).load(
						itemView.context.getString(
							R.string.document_image_url,
							item.document?.imageLink
						)
					).placeholder(R.drawable.no_photo)
						.diskCacheStrategy(DiskCacheStrategy.NONE).transform(
							CenterCrop(),
							RoundedCorners(
								(itemView.context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_MEDIUM * 6F).toInt()
							)
						).into(holder.binding.ivThumbnail)
				}
				// Disabled documents stay clickable but are drawn at 20% opacity.
				itemView.alpha =
					if (item.document?.status == StatusEnum.DISABLE) 0.2F else 1F
				holder.binding.item = item
				// A positive suggested page wins; otherwise the label shows the selection string.
				if (item.suggestPage > 0)
					holder.binding.tvPage.text = "Trang ${item.suggestPage}"
				else
					holder.binding.tvPage.text = "Trang ${adapter.selection as String}"
				itemView.setOnClickListener(ScanItemClickHandler(19, holder, item))
				// Applies the binding now instead of on the next frame, so a recycled row does not
				// briefly show its old item.
				holder.binding.executePendingBindings()
			}

			else -> bindAnswer(holder, position)
		}
	}

	/**
	 * The web view client records this answer's id once its page finishes, and that is how the
	 * whole list leaves the loading state.
	 */
	private fun bindAnswer(h: RecyclerView.ViewHolder, position: Int) {
		h as ContentItemViewHolder
		val answer = items[position] as OutbookInAppAnswerModel
		// True for every source mode except SCAN.
		h.binding.isNotScan = h.adapter.sourceType != ScanMode.SCAN
		h.binding.webView.loadContent(answer.content, answer.attachments)
		h.binding.webView.apply {
			isLongClickable = true
			isHapticFeedbackEnabled = true
		}
		h.binding.setPosition(h.adapterPosition)
		h.binding.webView.webViewClient = ContentWebViewClient(h.adapter, answer)
		// Code 0 sends the answer as text and code 1 as a snapshot image, as handled in
		// ItemActionListener.
		h.binding.btnSendText.setOnClickListener(ItemActionListener(h.adapter, h, 0))
		h.binding.btnSendImage.setOnClickListener(ItemActionListener(h.adapter, h, 1))
		h.binding.executePendingBindings()
	}

	/**
	 * Both holder kinds tint the row when the selection map holds the item's id and attach a click
	 * handler; they differ in how the name is shown and in the code passed to
	 * ContentItemClickHandler.
	 */
	private fun bindContent(h: RecyclerView.ViewHolder, position: Int) {
		if (h is TypedPickHolder) {
			val item = items[position] as ContentModel
			val adapter = h.adapter
			val selection = adapter.selection as HashMap<*, *>?
			if (selection != null && selection.containsKey(item.id))
				h.itemView.setBackgroundColor(ContextCompat.getColor(h.itemView.context, R.color.ColorPrimaryTranslate_10))
			else
				h.itemView.setBackgroundColor(ContextCompat.getColor(h.itemView.context, R.color.white))
			h.binding.item = item
			h.binding.setType(h.type)
			val spanString = SpannableString(item.displayName)
			// Bolds everything before the last dot: for "Lesson 2. Sets" the dot is at index 8, so
			// characters 0 to 7 turn bold; with no dot the span is empty, and a null name gives
			// index 0.
			val lastIndex = item.displayName?.lastIndexOf(".") ?: 0
			spanString.setSpan(
				StyleSpan(Typeface.BOLD), 0, if (lastIndex == -1) 0 else lastIndex,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
			)
			h.binding.tvName.text = spanString
			h.itemView.setOnClickListener(
				ContentItemClickHandler(adapter, h, item, 3)
			)
			h.binding.executePendingBindings()
		} else if (h is PickHolder) {
			val item = items[position] as ContentModel
			val adapter = h.adapter
			val selection = adapter.selection as HashMap<*, *>?
			if (selection != null && selection.containsKey(item.id))
				h.itemView.setBackgroundColor(ContextCompat.getColor(h.itemView.context, R.color.ColorPrimaryTranslate_10))
			else
				h.itemView.setBackgroundColor(ContextCompat.getColor(h.itemView.context, R.color.white))
			h.binding.tvName.text = item.name
			h.itemView.setOnClickListener(
				ContentItemClickHandler(adapter, h, item, 4)
			)
		}
	}


	/** Mode 0: ids of the answer pages that finished loading. */
	val trackedItems: LinkedHashSet<Any?>
		get() = selection as LinkedHashSet<Any?>
}
