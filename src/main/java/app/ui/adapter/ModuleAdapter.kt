/*
 * Shows home-style modules (video, image, gallery, carousel and article rows), picking a layout
 * and holder from each item's runtime type. Holders that implement VideoPlayerController have
 * their player managed around window attach and detach. On detach, the player's config is saved in
 * playerMap under the layout position and the player is stopped. On attach, a saved config for
 * that position is restored; otherwise the player is started or resumed with the autoPlay flag.
 * setData drops ContentItemViewModel items, clears saved configs and redraws everything.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.VideoPlayerController
import app.callback.HomeEventListener
import app.media.ArticleViewModel
import app.media.VideoModuleViewModel
import app.tickets.VideoConfig
import app.ui.holders.BaseBindingViewHolder
import app.ui.holders.ClickableModuleViewHolder
import app.ui.holders.GalleryModuleViewHolder
import app.ui.holders.SizedViewHolder
import app.viewmodel.ContentItemViewModel
import app.viewmodel.GameItemViewModel
import app.viewmodel.HomeModuleItem
import app.viewmodel.SubtitledItemViewModel
import com.daltafen.ui.view.holder.home.CarouselModuleSmallAlt2Holder
import com.daltafen.ui.view.holder.playeroverview.POVideoModuleHolder
import com.belravel.nba.warriors.R
import javax.inject.Inject
import model.TypedListItem

class ModuleAdapter @Inject constructor(
    private var items: List<TypedListItem>,
    private val moduleCallBacker: HomeEventListener?,
    private val autoPlay: Boolean
) : RecyclerView.Adapter<BaseBindingViewHolder<TypedListItem>>(), DataReceiver<List<TypedListItem>> {

    /**
     * These are the view type ids. getItemViewType returns -1 for an item matching none of them,
     * and onCreateViewHolder throws for -1.
     */
    private val galleryViewType = 1
    private val videoViewType = 2
    private val carouselViewType = 3
    private val articleViewType = 4
    private val imageViewType = 0

    /**
     * Holds the player config saved at detach, keyed by layout position, so a reattached holder
     * restores its player instead of starting fresh. An entry stays until a later detach at the
     * same position overwrites it or setData delivers a new list.
     */
    private val playerMap = mutableMapOf<Int, VideoConfig>()


    /**
     * Because of type erasure, the cast to BaseBindingViewHolder<TypedListItem> only checks the
     * holder's class at runtime, not its item type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder<TypedListItem> {
        return when (viewType) {
            carouselViewType -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_small_carousel_alt_overview_2, parent, false)
                CarouselModuleSmallAlt2Holder(view, moduleCallBacker)
            }
            galleryViewType -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_gallery_module_minimized, parent, false)
                GalleryModuleViewHolder(view, moduleCallBacker)
            }
            videoViewType -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_video_module_alt_overview, parent, false)
                POVideoModuleHolder(view, moduleCallBacker)
            }
            imageViewType -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_image_module_minimized, parent, false)
                ClickableModuleViewHolder(view, moduleCallBacker)
            }
            articleViewType -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_article_by_line, parent, false)
                SizedViewHolder(view, 16)
            }
            else -> throw Error("Undefined element")
        } as BaseBindingViewHolder<TypedListItem>
    }

    /**
     * Resumes the holder's video player, or restores it from the saved config
     * when the holder was detached before.
     * @param holder
     */
    override fun onViewAttachedToWindow(holder: BaseBindingViewHolder<TypedListItem>) {
        super.onViewAttachedToWindow(holder)
        val position = holder.layoutPosition
        if (holder is VideoPlayerController) {
            // With no saved config, a new player starts if the holder has no player or no inner
            // player. Otherwise playWhenReady is just set to autoPlay.
            if (!playerMap.containsKey(position)) {
                if (holder.player == null || holder.player?.player == null) {
                    holder.startPlayer(holder.itemView.context.applicationContext, autoPlay)
                } else {
                    holder.player?.player?.playWhenReady = autoPlay
                }
            } else {
                playerMap[position]?.let {
                    holder.initPlayer(holder.itemView.context.applicationContext, it)
                }
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: BaseBindingViewHolder<TypedListItem>) {
        super.onViewDetachedFromWindow(holder)
        if (holder is VideoPlayerController) {
            val position = holder.layoutPosition
            // The config is saved before stopPlayer runs. A null config saves nothing, so the next
            // attach at this position starts or resumes instead of restoring.
            holder.config?.let { playerMap[position] = it }
            holder.stopPlayer(true)
        }
    }

    override fun setData(data: List<TypedListItem>?) {
        if (data == null) return
        data?.let { list ->
            this.items = list.mapNotNull {
                // Dropping ContentItemViewModel items here means they never reach getItemViewType.
                if (it !is ContentItemViewModel) it else null
            }
            // Saved configs are keyed by positions in the old list, so they must be cleared before
            // the new list is shown.
            playerMap.clear()
            notifyDataSetChanged()
        }
    }


    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // The checks run in this order, so an item matching several types takes the first match.
        // ArticleViewModel maps to the carousel layout, and GameItemViewModel maps to the article
        // layout.
        return if (item is VideoModuleViewModel) videoViewType
        else if (item is SubtitledItemViewModel) imageViewType
        else if (item is HomeModuleItem) galleryViewType
        else if (item is ArticleViewModel) carouselViewType
        else if (item is GameItemViewModel) articleViewType
        else -1
    }

    override fun onBindViewHolder(holder: BaseBindingViewHolder<TypedListItem>, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size
}
