/*
 * Fills up to three fixed slots of an AbstractArticleListBinding from a ChannelViewModel's
 * non-null content items. Each slot has a date, a title, a subtitle, an image and a container.
 * Video and article items fill the same views from different fields and report taps to different
 * listener methods. After layout, each slot's subtitle line limit is set from how many lines its
 * title wrapped to.
 */
package app.ui.holders

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.callback.HomeEventListener
import app.databinding.AbstractArticleListBinding
import app.databinding2.loadImage
import app.media.ChannelViewModel
import app.model.ArticleModuleObject
import app.model.VideoModule
import app.util.parseZonedDateTime
import com.daltafen.ui.utils.durationBetween
import com.daltafen.ui.utils.formatDate
import com.daltafen.ui.utils.secondsToHours
import java.util.Calendar

/**
 * Binds up to three video or article items of a [ChannelViewModel]. Each subtitle
 * gets fewer lines as its title takes more.
 */
class ArticleVideoModuleViewHolder(
    private val view: View,
    private val moduleCallBacker: HomeEventListener?
) : BaseBindingViewHolder<ChannelViewModel>(view) {

    override fun bind(item: ChannelViewModel) {
        val dataBinding = DataBindingUtil.bind<AbstractArticleListBinding>(view)
        // Null entries are dropped first, so the slot index matches the position in this filtered
        // list and not in the raw content.
        val allItems = item.data.content?.filterNotNull()

        // If the view has no binding or the content is null, nothing is bound and the slots keep
        // their recycled state.
        dataBinding?.let {

            // These five parallel lists are indexed by the same slot number i, so they must stay
            // the same length and in the same order.
            val dates = listOf(it.dateText1, it.dateText2, it.dateText3)
            val titles = listOf(it.titleText1, it.titleText2, it.titleText3)
            val subtitles = listOf(it.subtitleText1, it.subtitleText2, it.subtitleText3)
            val images = listOf(it.image1, it.image2, it.image3)
            val containers = listOf(it.container1, it.container2, it.container3)

            allItems?.let {


                // One, two, or three or more items set the visibility of container2 and container3;
                // an empty list leaves them as the recycled view last had them.
                when (minOf(allItems.size, 3)) {
                    1 -> {
                        dataBinding.container2.visibility = View.GONE
                        dataBinding.container3.visibility = View.GONE
                    }

                    2 -> {
                        dataBinding.container2.visibility = View.VISIBLE
                        dataBinding.container3.visibility = View.GONE
                    }

                    3 -> {
                        dataBinding.container2.visibility = View.VISIBLE
                        dataBinding.container3.visibility = View.VISIBLE

                    }
                }

                // The loop runs over at most three items. For example, five items fill slots 0 to
                // 2 and the rest are ignored.
                for (i in 0 until minOf(allItems.size, dates.size)) {
                    // An item that is neither type leaves that slot's views and listener as they
                    // were, but its line limit is still adjusted below.
                    when (val currentItem = allItems[i]) {

                        is VideoModule -> {
                            dates[i].text = formatPromoDate(currentItem.date)
                            titles[i].text = currentItem.title
                            subtitles[i].text = currentItem.subtitle

                            loadImage(images[i], currentItem.heroImgUrl)
                            // The listener captures the filtered list and the index, so the tap
                            // resolves the item again from that list.
                            containers[i].setOnClickListener {
                                onVideoItemClick(allItems, i)
                            }
                        }

                        is ArticleModuleObject -> {
                            dates[i].text = formatPromoDate(currentItem.eventDate)
                            titles[i].text = currentItem.title
                            subtitles[i].text = currentItem.subtitle

                            loadImage(images[i], currentItem.bgImageUrl)
                            containers[i].setOnClickListener {
                                onArticleItemClick(allItems, i)
                            }
                        }
                    }

                    // Posting defers the check until after layout, because lineCount is not
                    // meaningful before the title has been measured.
                    titles[i].post {
                        setPairMaxLines(titles, i, subtitles)
                    }
                }

            }


        }


    }


    private fun setPairMaxLines(
        titleElements: List<TextView>,
        i: Int,
        subtitleElements: List<TextView>
    ) {
        // Any line count other than 1, 2 or 3 leaves the subtitle's maxLines unchanged from its
        // previous binding.
        when (titleElements[i].lineCount) {
            //Maximum for 2 lines of Title is 2. Maximum for 3 lines is 1
            1 -> {
                subtitleElements[i].maxLines = 3
            }

            2 -> {
                subtitleElements[i].maxLines = 2
            }

            3 -> {
                subtitleElements[i].maxLines = 1
            }
        }
    }

    // Items up to 23 hours old show "Today" and the time, older ones the full date,
    // and items in the future nothing.
    private fun formatPromoDate(date: String): String {
        // The item date and the current device time go through the same parser, so both are
        // compared as zoned date-times.
        val promoTime = parseZonedDateTime(date)
        val serverTime = parseZonedDateTime(Calendar.getInstance().time.toString())
        val duration = durationBetween(promoTime, serverTime).seconds
        // An hour count of 0 to 23 takes the "Today" branch. 24 or more takes the full-date
        // branch, and a negative count gives the empty string.
        return if (duration.secondsToHours() in 0..23) {
            "Today " + formatDate(parseZonedDateTime(date), "• h:mm a")
        } else if (duration.secondsToHours() >= 24) {
            formatDate(parseZonedDateTime(date), "MMM dd, yyyy • h:mm a")
        } else {
            ""
        }

    }



    private fun onVideoItemClick(items: List<Any>, i: Int) {
        // The cast matches the type branch that installed this listener, because the index points
        // at the same element.
        moduleCallBacker?.onItemSelected(items[i] as VideoModule)
    }

    private fun onArticleItemClick(items: List<Any>, i: Int) {
        moduleCallBacker?.showArticleModule(items[i] as ArticleModuleObject)
    }
}
