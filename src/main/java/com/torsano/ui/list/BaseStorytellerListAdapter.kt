/*
 * Shows a list of stories in a RecyclerView, where every row uses the view holder chosen by the
 * current cell type and gets its style, theme, image size and placeholder flag. Changes to any of
 * these settings call notifyDataSetChanged, while new story lists go through a DiffUtil diff keyed
 * on story id. When a holder is attached, it gets an action handler that looks up the story by id
 * and passes it to the click listener once the item's animation finishes. An atomic flag lets only
 * one such action run at a time. Optional callbacks receive each holder when it is bound and when
 * it is recycled.
 */
package com.torsano.ui.list

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.torsano.domain.entities.StorytellerListViewCellType
import com.torsano.domain.entities.StorytellerListViewStyle
import com.torsano.domain.entities.stories.Story
import com.torsano.size.SizeClass
import com.torsano.ui.list.viewholder.StoryItemBaseDataViewHolder
import com.torsano.ui.list.viewholder.round.StoryItemRoundViewHolder
import com.torsano.ui.list.viewholder.square.StoryItemSquareViewHolder
import app.di2.AppComponent
import app.di2.ComponentHolder2
import app.inject.animateIn
import com.torsano.logging.ConditionalLogger
import com.torsano.logging.LogUtils
import app.preload.PreFetchTag
import res.R
import app.storylist.StoryItemClickListener
import com.torsano.theme.UiTheme
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Subclasses supply nothing abstract here; the constructor values set the starting cell type,
 * style and theme for every holder this adapter creates.
 */
