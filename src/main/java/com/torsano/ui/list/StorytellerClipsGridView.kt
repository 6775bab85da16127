/*
 * Lays out clips as a vertical grid. The theme's grid settings supply both the spacing decoration
 * and the column count, and the layout manager comes from the factory in the stories grid view's
 * companion.
 */
package com.torsano.ui.list

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.Keep
import androidx.recyclerview.widget.LinearLayoutManager
import app.inject.dpToPixels
import app.storylist.GridSpacingDecoration

@Keep
open class StorytellerClipsGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : StorytellerClipsView(context, attrs, defStyle) {

    /**
     * This is a getter, so the theme is read again on every access rather than cached.
     */
    private val columnCount: Int
        get() = activeTheme.lists.grid.columns

    override fun initDecorations() {
        with(activeTheme.lists.grid) {
            addItemDecoration(
                GridSpacingDecoration(
                    dpToPixels(context, tileSpacing),
                    dpToPixels(context, topInset),
                    dpToPixels(context, bottomInset),
                    columns
                )
            )
        }
    }

    /**
     * With columns = 3, the shared factory builds a three-column vertical grid. With columns of 0
     * or less, it returns null and no grid is built.
     */
    override fun provideLayoutManager(): LinearLayoutManager? = when {
        columnCount > 0 -> with(StorytellerStoriesGridView) {
            context.createLayoutManager(columnCount)
        }

        else -> null
    }
}
