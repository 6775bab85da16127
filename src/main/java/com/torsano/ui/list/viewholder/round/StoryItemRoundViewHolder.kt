package com.torsano.ui.list.viewholder.round

import android.graphics.Bitmap
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.drawToBitmap
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import coil.request.ImageRequest
import app.player.ColorUtils2
import com.torsano.domain.entities.StorytellerListViewCellType
import com.torsano.domain.entities.StorytellerListViewStyle
import com.torsano.domain.entities.stories.Story
import com.torsano.size.SizeClass
import com.torsano.ui.common.StorytellerListTextView
import com.torsano.ui.customviews.StoryRoundItemConstraintLayout
import com.torsano.ui.list.viewholder.StoryItemBaseDataViewHolder
import databinding.StoryItemRoundBinding
import com.torsano.R
import com.torsano.theme.UiTheme
import coil.transform.CircleCropTransformation
import app.inject.CompletionListener
import app.inject.dpToPx
import app.inject.parseUri
import app.inject.setDrawable
internal class StoryItemRoundViewHolder(
    private val binding: StoryItemRoundBinding,
    uiStyle: StorytellerListViewStyle,
    uiTheme: UiTheme,
) : StoryItemBaseDataViewHolder(binding.root, uiStyle, uiTheme) {

    init {
        binding.root.storyItemCellType = StorytellerListViewCellType.ROUND
    }

    private val imageBorderLive: View
        get() = binding.storytellerStoryItemImageBorderLive
    private val liveIndicatorContainer: RelativeLayout
        get() = binding.storytellerStoryItemLiveIndicatorContainer
    private val iconLive: AppCompatImageView
        get() = binding.storytellerStoryItemLiveIndicatorImage
    private val liveIndicatorText: AppCompatTextView
        get() = binding.storytellerStoryItemLiveIndicatorText
    private val imageMain: AppCompatImageView
        get() = binding.storytellerStoryItemImageMain
    private val placeholderResId: Int
        get() = if (isExpanded()) R.drawable.storyteller_placeholder_expanded else R.drawable.storyteller_placeholder_default
    private val imageBorderPlaceholder: View
        get() = binding.storytellerStoryItemImageBorderPlaceholder
    private val titlePlaceholderGroup: LinearLayout
        get() = binding.storytellerStoryItemTitlePlaceholderGroup
    private val titleText: AppCompatTextView
        get() = binding.storytellerStoryItemTitleText
    private val imageBorderUnread: View
        get() = binding.storytellerStoryItemImageBorderUnread

    companion object {
        fun create(
            parent: ViewGroup,
            uiStyle: StorytellerListViewStyle,
            uiTheme: UiTheme,
        ): StoryItemRoundViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.storyteller_story_item_round, parent, false)

            val imageBorderLive = view.findOrThrow<View>(R.id.storyteller_storyItem_image_border_live)
            val imageBorderPlaceholder = view.findOrThrow<View>(R.id.storyteller_storyItem_image_border_placeholder)
            val imageBorderUnread = view.findOrThrow<View>(R.id.storyteller_storyItem_image_border_unread)
            val imageContainer = view.findOrThrow<ConstraintLayout>(R.id.storyteller_storyItem_image_container)
            val imageMain = view.findOrThrow<AppCompatImageView>(R.id.storyteller_storyItem_image_main)
            val liveIndicatorContainer = view.findOrThrow<RelativeLayout>(R.id.storyteller_storyItem_live_indicator_container)
            val liveIndicatorImage = view.findOrThrow<AppCompatImageView>(R.id.storyteller_storyItem_live_indicator_image)
            val liveIndicatorText = view.findOrThrow<StorytellerListTextView>(R.id.storyteller_storyItem_live_indicator_text)
            val snapshot = view.findOrThrow<AppCompatImageView>(R.id.storyteller_storyItem_snapshot)

            // Required by the layout but not kept in the binding
            view.findOrThrow<FrameLayout>(R.id.storyteller_storyItem_image_frame)
            view.findOrThrow<AppCompatImageView>(R.id.storyteller_storyItem_image_overlay)
            view.findOrThrow<AppCompatImageView>(R.id.storyteller_storyItem_image_badge)
            view.findOrThrow<ConstraintLayout>(R.id.storyteller_storyItem_content)
            view.findOrThrow<ConstraintLayout>(R.id.storyteller_storyItem_title_container)

            val titlePlaceholderGroup = view.findOrThrow<LinearLayout>(R.id.storyteller_storyItem_title_placeholder_group)

            val titleText = view.findOrThrow<StorytellerListTextView>(R.id.storyteller_storyItem_title_text)

            // Throws ClassCastException if the layout root is not a
            // StoryRoundItemConstraintLayout.
            val viewBinding = StoryItemRoundBinding(
                view as StoryRoundItemConstraintLayout,
                imageBorderLive,
                imageBorderPlaceholder,
                imageBorderUnread,
                imageContainer,
                imageMain,
                liveIndicatorContainer,
                liveIndicatorImage,
                liveIndicatorText,
                snapshot,
                titlePlaceholderGroup,
                titleText,
            )
            return StoryItemRoundViewHolder(viewBinding, uiStyle, uiTheme)
        }

        /**
         * Throws NullPointerException naming the resource when the id is absent. It throws
         * ClassCastException when the view is not a T.
         */
        private inline fun <reified T : View> View.findOrThrow(id: Int): T {
            return ViewBindings.findChildViewById<View>(this, id) as T?
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")
        }

        /**
         * Shows the icon in place of the text. The border's activated state follows isUnread so
         * the unread drawable is chosen.
         */
        private fun bindLive(
            holder: StoryItemRoundViewHolder,
            isUnread: Boolean,
            chipTheme: UiTheme.Theme.LiveChipTheme
        ) {
            with(holder) {
                applyLiveIndicatorColors()
                // Show the border
                imageBorderLive.isVisible = true
                imageBorderLive.isActivated = isUnread
                // Show the container
                liveIndicatorContainer.isVisible = true
                // Show the image instead of the text
                iconLive.isVisible = true
                liveIndicatorText.isVisible = false
                // Set the image
                iconLive.setDrawable(
                    if (isUnread) chipTheme.unreadImage
                    else chipTheme.readImage
                )
            }
        }

        /**
         * Shows the text in place of the icon and hides the container when the text is empty.
         */
        private fun bindChipText(
            holder: StoryItemRoundViewHolder,
            text: String,
            isUnread: Boolean
        ) {
            with(holder) {
                holder.applyLiveIndicatorColors()
                // Show the container
                liveIndicatorContainer.isVisible = text.isNotEmpty()
                // Show the border
                imageBorderLive.isVisible = true
                imageBorderLive.isActivated = isUnread
                // Show the text instead of the image
                iconLive.isVisible = false
                liveIndicatorText.isVisible = true
                // Set the text
                liveIndicatorText.text = text
                liveIndicatorText.isActivated = isUnread
            }
        }
    }
    /**
     * Resolved from the active theme on every access; nothing is cached.
     */
    val chipTheme: UiTheme.Theme.LiveChipTheme
        get() = uiTheme.resolve(itemView.context, uiStyle).tiles.circularTile.liveChip

    override val imageView: AppCompatImageView
        get() = binding.storytellerStoryItemSnapshot

    // Passed along with the story id when the item is clicked
    override val containerView: View
        get() = binding.storytellerStoryItemImageContainer

    /**
     * Draws the whole item into the snapshot view before a click is handled. If the item is not
     * laid out yet, the snapshot keeps its previous bitmap.
     */
    override fun resetViews() {
        drawToBitmap(itemView as ViewGroup)?.also { bitmap ->
            imageView.setImageBitmap(bitmap)
        }
    }

    override fun bind(story: Story, thumbnailSize: SizeClass, isSearch: Boolean) {
        setStoryTag(story.id)
        itemView.id = R.id.storyteller_storyItem
        // Every round item gets the same transition name.
        binding.storytellerStoryItemImageMain.transitionName = "storyteller_shared"
        loadMainImage(story)
    }

    private fun loadMainImage(story: Story) {
        if (story.isPlaceholder) {
            showPlaceholder()
            return
        }

        // The load result is ignored, so title and borders are bound on success and on error
        // alike.
        val callback: (Any) -> Unit = { _ ->
            bindStory(
                story
            )
        }
        val completionListener = CompletionListener(callback)
        // A null tag means a fresh or recycled holder, so the placeholder is shown at once.
        // Otherwise the previous image stays until the request applies its own placeholder.
        val tag = itemView.getTag(R.id.storyteller_story_id_tag)
        if (tag == null) {
            imageMain.setImageResource(placeholderResId)
        }
        with(loadingManager) {
            val placeholderResId = placeholderResId
            loader.enqueue(
                ImageRequest.Builder(imageMain.context)
                    .data(story.profilePictureUri.parseUri())
                    .target(imageMain)
                    .placeholder(placeholderResId)
                    .error(placeholderResId)
                    .transformations(CircleCropTransformation())
                    .listener(completionListener) // Binds the story when the image request completes
                    .build()
            )
        }
    }

    private fun bindStory(story: Story) {
        with(itemView) {
            // The click listener reads this tag, so clicks before the image request completes find
            // no story id and do nothing.
            setTag(R.id.storyteller_story_id_tag, story.id)
        }
        bindTitle(story)
        bindBorders(story)
    }

    /**
     * A story with an empty id never counts as unread.
     */
    private fun Story.isUnread(): Boolean {
        return isUnread && id.isNotEmpty()
    }

    private fun showPlaceholder() {
        imageMain.setImageResource(placeholderResId)
        imageBorderUnread.isVisible = false
        imageBorderLive.isVisible = false
        imageBorderPlaceholder.isVisible = true
        titleText.isVisible = false
        titlePlaceholderGroup.isVisible = true
        liveIndicatorContainer.isVisible = false
    }

    private fun bindTitle(story: Story) {
        titlePlaceholderGroup.isVisible = false
        // The title shows only when the theme shows tile titles; otherwise its text is cleared.
        titleText.isVisible = uiConfig.tiles.title.show
        titleText.text = if (uiConfig.tiles.title.show) story.titles.shortDisplay else ""
        titleText.isActivated = story.isUnread()
    }

    private fun bindBorders(story: Story) {
        // Live stories hide the unread border; the live border takes its place.
        val unreadVisible = !story.isLive
        hidePlaceholderBorder()
        bindUnreadBorder(story.isUnread(), unreadVisible)
        bindChip(story)
    }

    private fun hidePlaceholderBorder() {
        imageBorderPlaceholder.isVisible = false
    }

    private fun bindChip(story: Story) {
        // Clips always count as unread for the chip, even when read.
        val isUnread = story.isUnread() || story.isClip
        val chipTheme = chipTheme
        val isLive = story.isLive
        val isPinned = story.isPinned
        // A null chipText falls back to "LIVE". An empty chipText hides the chip container but
        // still shows the live border.
        val text = story.chipText ?: "LIVE"

        applyLiveChipColors(this.chipTheme, uiConfig.lists, isUnread)

        // Pinned takes precedence over live. A story that is neither leaves the chip and live
        // border visibility as they were; showPlaceholder and onViewRecycled hide them.
        when {
            isPinned -> bindChipText(this, text, isUnread)
            isLive -> {
                // Unread: show the unread live icon when available, else the text
                if (isUnread) {
                    if (chipTheme.hasImageUnread()) {
                        // Show live icon
                        bindLive(this, isUnread, chipTheme)
                    } else {
                        // Show text
                        bindChipText(this, text, isUnread)
                    }
                }
                // Read: show the read live icon when available, else the text
                else if (!isUnread) {
                    if (chipTheme.hasImageRead()) {
                        // Show live icon
                        bindLive(this, isUnread, chipTheme)
                    } else {
                        // Show text
                        bindChipText(this, text, isUnread)
                    }
                }
            }
        }
    }

    private fun bindUnreadBorder(isUnread: Boolean, unreadVisible: Boolean) {
        val borders = uiConfig.tiles.circularTile
        imageBorderUnread.backgroundTintList = ColorUtils2.createStateColorList(
            borders.unreadIndicatorColor,
            borders.readIndicatorColor,
        )
        // Strokes go on the selector's children, with index 0 as read and 1 as unread. This relies
        // on the drawable listing them in that order. If the background is not a
        // StateListDrawable, only the tint is applied.
        imageBorderUnread.background
            .let { it as? StateListDrawable }
            ?.let { stateListDrawable ->
                stateListDrawable.constantState
                    ?.let { it as? DrawableContainer.DrawableContainerState }
                    ?.let { state ->
                        val readDrawable = state.children?.get(0) as? GradientDrawable
                        val unreadDrawable = state.children?.get(1) as? GradientDrawable

                        unreadDrawable?.setStroke(
                            dpToPx(borders.unreadBorderWidth),
                            borders.unreadIndicatorColor,
                        )
                        readDrawable?.setStroke(
                            dpToPx(borders.readBorderWidth),
                            borders.readIndicatorColor,
                        )
                    }
            }
        imageBorderUnread.apply {
            // Activated selects the unread state of both the tint list and the drawable.
            isActivated = isUnread
            isVisible = unreadVisible
        }
    }

    private fun applyLiveChipColors(
        liveChipTheme: UiTheme.Theme.LiveChipTheme,
        listsTheme: UiTheme.Theme.ListsTheme,
        unread: Boolean,
    ) {
        // Update the text background based on read status
        liveIndicatorText.background
            .let { it as? GradientDrawable }
            ?.apply {
                // Only takes effect when the text background is a GradientDrawable.
                if (unread) {
                    setColor(liveChipTheme.unreadBackgroundColor)
                } else {
                    setColor(liveChipTheme.readBackgroundColor)
                }

                // The outline uses the list background color, with a width read as pixels from a
                // dimension resource.
                setStroke(
                    itemView.context.resources.getDimensionPixelSize(R.dimen.storyteller_live_chip_stroke_width),
                    listsTheme.backgroundColor
                )
            }
    }

    /**
     * Restores the placeholder layout state. It clears the id tag so the next load shows the
     * placeholder immediately.
     */
    override fun onViewRecycled() {
        imageMain.setImageDrawable(null)
        imageView.setImageBitmap(null)
        itemView.setTag(R.id.storyteller_story_id_tag, null)
        titleText.isVisible = false
        titlePlaceholderGroup.isVisible = true
        liveIndicatorContainer.isVisible = false
        imageBorderUnread.isVisible = false
        imageBorderLive.isVisible = false
        imageBorderPlaceholder.isVisible = true
    }

    private fun applyLiveIndicatorColors() {
        // This method sets the background tint and strokes of the live border view (unread and read states)
        val chipTheme = uiConfig.tiles.circularTile

        // The live border reuses the chip background colors for both tint and stroke, with border
        // widths from the circular tile.
        imageBorderLive.backgroundTintList = ColorUtils2.createStateColorList(
            chipTheme.liveChip.unreadBackgroundColor,
            chipTheme.liveChip.readBackgroundColor,
        )

        // Set the stroke of each state's GradientDrawable
        imageBorderLive.background
            .let { it as? StateListDrawable }
            ?.let { stateListDrawable ->
                stateListDrawable.constantState
                    ?.let { it as? DrawableContainer.DrawableContainerState }
                    ?.let { state ->
                        val readDrawable = state.children?.get(0) as? GradientDrawable
                        val unreadDrawable = state.children?.get(1) as? GradientDrawable

                        readDrawable?.setStroke(
                            dpToPx(chipTheme.readBorderWidth),
                            chipTheme.liveChip.readBackgroundColor,
                        )
                        unreadDrawable?.setStroke(
                            dpToPx(chipTheme.unreadBorderWidth),
                            chipTheme.liveChip.unreadBackgroundColor,
                        )
                    }
            }
    }

    override fun setActionListener(action: (storyId: String, containerView: View) -> Unit) {
        // Clicks within 1000 ms of the last accepted one are ignored.
        val listener = ThrottledClickListener(1000, holder = this, action = action)
        itemView.setOnClickListener(listener)
    }

    /**
     * Core-ktx drawToBitmap throws when the view has not been laid out, so this returns null
     * instead.
     */
    private fun drawToBitmap(view: View): Bitmap? {
        return if (ViewCompat.isLaidOut(view)) {
            view.drawToBitmap(Bitmap.Config.ARGB_8888)
        } else {
            null // Return null if the view is not yet laid out
        }
    }

}