abstract class BaseStorytellerListAdapter(
    private var cellType: StorytellerListViewCellType,
    private var uiStyle: StorytellerListViewStyle,
    internal var uiTheme: UiTheme,
) : RecyclerView.Adapter<StoryItemBaseDataViewHolder>() {
    companion object {
        /**
         * The view type is the position of a cell type among these keys, so order matters: SQUARE
         * is 0 and ROUND is 1, and onCreateViewHolder uses the same index to pick from the values.
         */
        private val factories = mapOf(
            StorytellerListViewCellType.SQUARE to StoryItemSquareViewHolder.Companion::create,
            StorytellerListViewCellType.ROUND to StoryItemRoundViewHolder.Companion::create,
        )
    }

    /**
     * The lambda below reads this flag on each log call, so changing it later affects messages
     * logged after the change.
     */
    private var loggingEnabled: Boolean = false

    /**
     * The component lookup waits until the first log call.
     */
    private val loggingService: ConditionalLogger by lazy {
        ConditionalLogger(
            (ComponentHolder2.storytellerComponent() as AppComponent).loggingService(),
            extraCondition = { loggingEnabled }
        )
    }

    internal var listener: StoryItemClickListener? = null

    /**
     * The holder itself is passed as the PreFetchTag.
     */
    internal var onRecycledCallback: ((PreFetchTag) -> Unit)? = null

    internal var onBindCallback: ((Story, PreFetchTag) -> Unit)? = null

    /**
     * Passed to each holder's bind as its isSearch argument.
     */
    internal var showPlaceholders: Boolean = false

    internal var stories: List<Story> = listOf()

    internal var imageSize: SizeClass = SizeClass.MEDIUM

    // Lets only one item action be handled at a time
    private val attachGuard = AtomicBoolean(false)

    /*
        Lifecycle
     */

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoryItemBaseDataViewHolder {
        // The holder kind comes from viewType, which getItemViewType derives from cellType.
        val factory = factories.values.elementAtOrNull(viewType)
        // A viewType outside the map, for example 2, gives a null factory and throws.
        return factory?.invoke(parent, uiStyle, uiTheme)
            ?: throw IllegalStateException("Element type is not supported in $this")
    }

    override fun onBindViewHolder(holder: StoryItemBaseDataViewHolder, position: Int) {
        val story = stories[position]

        loggingService.log("adapterBind ${story.titles.internal}  ${story.id.isBlank()}", "Storyteller")
        // Stories with a blank id skip both the bind callback and binding, so the holder keeps
        // whatever it showed before.
        if (story.id.isBlank()) return

        // Runs before the holder binds.
        onBindCallback?.invoke(story, holder)

        holder.bind(story, imageSize, isSearch = showPlaceholders)

        loggingService.log("${this::class.java.simpleName}: onBindViewHolder, ${story.titles.internal} ${story.readStatus}", "Storyteller")
    }

    override fun onViewAttachedToWindow(holder: StoryItemBaseDataViewHolder) {
        super.onViewAttachedToWindow(holder)
        // The story is found by id in the current list, not by position, so a click still resolves
        // correctly after the list changes; placeholders never reach the listener.
        holder.setActionListener { storyId, view ->
            if (attachGuard.compareAndSet(false, true)) {
                val story = stories.firstOrNull { it.id == storyId && !it.isPlaceholder }
                if (story == null) {
                    // Released here because no animation will run to release it.
                    attachGuard.set(false)
                    return@setActionListener
                }
                // The listener is called, and the guard released, only inside the block given to
                // animateIn.
                holder.itemView.animateIn {
                    getListener()?.onItemClick(story , view)
                    attachGuard.set(false)
                }
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: StoryItemBaseDataViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // The action handler is installed again on the next attach.
        holder.itemView.setOnClickListener(null)
    }

    override fun onViewRecycled(holder: StoryItemBaseDataViewHolder) {
        super.onViewRecycled(holder)
        // The callback sees the holder before the holder does its own cleanup.
        onRecycledCallback?.invoke(holder)
        holder.onViewRecycled()
    }

    fun hasPlaceholder() = stories.any { it.isPlaceholder }

    override fun getItemCount(): Int = stories.size

    /**
     * Every position has the same type. With cellType ROUND this returns 1 for all rows.
     */
    override fun getItemViewType(position: Int): Int = factories.keys.indexOf(cellType)

    /*
        Helpers
     */

    fun isAdAt(position: Int): Boolean {
        // A position at or past the end returns false instead of throwing.
        if (position < stories.size) {
            return stories[position].isAd
        }

        return false
    }

    fun findCellView(itemView: View): View {
        return when (cellType) {
            StorytellerListViewCellType.SQUARE ->
                itemView.findViewById(R.id.storyteller_storyItem_cardView)

            StorytellerListViewCellType.ROUND ->
                itemView.findViewById(R.id.storyteller_storyItem_image_container)
        }
    }

    /*
         Getters
      */

    fun getStories(): List<Story> = stories

    fun getListener(): StoryItemClickListener? = listener

    /*
        Setters
     */

    fun setCellType(value: StorytellerListViewCellType ) {
        // The view type of every row changes, so the whole list is refreshed.
        cellType = value
        notifyDataSetChanged()
    }

    fun setListener(listener : StoryItemClickListener?) {
        this.listener = listener
    }

    fun setOnRecycledCallback(callback: ((PreFetchTag) -> Unit)?) {
        onRecycledCallback = callback
    }

    fun setOnBindCallback(callback: ((Story, PreFetchTag) -> Unit)?) {
        onBindCallback = callback
    }

    fun setShowPlaceholders(value: Boolean) {
        // Refreshes only on a real change; image size below follows the same rule.
        if (showPlaceholders != value) {
            showPlaceholders = value
            notifyDataSetChanged()
        }
    }

    fun setImageSize(value: SizeClass) {
        if (imageSize != value) {
            imageSize = value
            notifyDataSetChanged()
        }
    }

    fun setUiStyle(value: StorytellerListViewStyle) {
        uiStyle = value
        notifyDataSetChanged()
    }

    fun setUiTheme(value: UiTheme) {
        uiTheme = value
        notifyDataSetChanged()
    }

    /*
        Data
     */

    fun updateData(value: List<Story>) {
        loggingService.log("${this::class.java.simpleName}: updateData, current stories = ${stories.map { it.id }}", "Storyteller")
        loggingService.log("${this::class.java.simpleName}: updateData, new stories = ${value.map { it.id }}", "Storyteller")

        // The diff compares against the old list, then stories is swapped before the dispatch so
        // the adapter already reports the new size.
        val oldList = stories
        val diffResult = calculateDiff(value, oldList)
        stories = value

        // When placeholders were shown, the whole list is refreshed instead of dispatching the diff
        if (oldList.any { it.isPlaceholder }) {
            notifyDataSetChanged()
        } else {
            diffResult.dispatchUpdatesTo(this)
        }
    }

    private fun calculateDiff(newData: List<Story>, oldData: List<Story>): DiffUtil.DiffResult {
        // Moves are detected (the true flag). Old [A, B] and new [B, A, C] give a move and one
        // insert for C.
        return DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            init {
                LogUtils.log(loggingService, "Old data:")
                oldData.forEach {
                    LogUtils.log(loggingService, "\t${it.titles.internal}")
                }
                LogUtils.log(loggingService, "New data:")
                newData.forEach {
                    LogUtils.log(loggingService, "\t${it.titles.internal}")
                }
            }

            override fun getOldListSize(): Int {
                return oldData.size
            }

            override fun getNewListSize(): Int {
                return newData.size
            }

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val newItem = newData[newItemPosition]
                val oldItem = oldData[oldItemPosition]
                // Identity is the story id alone.
                return newItem.id == oldItem.id
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val newItem = newData[newItemPosition]
                val oldItem = oldData[oldItemPosition]
                // Content equality uses Story's equals, so any changed field rebinds that row.
                return newItem == oldItem
            }
        }, true)
    }
}
