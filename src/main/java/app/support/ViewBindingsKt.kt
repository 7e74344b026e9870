/*
 * Data-binding adapters for XML attributes. They render HTML into a TextView, set text emphasis,
 * and load images into an ImageView through Glide. Most image adapters skip Glide when the
 * context's isActive is false. Null or empty paths either show a placeholder, clear the image or
 * do nothing, depending on the adapter.
 */
@file:JvmName("ViewBindingsKt")

package app.support

import android.graphics.Typeface
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import app.image.HtmlUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.jalbevan.giaibai.R

@BindingAdapter("htmlText")
fun setHtmlText(textView: TextView, text: String?) {
	// With null text the current text stays in place.
	if (text == null) return
	val spanned: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
		HtmlUtils.toSpanned(text)
	}
	else {
		Html.fromHtml(text)
	}
	textView.text = spanned
}

@BindingAdapter("loadImage")
fun loadImage(imageView: ImageView, imagePath: String?) {
	// A null or empty path shows the bg_no_photo placeholder. Other paths get a centre crop and
	// then a circle crop.
	if (!imageView.context.isActive) return
	if (imagePath.isNullOrEmpty()) {
		imageView.setImageResource(R.drawable.bg_no_photo)
	}
	else {
		Glide.with(imageView.context)
			.load(imagePath)
			.centerCrop()
			.circleCrop()
			.into(imageView)
	}
}

@BindingAdapter("loadImageConcat")
fun loadImageWithHttpPrefix(imageView: ImageView, imageUrl: String?) {
	if (imageUrl.isNullOrEmpty()) {
		imageView.setImageDrawable(null)
	}
	else {
		// Paths that do not start with "http" are passed as the format argument of
		// http_url_prefix. This check also accepts "https" URLs unchanged.
		val finalImageUrl = if (!imageUrl.startsWith("http")) {
			imageView.context.getString(R.string.http_url_prefix, imageUrl)
		}
		else {
			imageUrl
		}
		if (imageView.context.isActive) {
			Glide.with(imageView.context)
				.load(finalImageUrl)
				.centerCrop().into(imageView)
		}
	}
}

@BindingAdapter("loadThumbnail")
fun loadThumbnail(imageView: ImageView, imageUrl: String?) {
	// When the URL is empty or the context is inactive, nothing changes. The image view keeps
	// whatever it showed before.
	if (!imageUrl.isNullOrEmpty() && imageView.context.isActive) {
		Glide.with(imageView.context)
			.load(imageUrl)
			.centerCrop()
			.diskCacheStrategy(DiskCacheStrategy.DATA)
			.dontAnimate()
			.into(imageView)
	}
}

@BindingAdapter("loadImageRes")
fun loadImageResource(imageView: ImageView, integer: Int?) {
	// An inactive context clears the image instead of loading the resource.
	if (imageView.context.isActive) {
		Glide.with(imageView.context).load(integer).into(imageView)
	}
	else {
		imageView.setImageDrawable(null)
	}
}

@BindingAdapter("loadImageNoCache")
fun loadImageNoCache(imageView: ImageView, imageUrl: String?) {
	if (imageUrl.isNullOrEmpty()) {
		imageView.setImageDrawable(null)
	}
	else {
		val finalImageUrl = if (!imageUrl.startsWith("http")) {
			imageView.context.getString(R.string.http_url_prefix, imageUrl)
		}
		else {
			imageUrl
		}
		if (imageView.context.isActive) {
			Glide.with(imageView.context).load(finalImageUrl).into(imageView)
		}
	}
}

@BindingAdapter("loadPostThumbnail")
fun loadPostThumbnail(iv: ImageView, path: String?) {
	if (!path.isNullOrEmpty() && iv.context.isActive) {
		// Example: ".../picture/post/a.jpg" becomes ".../picture/post/small/a.jpg". Every
		// occurrence is replaced. Paths matching neither folder load unchanged.
		val thumbnail = when {
			path.contains("picture/post/") -> path.replace("picture/post/", "picture/post/small/")
			path.contains("picture/answer/") -> path.replace("picture/answer/", "picture/answer/small/")
			else -> path
		}
		// If the small version fails, the error request loads the original path with the same
		// crop.
		Glide.with(iv.context)
			.load(thumbnail)
			.centerCrop()
			.error(Glide.with(iv.context).load(path).centerCrop())
			.into(iv)
	}
	else {
		iv.setImageBitmap(null)
	}
}

@BindingAdapter("textEmphasis")
fun setTextEmphasis(view: TextView, emphasis: Boolean) {
	view.setTextColor(
		ContextCompat.getColor(
			view.context,
			if (emphasis) R.color.md_theme_color_primary_600 else R.color.md_theme_color_onSurfaceVariant_500
		)
	)
	// Emphasis switches both the colour, primary versus onSurfaceVariant, and the weight, bold
	// versus normal.
	view.setTypeface(null, if (emphasis) Typeface.BOLD else Typeface.NORMAL)
}
