/*
 * Shows a mixed list of ListItem rows and picks each row's holder and layout from the class of its
 * view model: articles, headers, videos, stored images and event buttons. getItemViewType maps
 * each item to a private code. Event buttons are split further by the class of their data, and
 * games also by post flag or state. onCreateViewHolder turns the code into a holder, and
 * onBindViewHolder casts the item back to the model that holder expects. setData diffs the new
 * list against the current one and clears saved player configs. Video holders that implement
 * VideoPlayerController have their player saved and stopped on detach, then restored, started or
 * resumed on attach.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.VideoPlayerController
import app.menu.DateViewModel
import app.menu.VideoSearchRowViewModel
import app.menu.EventButtonViewModel
import app.menu.GalleryViewModel
import app.menu.LabelViewModel
import app.model.ChaseEventGameObject
import app.model.ChaseEventObject
import app.model.Event
import app.tickets.VideoConfig
import app.ui.DiffCallback
import app.ui.holders.BaseBindingViewHolder
import app.ui.holders.DetailViewHolder
import app.ui.holders.EventButtonsHolder
import app.ui.holders.GameEventViewHolder
import app.ui.holders.DetailCardViewHolder
import app.ui.holders.ItemBindingViewHolder
import app.ui.holders.PlaceholderHolder
import app.ui.holders.ScheduleHolder
import app.ui.holders.StoredBindingViewHolder
import com.daltafen.ui.view.holder.VideoSearchRowHolder
import com.belravel.nba.warriors.R
import javax.inject.Inject
import logging.Logger2
import model.ListItem

/**
 * callBackArticle receives a DateViewModel's contentId, and callBackEvent goes to all four
 * event-button holders. callBackImage gets a GalleryViewModel's data, and enableScreenOrientation,
 * which may be null, is handed only to video row holders.
 */
