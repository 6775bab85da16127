/*
 * Fills a ViewPager with cards of related content, two items per page, each with a hero image, a
 * type icon, a label and a relative publish time. Items are untyped. Four helpers map each known
 * model class to its icon, label, date text and image source, with fallbacks for any other value.
 * instantiateItem builds a page with data binding and wires clicks to the listener given to
 * setOnPageClickListener. It returns the root view as the page key, which isViewFromObject matches
 * by identity and destroyItem removes.
 */
package app.ui.adapter

import androidx.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import app.databinding.MediaCardBindingBase
import app.model.ArticleModuleObject
import app.model.ImageGalleryModuleObject
import app.model.ImageModule
import app.model.VideoModule

import com.bumptech.glide.Glide
import com.daltafen.domain.model.HighlightsObject
import com.daltafen.ui.utils.durationBetween
import com.daltafen.ui.utils.formatLongDate
import com.daltafen.ui.utils.secondsToHours
import com.daltafen.ui.utils.secondsToMinutes
import com.belravel.nba.warriors.R

import app.util.parseZonedDateTime

import java.util.Calendar

import kotlin.math.ceil

class RelatedContentPagerAdapter(
    private val items: List<Any>
) : PagerAdapter() {
    private var onPageClick: ((Any) -> Unit)? = null
    /**
     * Two items per page, rounded up: 5 items give ceil(2.5) = 3 pages, and the last page holds
     * one item. This is computed once from the list passed at construction.
     */
    private val pageCount = ceil(items.size.toDouble() / 2).toInt()

    /**
     * Any other type gets the same icon as ImageGalleryModuleObject.
     */
    private fun imageResFor(type: Any): Int {
        return when (type) {
            is ArticleModuleObject -> R.drawable.ic_gswapp_document_article
            is ImageModule -> R.drawable.ic_gswapp_document_photo_single
            is VideoModule -> R.drawable.ic_small_video_play_button
            is ImageGalleryModuleObject -> R.drawable.ic_gswapp_document_photo_group
            else -> R.drawable.ic_gswapp_document_photo_group
        }

    }

    private fun labelFor(item: Any): String {
        return when (item) {
            is ArticleModuleObject -> item.title
            is ImageModule -> item.caption
            is VideoModule -> item.title
            is ImageGalleryModuleObject -> item.imageTitle
            else -> ""
        }
    }

    private fun timeAgoText(item: Any): String {
        // "No Video Time" marks a value of no known type. Such values yield an empty string, and
        // so do the placeholders passed in for a missing second item.
        var rawText = "No Video Time"
        when (item) {
            is ArticleModuleObject -> rawText = item.eventDate
            is ImageModule -> rawText = item.date
            is VideoModule -> rawText = item.date
            is ImageGalleryModuleObject -> rawText = item.date
        }

        if (rawText != "No Video Time") {
            val dateString = parseZonedDateTime(rawText)
            // The current time is taken from Calendar as text and goes through the same
            // parseZonedDateTime as the item date before durationBetween compares them.
            val currentDateString = Calendar.getInstance().time.toString()
            val localTime = parseZonedDateTime(currentDateString)
            val interval = durationBetween(dateString, localTime)
            val timeBetween = interval.seconds
            // Branches are tried in order on the elapsed seconds. Under 60 gives "Now" (45 seconds
            // gives "Now"). Then come minute counts of 1 and 2 to 59, hour counts of 1 and 2 to
            // 23, and 24 to 48 hours as "Yesterday". Anything else shows a long date built from
            // the item's own date.
            val timeAgo = when {
                timeBetween < 60 -> "Now"
                timeBetween.secondsToMinutes() == 1L -> "${timeBetween.secondsToMinutes()} minute ago"
                timeBetween.secondsToMinutes() in 2..59L -> "${timeBetween.secondsToMinutes()} minutes ago"
                timeBetween.secondsToHours() == 1L -> "${timeBetween.secondsToHours()} hour ago"
                timeBetween.secondsToHours() in 2..23L -> "${timeBetween.secondsToHours()} hours ago"
                timeBetween.secondsToHours() in 24..48L -> "Yesterday"
                else -> (parseZonedDateTime(rawText).toString()).formatLongDate()
            }
            return timeAgo
        }
        return ""
    }

    private var colorRes: Int = R.color.gswPrimaryColorTwo

    /**
     * In case of an odd number of items,
     * the last item will be placed alone and the second view will be removed from the layout.
     */
    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(collection.context)
        val binding = DataBindingUtil.inflate<MediaCardBindingBase>(inflater, R.layout.page_related_content, collection, false)
        // Page p shows items 2p and 2p + 1, so page 1 shows items 2 and 3.
        val firstPosition = position * 2
        val first = items[firstPosition]
        val second = if (firstPosition + 1 >= items.size) null else items[firstPosition + 1]

        binding.textVideoDescription.text = labelFor(first)
        // When there is no second item, placeholders of no model type are passed in. The label and
        // time come out empty and the icon is the fallback one.
        binding.textVideoDescription2.text = labelFor(second ?: "")
        binding.imageMediaIcon.setImageResource(imageResFor(first))
        binding.imageMediaIcon2.setImageResource(imageResFor(second ?: HighlightsObject.MediaType.VIDEO))
        binding.textVideoPublishedTime.text = timeAgoText(first)
        binding.textVideoPublishedTime2.text = timeAgoText(second ?: "No Data")
        // True exactly when second is null. Its views are made INVISIBLE rather than GONE, so the
        // card keeps its space in the layout.
        if (position == pageCount - 1 && items.size % 2 != 0) {
            binding.textVideoDescription2.visibility = View.INVISIBLE
            binding.imageMedia2.visibility = View.INVISIBLE
            binding.imageMedia2.setOnClickListener(null)
        } else {
            binding.textVideoDescription2.visibility = View.VISIBLE
            binding.imageMedia2.visibility = View.VISIBLE
            binding.imageMedia2.setOnClickListener {
                if (it.context != null && second != null) {
                    onPageClick?.invoke(second)
                }
            }

            if (second != null) {
                binding.imgHero2.loadImage(second)
            }
        }
        binding.imageMedia.setOnClickListener {
            if (it.context != null) {
                onPageClick?.invoke(first)
            }
        }
        binding.imgHero.loadImage(first)
        collection.addView(binding.root)
        return binding.root
    }


    /**
     * Any other type loads the splash drawable resource instead of a URL.
     */
    private fun ImageView.loadImage(item: Any) {
        val imageUrl = when (item) {
            is ArticleModuleObject -> item.bgImageUrl
            is ImageModule -> item.src
            is VideoModule -> item.heroImgUrl
            is ImageGalleryModuleObject -> item.openingImage
            else -> R.drawable.splash_screen
        }
        Glide.with(context).load(imageUrl).into(this)

    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) =
        collection.removeView(view as View)

    override fun getCount() = pageCount

    override fun isViewFromObject(view: View, `object`: Any) = view === `object`

    fun setOnPageClickListener(listener: ((Any) -> Unit)?) {
        onPageClick = listener
    }

    fun setColorRes(colorRes: Int) {
        this.colorRes = colorRes
    }
}
