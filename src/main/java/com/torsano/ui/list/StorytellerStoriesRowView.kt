/*
 * Shows stories in a single horizontal row, with the row theme's dp insets converted to pixels for
 * the decoration. The companion's factory builds the horizontal layout manager, which the clips
 * row view also uses.
 */
package com.torsano.ui.list

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.Keep
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.inject.dpToPixels
import app.storylist.HorizontalInsetDecoration

@Keep
open class StorytellerStoriesRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : StorytellerStoriesView(context, attrs, defStyle) {

    override fun initDecorations() {
        with(activeTheme.lists.row) {
            addItemDecoration(
                HorizontalInsetDecoration(
                    context,
                    dpToPixels(context, startInset),
                    dpToPixels(context, endInset),
                    dpToPixels(context, tileSpacing)
                )
            )
        }
    }

    override fun provideLayoutManager() = context.createLayoutManager()

    companion object {
        // Horizontal and not reversed, with the measurement cache off, the same cache setting as
        // the grid factory.
        fun Context.createLayoutManager() =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false).apply {
                isMeasurementCacheEnabled = false
            }
    }
}
