/*
 * Pages through highlight items in a ViewPager, two per page, as a left card and a right card.
 * Small helpers pick each item's icon, title, relative time label and image by its module type.
 * instantiateItem fills both halves and attaches the page, and destroyItem removes it. Taps on
 * either card send that card's item to clickListener.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.viewpager.widget.PagerAdapter
import app.databinding.LiveGameHighlightBinding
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
import org.threeten.bp.ZonedDateTime
import kotlin.math.ceil

class LiveGameHighlightsPagerAdapter(list: List<Any>) : PagerAdapter() {

    private var items: List<Any> = list
    // Each page shows two highlights side by side
    private val pageCount: Int get() = ceil(items.size.toDouble() / 2).toInt()
    var colorRes = R.color.gswPrimaryColorTwo
    var clickListener: ((Any?) -> Unit)? = null

    /**
     * Unrecognised types, including the placeholder used for a missing right item, fall back to
     * the photo-group icon.
     */
    private fun iconFor(type: Any): Int = when (type) {
        is ArticleModuleObject -> R.drawable.ic_gswapp_document_article
        is ImageModule -> R.drawable.ic_gswapp_document_photo_single
        is ImageGalleryModuleObject -> R.drawable.ic_gswapp_document_photo_group
        is VideoModule -> R.drawable.ic_small_video_play_button
        else -> R.drawable.ic_gswapp_document_photo_group
    }

    private fun titleFor(item: Any): String? =
        when (item) {
            is ArticleModuleObject -> item.title
            is ImageModule -> item.caption
            is VideoModule -> item.title
            is ImageGalleryModuleObject -> item.imageTitle
            else -> ""
        }

    /**
     * Takes the item's date string, measures from it to now, and labels the result by the largest
     * unit that fits. Unknown types and zero or negative durations give an empty string.
     */
    private fun timeAgoFor(item: Any): String? {
        val switchDate: String? = when (item) {
            is ArticleModuleObject -> item.eventDate
            is ImageModule -> item.date
            is VideoModule -> item.date
            is ImageGalleryModuleObject -> item.date
            else -> null
        }
        val time = ZonedDateTime.now()

        val format2 = "MMM. d, yyyy • hh:mma "
        if (switchDate != null) {
            return durationBetween(parseZonedDateTime(switchDate), time).let {
                val s = it.seconds
                // True when secondsToHours gives 24 to 48 inclusive; this case is reached only
                // after every minute and hour branch fails.
                val yesterdayFlag = s.secondsToHours() in 24..48
                when {
                    s > 0 -> when {
                        // Any age under a minute, such as 45 seconds, is shown as "1 min ago".
                        s in 1 until 60 -> {
                            "1 min ago"
                        }
                        s.secondsToMinutes() == 1L -> {
                            "${s.secondsToMinutes()} minute ago"

                        }
                        s.secondsToMinutes() in 2 until 60 -> {
                            "${s.secondsToMinutes()} minutes ago"

                        }
                        s.secondsToHours() == 1L -> {
                            "${s.secondsToHours()} hour ago"
                        }
                        s.secondsToHours() in 2 until 24 -> {
                            "${s.secondsToHours()} hours ago"
                        }
                        yesterdayFlag ->{
                            "Yesterday"
                        }
                        else -> {
                             // Older items show an absolute date, parsed from an ISO-8601 string
                             // with an offset and printed in format2.
                             convertDateFormat(switchDate,"yyyy-MM-dd'T'HH:mm:ssXXX",format2)

                        }
                    }
                    else -> ""
                }
            }
        }
        return ""
    }

    private fun loadImage(item: Any, image: ImageView) {
        // A splash drawable id is the fallback for unknown types, and Glide loads either a URL
        // field or that resource id.
        val theImage = when (item) {
            is ArticleModuleObject -> item.bgImageUrl
            is ImageModule -> item.src
            is ImageGalleryModuleObject -> item.openingImage
            is VideoModule -> item.heroImgUrl
            else -> R.drawable.splash_screen
        }
        Glide.with(image.context).load(theImage).into(image)
    }


    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        // Inflated without a parent, then added to the collection below. The root view is the page
        // key, which isViewFromObject compares by identity.
        val binding   = LiveGameHighlightBinding.inflate(LayoutInflater.from(collection.context))
        // Page p shows items 2p and 2p+1. With five items there are three pages, and page 2 gets
        // items[4] with no right item.
        val left  = items[position * 2]
        val right = if (position * 2 + 1 < items.size) items[position * 2 + 1] else null

        binding.run {
            titleText.text = titleFor(left)
            // A missing right item feeds placeholders to the helpers, which gives an empty title
            // and time and the fallback icon.
            subtitleText.text = titleFor(right ?: "")
            image.setImageResource(iconFor(left))
            logo.setImageResource(iconFor(right ?: HighlightsObject.MediaType.VIDEO))
            // teamLogo shows only when the left item is a video, and playerImage only when the
            // right one is.
            teamLogo.isGone = left !is VideoModule
            playerImage.isGone = right !is VideoModule
            scoreText.text = timeAgoFor(left)
            timeText.text = timeAgoFor(right ?: "No Data")

            // On the last page of an odd-sized list, the right half is hidden but keeps its space,
            // and it gets no click listener.
            if (position == pageCount - 1 && items.size % 2 != 0) {
                subtitleText.isInvisible = true
                highlightCard.isInvisible = true
                highlightCard.setOnClickListener(null)
                timeText.isInvisible = true
            } else {
                subtitleText.isVisible = true
                highlightCard.isVisible = true
                highlightCard.setOnClickListener {
                    if (it.context != null) {
                        if (right != null) {
                            clickListener?.invoke(right)
                        }
                    }
                }

                subtitleText.isVisible = true
                if (right != null) {
                    loadImage(right, awayBadge)
                }
            }

            card.setOnClickListener {
                if (it.context != null) {
                    clickListener?.invoke(left)
                }
            }

            loadImage(left, homeBadge)
        }

        collection.addView(binding.root)
        return binding.root
    }

    fun updateItems(data: List<Any>) {
        items = data
        notifyDataSetChanged()
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun getCount(): Int = pageCount

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`
}
