/*
 * Pages through mixed media items two per page: a primary card and a secondary card. Each page
 * shows titles, type icons, relative times and Glide-loaded thumbnails. The items are read through
 * type checks on Article, Image, Video and ImageGallery objects. Taps go to the listener set
 * through setItemClickListener, and they do nothing until one is set.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import app.databinding.HighlightsPagerItemBinding
import app.model.ArticleModuleObject
import app.model.ImageGalleryModuleObject
import app.model.ImageModule
import app.model.VideoModule
import app.util.convertDateFormat
import app.util.parseZonedDateTime
import com.bumptech.glide.Glide
import com.daltafen.domain.model.HighlightsObject
import com.daltafen.ui.utils.durationBetween
import com.daltafen.ui.utils.secondsToHours
import com.daltafen.ui.utils.secondsToMinutes
import com.belravel.nba.warriors.R
import java.util.Calendar

class HighlightsPagerAdapter4(
    private val items: List<Any>,
) : PagerAdapter() {
    private var itemClickListener: ((Any) -> Unit)? = null

    private val titleColor = R.color.gswPrimaryColorTwo
    /**
     * Rounds up so that an odd last item still gets a page. For example, 5 items give ceil(2.5) =
     * 3 pages.
     */
    private val pageCount = Math.ceil(items.size.toDouble().div(2)).toInt()

    override fun getCount(): Int = pageCount

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val context = collection.context
        val binding = HighlightsPagerItemBinding.inflate(LayoutInflater.from(context))
        val item1 = position.times(2).let { items[it] }
        // On the last page of an odd list the second index is past the end, so item2 is null. With
        // 5 items, page 2 reads index 4 and index 5, which gives null.
        val item2 = position.times(2).plus(1).let { if (it >= items.size) null else items[it] }

        binding.titleText.text = item1.getTitle()
        // A missing item2 becomes "", whose getTitle falls to the else branch and gives an empty
        // title.
        binding.subtitleText.text = (item2 ?: "").getTitle()
        binding.heroImage.setImageResource(drawableFor(item1))
        // The fallback MediaType.VIDEO matches no branch of drawableFor, so it gets the
        // photo-group icon.
        binding.heroIcon.setImageResource(drawableFor(item2 ?: HighlightsObject.MediaType.VIDEO))
        binding.durationText.text = item1.getTimeAgo()
        // "No Data" falls to the else branch of getTimeAgo, so the description is empty when item2
        // is null.
        binding.descriptionText.text = (item2 ?: "No Data").getTimeAgo()
        binding.titleText.setTextColor(ContextCompat.getColor(context, titleColor))
        binding.subtitleText.setTextColor(ContextCompat.getColor(context, titleColor))

        // Both conditions hold only on the final page of an odd-sized list, where the secondary
        // card is hidden and its tap is removed. INVISIBLE keeps the card's space, so the layout
        // does not shift.
        if (position == pageCount.minus(1) && items.size % 2 != 0) {
            binding.subtitleText.visibility = View.INVISIBLE
            binding.cardViewSecondary.visibility = View.INVISIBLE
            binding.cardViewSecondary.setOnClickListener(null)
        } else {
            binding.subtitleText.visibility = View.VISIBLE
            binding.cardViewSecondary.visibility = View.VISIBLE
            binding.cardViewSecondary.setOnClickListener {
                if (it.context != null) item2?.also { itemClickListener?.invoke(item2) }
            }

            item2?.apply { loadImage(this, binding.thumbnailBadge) }
        }

        binding.cardViewPrimary.setOnClickListener {
            if (it.context != null) itemClickListener?.invoke(item1)
        }

        loadImage(item1, binding.thumbnail)
        collection.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    /**
     * Identity comparison works because instantiateItem returns the same root view it adds to the
     * container.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    fun setItemClickListener(listener: ((Any) -> Unit)?) {
        itemClickListener = listener
    }

    private fun drawableFor(item: Any): Int {
        return when {
            item is ArticleModuleObject -> R.drawable.ic_gswapp_document_article
            item is ImageModule -> R.drawable.ic_gswapp_document_photo_single
            item is VideoModule -> R.drawable.ic_small_video_play_button
            item is ImageGalleryModuleObject -> R.drawable.ic_gswapp_document_photo_group
            else -> R.drawable.ic_gswapp_document_photo_group
        }
    }

    private fun Any.getTitle(): String {
        return when {
            this is ArticleModuleObject -> this.title
            this is ImageModule -> this.caption
            this is VideoModule -> this.title
            this is ImageGalleryModuleObject -> this.imageTitle
            else -> ""
        }
    }

    private fun Any.getTimeAgo(): String {
        val s = when {
            this is ArticleModuleObject -> this.eventDate
            this is ImageModule -> this.date
            this is VideoModule -> this.date
            this is ImageGalleryModuleObject -> this.date
            else -> "No Video Time"
        }
        // Items of an unknown type, and durations of zero or less, give an empty string.
        var timeAgo = ""
        if (s != "No Video Time") {
            val instant1 = parseZonedDateTime(s)
            val instant2 = Calendar.getInstance().time.toString()
            val duration = durationBetween(instant1, parseZonedDateTime(instant2))
            val seconds = duration.seconds
            timeAgo = if (seconds > 0) {
                when {
                    // Any age under a minute is shown as "1 min ago".
                    1 <= seconds && seconds < 60 -> "1 min ago"
                    seconds.secondsToMinutes() == 1L -> "${seconds.secondsToMinutes()} minute ago"
                    2 <= seconds.secondsToMinutes() && seconds.secondsToMinutes() < 60 -> "${seconds.secondsToMinutes()} minutes ago"
                    seconds.secondsToHours() == 1L -> "${seconds.secondsToHours()} hour ago"
                    2 <= seconds.secondsToHours() && seconds.secondsToHours() < 24 -> "${seconds.secondsToHours()} hours ago"
                    // From 24 to 48 hours, as given by secondsToHours, the text reads "Yesterday".
                    // Older items show the original date in the form "MMM. d, yyyy • hh:mma".
                    24 <= seconds.secondsToHours() && seconds.secondsToHours() < 49 -> "Yesterday"
                    else -> convertDateFormat(s, "yyyy-MM-dd'T'HH:mm:ssXXX", "MMM. d, yyyy • hh:mma ")
                }
            } else ""
        }

        return timeAgo
    }

    private fun loadImage(item: Any, image: ImageView) {
        val resource = when {
            item is ArticleModuleObject -> item.bgImageUrl
            item is ImageModule -> item.src
            item is VideoModule -> item.heroImgUrl
            item is ImageGalleryModuleObject -> item.openingImage
            else -> R.drawable.splash_screen
        }

        Glide.with(image.context).load(resource)
            .into(image)
    }
}