class GameEventsAdapter @Inject constructor(
    private val callBackArticle: (String) -> Unit,
    private val callBackEvent: (Event, Boolean, String) -> Unit,
    private val callBackImage: (Any) -> Unit,
    private val enableScreenOrientation: ((Boolean) -> Unit)?,
    private val autoPlay: Boolean
) : RecyclerView.Adapter<BaseBindingViewHolder<*>>(), DataReceiver<List<ListItem>> {
    init {
        // Stable ids keep holders tied to items across diffs, which requires every itemId to be
        // unique within the list.
        setHasStableIds(true)
    }

    /**
     * The current rows, replaced in place by setData and read by position in every other method.
     */
    private val events : ArrayList<ListItem> = ArrayList()
    // Player state per layout position, kept while a video row is off screen
    private val playerStates : MutableMap<Int, VideoConfig> = mutableMapOf()

    override fun getItemId(position: Int): Long {
        return events[position].itemId
    }

    override fun setData(newData: List<ListItem>?) {
        // A null list is ignored and leaves the rows and the saved configs unchanged.
        newData?.let {
            // The diff must run before events is cleared, since DiffCallback receives that same
            // list object.
            val diffResult = DiffUtil.calculateDiff(
                DiffCallback(events, it)
            )
            events.clear()
            events.addAll(it)
            // Saved configs are keyed by positions in the old list, so they are dropped together
            // with it.
            playerStates.clear()
            diffResult.dispatchUpdatesTo(this)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Example: an EventButtonViewModel whose data is a ChaseEventGameObject with isPost false
        // and state "LIVE" maps to VIEW_TYPE_LIVE_GAME, because state is lowercased before
        // comparing. isPost is tested first, so a post game counts as post-game whatever its
        // state. Anything unmatched returns -1.
        val item = events[position]
        return when {
            item is DateViewModel -> VIEW_TYPE_ARTICLE
            item is LabelViewModel -> VIEW_TYPE_HEADER
            item is VideoSearchRowViewModel -> VIEW_TYPE_VIDEO
            item is GalleryViewModel -> VIEW_TYPE_STORED_IMAGE
            item is EventButtonViewModel -> {
                when {
                    item.data is ChaseEventObject -> VIEW_TYPE_DETAILED_ITEM
                    item.data is ChaseEventGameObject -> {
                        when {
                            item.data.isPost -> VIEW_TYPE_POST_GAME
                            item.data.state.lowercase() == "live" -> VIEW_TYPE_LIVE_GAME
                            item.data.state.lowercase() == "pre" -> VIEW_TYPE_FUTURE_GAME
                            else -> -1
                        }
                    }
                    else -> -1
                }
            }
            else -> -1
        }
    }

    /**
     * The codes only need to be distinct from each other. The -1 returned for unmatched items
     * equals none of them and falls to the placeholder branch in onCreateViewHolder.
     */
    companion object {
        private const val VIEW_TYPE_POST_GAME = 1
        private const val VIEW_TYPE_ARTICLE = 2
        private const val VIEW_TYPE_LIVE_GAME = 3
        private const val VIEW_TYPE_VIDEO = 4
        private const val VIEW_TYPE_FUTURE_GAME = 5
        private const val VIEW_TYPE_DETAILED_ITEM = 6
        private const val VIEW_TYPE_STORED_IMAGE = 7
        private const val VIEW_TYPE_HEADER = 9
    }

    override fun getItemCount(): Int {
        return events.size
    }

    /**
     * The config is stored before the player is stopped, so it captures the player as it stood at
     * detach time. The key is the layout position, and entries are cleared whenever the list is
     * replaced, so only a row at the same position in the same list picks up this state.
     */
    override fun onViewDetachedFromWindow(holder: BaseBindingViewHolder<*>) {
        super.onViewDetachedFromWindow(holder)
        if (holder is VideoPlayerController) {
            (holder as VideoPlayerController).config?.let { playerStates[holder.layoutPosition] = it }
            holder.stopPlayer(true)
        }
    }

    override fun onBindViewHolder(contentHolder: BaseBindingViewHolder<*>, position: Int) {
        // Each branch casts this item to the model its holder expects. This holds only because
        // onCreateViewHolder built the holder from getItemViewType for the same item.
        val item = (events[position])
        when (contentHolder) {
            is ScheduleHolder -> {
                val scheduleHolder = (contentHolder).apply {
                    bind((item as DateViewModel))
                }
                // The click listener is set again on every bind so that it reports the article
                // bound now, not the one bound when the holder was first used.
                scheduleHolder.view.setOnClickListener {
                    callBackArticle((item as DateViewModel).data.contentId)
                }
            }
            is ItemBindingViewHolder -> {
                contentHolder.bind((item as LabelViewModel))
            }
            is StoredBindingViewHolder -> {
                contentHolder.apply {
                    bind(item as GalleryViewModel)
                }
                // As with articles, the listener is reset on each bind so that the tapped row
                // passes its current GalleryViewModel data.
                contentHolder.rootView.setOnClickListener {
                    callBackImage((item as GalleryViewModel).data)
                }
            }
            is VideoSearchRowHolder -> {
                contentHolder.apply {
                    bind(events[position] as VideoSearchRowViewModel)
                }
            }
            is GameEventViewHolder -> {
                // The four event-button holders below all bind an EventButtonViewModel; which one
                // is used depends on the view type chosen for the item's data and game state.
                contentHolder.apply {
                    bind(events[position] as EventButtonViewModel)
                }
            }
            is DetailCardViewHolder -> {
                contentHolder.apply {
                    bind(events[position] as EventButtonViewModel)
                }
            }
            is EventButtonsHolder -> {
                contentHolder.apply {
                    bind(events[position] as EventButtonViewModel)
                }
            }
            is DetailViewHolder -> {
                contentHolder.apply {
                    bind(events[position] as EventButtonViewModel)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseBindingViewHolder<*> {
        return when (viewType) {
            // Post-game, future-game, detailed-event and live-game rows each get callBackEvent,
            // and each uses its own layout.
            VIEW_TYPE_POST_GAME -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(
                            R.layout.item_row_scheduled_game_past,
                            parent,
                            false
                        )
                DetailCardViewHolder(view, callBackEvent)
            }
            VIEW_TYPE_FUTURE_GAME -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(
                        R.layout.item_row_scheduled_game_future,
                        parent,
                        false
                    )
                EventButtonsHolder(view, callBackEvent)
            }
            VIEW_TYPE_DETAILED_ITEM -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(
                        R.layout.item_row_scheduled_event,
                        parent,
                        false
                    )
                DetailViewHolder(view, callBackEvent)
            }
            VIEW_TYPE_ARTICLE -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_article_search_details, parent, false)
                ScheduleHolder(v)
            }
            VIEW_TYPE_STORED_IMAGE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_search_photo, parent, false)
                StoredBindingViewHolder(view)
            }
            VIEW_TYPE_LIVE_GAME -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_row_scheduled_game_now, parent, false)
                GameEventViewHolder(view, callBackEvent)
            }
            VIEW_TYPE_HEADER -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_search_header, parent, false)
                ItemBindingViewHolder(view)
            }
            // Video rows receive the optional orientation callback and are the rows the attach and
            // detach handlers act on when the holder implements VideoPlayerController.
            VIEW_TYPE_VIDEO -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_video_search, parent, false)
                VideoSearchRowHolder(view, enableScreenOrientation)
            }
            else -> {
                // An unknown code, including -1, is logged and gets a placeholder built on the
                // one-line section title layout, so an unmatched item shows an empty title row
                // instead of crashing.
                Logger2.log(
                    "Unable to identify viewType: $viewType. Returning a header."
                )

                return PlaceholderHolder(
                    LayoutInflater.from(parent.context).inflate(
                    R.layout.item_section_title_one_line,
                    parent,
                    false
                ))
            }
        }
    }

    override fun onViewAttachedToWindow(holder: BaseBindingViewHolder<*>) {
        super.onViewAttachedToWindow(holder)
        // The layout position is the key, matching what onViewDetachedFromWindow stored for the
        // row.
        holder.layoutPosition.also { pos ->
            if (holder is VideoPlayerController) {
                // Example: row 3 scrolled off saves playerStates[3], and scrolling it back calls
                // initPlayer with that config. A row never detached since the last setData has no
                // entry, so it starts a player or only updates play-when-ready.
                if (!playerStates.containsKey(pos)) {
                    if (holder.player?.player == null) {
                        holder.startPlayer(context = holder.itemView.context.applicationContext, autoPlay = autoPlay)
                    } else {
                        holder.player?.player?.playWhenReady = autoPlay
                    }
                } else {
                    playerStates[pos]?.let {
                        holder.initPlayer(context = holder.itemView.context.applicationContext, config = it)
                    }
                }
            }
        }
    }


}
