/*
 * Shows stories as a vertical grid whose column count and spacing come from the theme's grid
 * settings. The companion holds the grid layout manager factory, which the clips grid view also
 * calls.
 */
package com.torsano.ui.list

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.annotation.Keep
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.inject.dpToPixels
import app.storylist.GridSpacingDecoration

@SuppressLint("CustomViewStyleable")
@Keep
open class StorytellerStoriesGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : StorytellerStoriesView(context, attrs, defStyle) {

    /**
     * A getter, so each use reads the current theme's column count.
     */
    private val columnCount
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
     * Columns of 0 or less give null, because GridLayoutManager does not accept a span count below
     * one.
     */
    override fun provideLayoutManager(): LinearLayoutManager? = when {
        columnCount > 0 -> context.createLayoutManager(columnCount)
        else -> null
    }

    companion object {
        fun Context.createLayoutManager(columnCount: Int) =
            GridLayoutManager(this, columnCount, RecyclerView.VERTICAL, false).apply {
                // The measurement cache is switched off on every manager this factory builds, so
                // items are measured again instead of being taken from the cache.
                isMeasurementCacheEnabled = false
            }
    }
}
