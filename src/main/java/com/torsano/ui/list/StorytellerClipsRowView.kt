/*
 * Lays out clips in one horizontal row. The row theme's start, end and spacing values are
 * converted from dp to pixels for the inset decoration.
 */
package com.torsano.ui.list

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.Keep
import app.inject.dpToPixels
import app.storylist.HorizontalInsetDecoration

@Keep
open class StorytellerClipsRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : StorytellerClipsView(context, attrs, defStyle) {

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

    /**
     * Reuses the stories row factory, so clip rows and story rows get the same horizontal layout
     * manager setup.
     */
    override fun provideLayoutManager() =
        with(StorytellerStoriesRowView) { context.createLayoutManager() }
}
