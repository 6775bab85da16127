/*
 * create inflates the square layout and wraps it; the constructor marks its layout as a square
 * cell. bind either fills the tile or shows a placeholder, and it stores the story id in a view
 * tag that the click listener reads, so placeholder tiles ignore taps. A click redraws the tile
 * into the snapshot view before it runs the action. onViewRecycled clears both images and falls
 * back to the placeholder state.
 */
package com.torsano.ui.list.viewholder.square

import android.graphics.Bitmap
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import androidx.core.view.drawToBitmap
import androidx.core.view.isVisible
import coil.request.ImageRequest
import com.torsano.R
import com.torsano.domain.entities.StorytellerListViewCellType
import com.torsano.domain.entities.StorytellerListViewStyle
import com.torsano.domain.entities.stories.Story
import com.torsano.size.SizeClass
import com.torsano.theme.UiTheme
import com.torsano.ui.customviews.StoryItemConstraintLayout
import com.torsano.ui.list.viewholder.StoryItemBaseDataViewHolder
import app.inject.parseUri

/**
 * A square story tile: the story's thumbnail with its title below, an unread indicator and a live
 * chip. Its views are styled by the layout's StoryItemStyler.
 */
internal class StoryItemSquareViewHolder(
    private val layout: StoryItemConstraintLayout,
    uiStyle: StorytellerListViewStyle,
    uiTheme: UiTheme,
) : StoryItemBaseDataViewHolder(layout, uiStyle, uiTheme) {

    init {
        // Set at construction, so it is in place before the layout is attached and styled.
        layout.storyItemCellType = StorytellerListViewCellType.SQUARE
    }

    private val image: AppCompatImageView = layout.findViewById(R.id.stlImageSquare)
    private val title: AppCompatTextView = layout.findViewById(R.id.stlTextTitle)
    private val unreadIndicator: View = layout.findViewById(R.id.stlContainerIndicatorRoot)
    private val liveIndicator: View = layout.findViewById(R.id.stlContainerIndicatorLive)
    private val liveText: AppCompatTextView = layout.findViewById(R.id.stlTextLive)

    /**
     * A separate image view that holds a bitmap of the whole tile, not the thumbnail.
     */
    override val imageView: AppCompatImageView = layout.findViewById(R.id.storyteller_storyItem_snapshot)

    override val containerView: View = layout.findViewById(R.id.storyteller_storyItem_cardView)

    override fun bind(story: Story, thumbnailSize: SizeClass, isSearch: Boolean) {
        setStoryTag(story.id)
        // Every square tile gets the same transition name.
        containerView.transitionName = "storyteller_shared"
        // Placeholders return before the id tag is set, so a tap on them runs no action.
        if (story.isPlaceholder) {
            showPlaceholder()
            return
        }
        // The click listener reads this tag to know which story was tapped.
        itemView.setTag(R.id.storyteller_story_id_tag, story.id)
        // The default drawable shows at once, so a reused tile does not keep the old thumbnail
        // while the request loads.
        image.setImageResource(R.drawable.storyteller_placeholder_default)
        // The thumbnail is picked by size class; loading and failure both show the default
        // drawable.
        loadingManager.loader.enqueue(
            ImageRequest.Builder(image.context)
                .data(story.thumbnails.getThumbnail(thumbnailSize).parseUri())
                .target(image)
                .placeholder(R.drawable.storyteller_placeholder_default)
                .error(R.drawable.storyteller_placeholder_default)
                .build()
        )
        title.isVisible = uiConfig.tiles.title.show
        title.text = story.titles.shortDisplay
        // A live story shows only the live chip; an unread live story shows no unread indicator.
        unreadIndicator.isVisible = story.isUnread && !story.isLive
        liveIndicator.isVisible = story.isLive
        liveText.text = LIVE
    }

    private fun showPlaceholder() {
        // A null tag makes the click listener skip the action.
        itemView.setTag(R.id.storyteller_story_id_tag, null)
        image.setImageResource(R.drawable.storyteller_placeholder_default)
        title.isVisible = false
        unreadIndicator.isVisible = false
        liveIndicator.isVisible = false
    }

    override fun onViewRecycled() {
        // Both the thumbnail and the snapshot are cleared, so a reused tile shows neither old
        // image.
        image.setImageDrawable(null)
        imageView.setImageBitmap(null)
        showPlaceholder()
    }

    /**
     * Draws the tile into the snapshot view, which the shared-element transition shows.
     */
    override fun resetViews() {
        // drawToBitmap throws on a view that has not been laid out, so the snapshot is skipped
        // then.
        if (ViewCompat.isLaidOut(itemView)) {
            imageView.setImageBitmap(itemView.drawToBitmap(Bitmap.Config.ARGB_8888))
        }
    }

    override fun setActionListener(action: (String, View) -> Unit) {
        // Each listener keeps its own last click time. Example: accepted clicks at 5000 ms then
        // 5600 ms: the second is dropped; one at 6100 ms passes.
        var lastClickTime = 0L
        itemView.setOnClickListener { v ->
            val now = SystemClock.elapsedRealtime()
            if (now - lastClickTime < CLICK_INTERVAL_MS) return@setOnClickListener
            // The snapshot is redrawn first, so the transition shows the tile as it looks now.
            resetViews()
            (v.getTag(R.id.storyteller_story_id_tag) as? String)?.let { action(it, containerView) }
            // The time is stored even when the tag holds no id.
            lastClickTime = now
        }
    }

    companion object {
        private const val CLICK_INTERVAL_MS = 1000L
        private const val LIVE = "LIVE"

        fun create(
            parent: ViewGroup,
            uiStyle: StorytellerListViewStyle,
            uiTheme: UiTheme,
        ): StoryItemSquareViewHolder {
            // Inflated without attaching to the parent; the root of that layout must be a
            // StoryItemConstraintLayout, or the cast throws.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.storyteller_story_item_square, parent, false)
            return StoryItemSquareViewHolder(view as StoryItemConstraintLayout, uiStyle, uiTheme)
        }
    }
}
