package com.torsano.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.util.Size
import androidx.constraintlayout.widget.ConstraintLayout
import app.player.StoryItemStyler
import com.torsano.R
import com.torsano.domain.entities.StorytellerListViewCellType
import com.torsano.domain.entities.StorytellerListViewStyle
import com.torsano.theme.UiTheme

/**
 * Root layout of one story tile. It carries the list's style and theme, styles its views with
 * [StoryItemStyler] when attached, and lets subclasses adjust the measure specs.
 */
open class StoryItemConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    var uiStyle: StorytellerListViewStyle = StorytellerListViewStyle.AUTO

    lateinit var uiTheme: UiTheme

    var storyItemCellType: StorytellerListViewCellType = StorytellerListViewCellType.SQUARE

    /**
     * The height used when the parent gives no height.
     */
    protected val preferredHeight: Float
        get() = resources.getDimension(R.dimen.st_story_item_preferred_height)

    /**
     * Returns the width and height measure specs that this layout is measured with.
     */
    protected open fun measureContent(widthMeasureSpec: Int, heightMeasureSpec: Int): Size =
        Size(widthMeasureSpec, heightMeasureSpec)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val specs = measureContent(widthMeasureSpec, heightMeasureSpec)
        super.onMeasure(specs.width, specs.height)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (this::uiTheme.isInitialized) {
            StoryItemStyler(this).applyStyle(uiStyle)
        }
    }
}
