/*
 * Shows one kind of row per adapter instance, chosen once by the viewType given at construction:
 * PhotoSelected rows (0), String labels (1), ContentModel cards (2), SuggestModel rows (3),
 * ScanModel rows (4), and GiftCodeModel rows for any other value. The listener constructors set
 * viewType 2 to 5 with an empty list, while the bare Int constructor leaves items and listener for
 * the caller to assign. onCreateViewHolder and onBindViewHolder both switch on the stored
 * viewType, so every position gets the same holder kind and items must hold the model type that
 * kind casts to. updateData swaps in a whole new list and redraws every row.
 */
package app.adapter3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import app.data.repository.ContentListener
import app.data.repository.GiftCodeListener
import app.data.repository.ScanListener
import app.data.repository.SuggestListener
import app.databinding.GiftCodeBaseBinding
import app.databinding.GiftCodeItemBinding
import app.databinding.ImageTextBinding
import app.databinding.ImageTextPairBinding
import app.databinding.InfoCardBinding
import app.databinding.PhotoItemBinding
import app.databinding.TextLabelBinding
import app.ui.holder.CardViewHolder
import app.holder.ContentPresenter
import app.holder.ScanPresenter
import app.holder.SuggestPresenter
import app.holder.TypedHandler
import app.adapter3.PhotoViewHolder as TicketViewHolder
import app.support.ActivityUtils
import app.adapter4.MultiPurposeHolder
import app.ui.DateUtils
import app.ui.adapter.ItemClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.model.ContentModel
import com.jalbevan.giaibai.model.GiftCodeModel
import com.jalbevan.giaibai.model.PhotoSelected
import com.jalbevan.giaibai.model.ScanModel
import com.jalbevan.giaibai.model.SuggestModel
import com.jalbevan.giaibai.model.enums.ContentTypeEnum

import java.util.Calendar

class ContentListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Lateinit: filled by the listener constructors or by updateData; after the Int-only
     * constructor, reading it, even through getItemCount, before a list is supplied throws
     * UninitializedPropertyAccessException.
     */
    lateinit var items: ArrayList<Any>

    /**
     * Cast in onCreateViewHolder to the type each kind expects: TypedHandler for 0,
     * MultiPurposeHolder for 1 and the matching listener for 2 to 4. A mismatched value, or null
     * for kinds 0 and 1, fails the cast. The gift-code kind never reads it.
     */
    var listener: Any? = null

    /**
     * Fixed for the adapter's lifetime; this field, not RecyclerView's per-position view type,
     * selects both the holder and the bind branch.
     */
    val viewType: Int

    constructor(viewType: Int) : super() {
        this.viewType = viewType
    }

    /**
     * Each listener constructor pairs its listener type with the kind whose holder casts to it, so
     * kind 2 always receives a ContentListener, kind 3 a SuggestListener and so on.
     */
    constructor(listener: ContentListener) : this(2) {
        this.listener = listener
        items = ArrayList()
    }

    constructor(listener: SuggestListener) : this(3) {
        this.listener = listener
        items = ArrayList()
    }

    constructor(listener: ScanListener) : this(4) {
        this.listener = listener
        items = ArrayList()
    }

    constructor(listener: GiftCodeListener) : this(5) {
        this.listener = listener
        items = ArrayList()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Switches on the adapter's field and ignores the viewType parameter, so every holder this
        // adapter creates is of the same kind.
        when (this.viewType) {
            0 -> {
                val binding = DataBindingUtil.inflate<PhotoItemBinding>(
                    LayoutInflater.from(parent.context),
                    2131558592, parent, false
                )
                return TicketViewHolder(binding, listener as TypedHandler)
            }
            1 -> {
                val binding = DataBindingUtil.inflate<TextLabelBinding>(
                    LayoutInflater.from(parent.context),
                    2131558603, parent, false
                )
                return TextViewHolder(binding, listener as MultiPurposeHolder)
            }
            2 -> {
                val binding = DataBindingUtil.inflate<InfoCardBinding>(
                    LayoutInflater.from(parent.context),
                    2131558586, parent, false
                )
                return ContentPresenter(binding, listener as ContentListener)
            }
            3 -> {
                val binding = DataBindingUtil.inflate<ImageTextBinding>(
                    LayoutInflater.from(parent.context),
                    2131558602, parent, false
                )
                return SuggestPresenter(binding, listener as SuggestListener)
            }
            4 -> {
                val binding = DataBindingUtil.inflate<ImageTextPairBinding>(
                    LayoutInflater.from(parent.context),
                    2131558604, parent, false
                )
                return ScanPresenter(binding, listener as ScanListener)
            }
            else -> {
                val binding = DataBindingUtil.inflate<GiftCodeBaseBinding>(
                    LayoutInflater.from(parent.context),
                    2131558583, parent, false
                )
                // Receives the adapter itself rather than the listener; the gift-code bind later
                // reads codeHolder.adapter for its click handler.
                return CardViewHolder(this, binding)
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        when (viewType) {
            0 -> bindPhotoHolder(holder, position)
            1 -> bindTextHolder(holder, position)
            2 -> {
                val contentHolder = holder as ContentPresenter
                val contentModel = items[position] as ContentModel
                // The image load is skipped when isContextValid rejects the row's context; the
                // text fields below are still set.
                if (ActivityUtils.isContextValid(holder.itemView.context)) {
                    // The URL is the endpoint string formatted with the document's image link.
                    // Corners are 6 dp turned into pixels through densityDpi / 160, e.g. 480 dpi
                    // gives 480 / 160 × 6 = 18 px, truncated by toInt().
                    Glide.with(holder.itemView)
                        .load(holder.itemView.context.getString(R.string.endpoint, contentModel.document?.imageLink))
                        .placeholder(R.drawable.image_placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(
                            CenterCrop(),
                            RoundedCorners(
                                (holder.itemView.context.resources.displayMetrics.densityDpi.toFloat() / 160 * 6.0f).toInt()
                            )
                        )
                        .into(contentHolder.binding.icon)
                }

                // Only THEORETICS content gets the content subtitle colour; every other
                // contentType value gets the exam colour.
                contentHolder.binding.subtitleText.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        if (contentModel.contentType == ContentTypeEnum.THEORETICS) R.color.colorSubtitleTextContent else R.color.colorSubtitleTextExam
                    )
                )

                // EXERCISE rows show displayName; all other types show name.
                contentHolder.binding.subtitleText.text = if (contentModel.contentType == ContentTypeEnum.EXERCISE)
                    contentModel.displayName else
                    contentModel.name

                // Relative time between the item's dataTime and now, both passed as strings; now
                // is formatted with the same isoFormat, and a null dataTime is passed as an empty
                // string.
                contentHolder.binding.titleText.text = DateUtils.timeAgo(
                    contentModel.dataTime ?: "",
                    DateUtils.isoFormat.format(Calendar.getInstance().time)
                )

                // THEORETICS rows show a fixed label in place of a page; all others show the page
                // number, e.g. pageNumber 12 gives "Trang 12".
                contentHolder.binding.valueText.text = if (contentModel.contentType == ContentTypeEnum.THEORETICS)
                    "Lý thuyết"
                else
                    "Trang ${contentModel.pageNumber}"

                // The click handler carries code 13 with the holder and model; each row kind in
                // this adapter passes its own code (12, 13, 15, 16, 20).
                contentHolder.itemView.setOnClickListener(
                    ItemClickListener(
                        13,
                        contentHolder,
                        contentModel
                    )
                )
            }
            3 -> {
                val exerciseHolder = holder as SuggestPresenter
                val exercise = items[position] as SuggestModel


                // Same context check, URL rule and 6 dp corner radius as the content card, loaded
                // into the suggestion's image view.
                if (ActivityUtils.isContextValid(holder.itemView.context)) {
                    Glide.with(holder.itemView)
                        .load(exerciseHolder.itemView.context.getString(R.string.endpoint, exercise.document.imageLink))
                        .placeholder(R.drawable.image_placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(
                            CenterCrop(),
                            RoundedCorners(
                                (holder.itemView.context.resources.displayMetrics.densityDpi.toFloat() / 160 * 6.0f).toInt()
                            )
                        )
                        .into(exerciseHolder.binding.image)
                }

                exerciseHolder.binding.titleText.text = exercise.name

                // The document name is trimmed; a null name gives null text through the safe call.
                exerciseHolder.binding.descText.text = exercise.document.name?.trim()

                // Code 15 tags suggestion clicks.
                exerciseHolder.itemView.setOnClickListener(
                    ItemClickListener(
                        15,
                        exerciseHolder,
                        exercise
                    )
                )
            }
            4 -> {
                val exerciseHolder = holder as ScanPresenter
                val exercise = items[position] as ScanModel

                // Same context check, URL rule and corner radius as the content card, loaded into
                // iconView.
                if (ActivityUtils.isContextValid(holder.itemView.context)) {
                    Glide.with(holder.itemView)
                        .load(exerciseHolder.itemView.context.getString(R.string.endpoint, exercise.document?.imageLink))
                        .placeholder(R.drawable.image_placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(
                            CenterCrop(),
                            RoundedCorners(
                                (holder.itemView.context.resources.displayMetrics.densityDpi.toFloat() / 160 * 6.0f).toInt()
                            )
                        )
                        .into(exerciseHolder.binding.iconView)
                }

                exerciseHolder.binding.titleView.text = exercise.name

                // Shows suggestPage with the page prefix, e.g. 7 becomes "Trang 7".
                exerciseHolder.binding.subtitleView.text = "Trang ${exercise.suggestPage}"

                // Code 16 tags scan-result clicks.
                exerciseHolder.itemView.setOnClickListener(
                    ItemClickListener(
                        16,
                        exerciseHolder,
                        exercise
                    )
                )
            }
            else -> {
                val codeHolder = holder as CardViewHolder
                val exercise = items[position] as GiftCodeModel
                // The holder's binding is cast to GiftCodeItemBinding to reach giftCode and its
                // dirty flags.
                val itemBinding = codeHolder.binding as GiftCodeItemBinding
                itemBinding.giftCode = exercise
                // After giftCode is assigned, the first dirty bit is raised under the binding's
                // lock so a concurrent change to the same flags is not lost; notifyPropertyChanged
                // and requestRebind then schedule the views to re-read the model.
                synchronized(itemBinding) {
                    itemBinding.dirtyFlags = itemBinding.dirtyFlags or 1L
                }
                itemBinding.notifyPropertyChanged(7)
                itemBinding.requestRebind()
                // Only the action view is clickable here, and its handler gets the adapter instead
                // of the holder, with code 20.
                codeHolder.binding.actionView.setOnClickListener(
                    ItemClickListener(
                        20, codeHolder.adapter, exercise
                    )
                )
            }
        }
    }

    /**
     * Every branch returns items.size, so the row count is the list length whatever the viewType.
     */
    override fun getItemCount(): Int = when (viewType) {
        0 -> items.size
        1 -> items.size
        2 -> items.size
        3 -> items.size
        4 -> items.size
        else -> items.size
    }


    /**
     * Photo kind: binds a PhotoSelected through the aliased PhotoViewHolder, then gives the
     * binding the holder's listener as presenter.
     */
    private fun bindPhotoHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val photoHolder = holder as TicketViewHolder
        val photoSelected = items[position] as PhotoSelected
        val binding = photoHolder.binding
        binding.item = photoSelected
        // Same dirty-bit, notify and rebind sequence as the gift-code branch, with its own
        // property id.
        synchronized(binding) {
            binding.dirtyFlags = binding.dirtyFlags or 1L
        }
        binding.notifyPropertyChanged(12)
        binding.requestRebind()
        photoHolder.binding.setPresenter(photoHolder.listener)
    }


    /**
     * Text kind: items must be plain Strings, and the click handler receives code 12 and the
     * clicked text itself.
     */
    private fun bindTextHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val textHolder = holder as TextViewHolder
        val text = items[position] as String
        val binding = textHolder.binding
        binding.text = text
        synchronized(binding) {
            binding.dirtyFlags = binding.dirtyFlags or 1L
        }
        binding.notifyPropertyChanged(4)
        binding.requestRebind()
        textHolder.binding.root.setOnClickListener(ItemClickListener(12, textHolder, text))
    }

    /**
     * Copies list into a new ArrayList, so later changes to the caller's list do not reach the
     * adapter until updateData is called again; notifyDataSetChanged then rebinds every row.
     */
    fun updateData(list: List<Any>) { items = ArrayList(list); notifyDataSetChanged() }
}
