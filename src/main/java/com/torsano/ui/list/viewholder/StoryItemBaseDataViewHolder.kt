/*
 * Abstract RecyclerView holder that story list items build on: it pushes the list style and theme
 * into the StoryItemConstraintLayout when created, and leaves binding, recycling, view reset and
 * click wiring to subclasses. It also offers on-demand theme resolution and an image preloader
 * taken from the shared component.
 */
package com.torsano.ui.list.viewholder

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.di2.AppComponent
import app.di2.ComponentHolder2
import app.inject.ImagePreloader
import app.preload.PreFetchTag
import com.torsano.domain.entities.StorytellerListViewStyle
import com.torsano.domain.entities.stories.Story
import com.torsano.size.SizeClass
import com.torsano.theme.UiTheme
import com.torsano.ui.customviews.StoryItemConstraintLayout

abstract class StoryItemBaseDataViewHolder(
    private val storyLayout: StoryItemConstraintLayout,
    val uiStyle: StorytellerListViewStyle,
    val uiTheme: UiTheme,
) : RecyclerView.ViewHolder(storyLayout), PreFetchTag {
    /**
     * Holds whatever setStoryTag last received; starts null, and passing null clears it.
     */
    private var storyTag: String? = null

    /**
     * Runs before any subclass bind, so the layout already has its style and theme.
     */
    init {
        storyLayout.uiStyle = uiStyle
        storyLayout.uiTheme = uiTheme
    }

    abstract fun bind(story: Story, thumbnailSize: SizeClass, isSearch: Boolean)
    abstract fun onViewRecycled()
    abstract fun resetViews()
    abstract fun setActionListener(action: (String, View) -> Unit)

    abstract val imageView: AppCompatImageView
    abstract val containerView: View

    /**
     * Resolved again on every read from the current item view context; nothing is cached.
     */
    val uiConfig: UiTheme.Theme
        get() = uiTheme.resolve(itemView.context, uiStyle)

    fun UiTheme.Theme.LiveChipTheme.hasImageRead() = readImage != null
    fun UiTheme.Theme.LiveChipTheme.hasImageUnread() = unreadImage != null

    // Resolved lazily from the shared component on first access
    val loadingManager by lazy {
        (ComponentHolder2.storytellerComponent() as AppComponent).cacheManager.get() as ImagePreloader
    }

    /**
     * set tag against this item view holder
     */
    fun setStoryTag(tag: String?) {
        storyTag = tag
    }

    /**
     * Resolves the theme again, as uiConfig does, and returns its dark flag.
     */
    fun isExpanded(): Boolean {
        return uiTheme
            .resolve(itemView.context, uiStyle)
            .isDark
    }
}
