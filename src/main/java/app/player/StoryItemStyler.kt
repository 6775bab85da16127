/*
 * Restyles a story tile from a resolved style. applyStyle looks up each child by id and, where the
 * child exists, sets its text size, line height, colors, padding, constraints, drawables and
 * fonts. Values come from the colors the item's theme resolves for the given style. The item's
 * cell type chooses between the circular and rectangular settings. Most children are reached
 * through safe calls, so a child absent from the current cell layout is skipped.
 */
package app.player

import android.os.Build
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.content.res.ColorStateList
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.inject.applyFont
import app.inject.dpToPixels
import app.inject.dpToPixelsFloat
import app.inject.roundCornersToHeight
import app.inject.setDrawable
import com.torsano.R
import com.torsano.domain.entities.StorytellerListViewCellType
import com.torsano.domain.entities.StorytellerListViewStyle
import com.torsano.ui.customviews.StoryItemConstraintLayout
import kotlin.math.roundToInt

/**
 * Holds only the item it styles. Each applyStyle call reads the item's theme, cell type and
 * children afresh.
 */
class StoryItemStyler(
    private val storyItem: StoryItemConstraintLayout
) {

    /**
     * titleSize must be non-null whenever the title or the indicator row exists, because both
     * steps force it with !! and would throw.
     */
    fun applyStyle(uiStyle: StorytellerListViewStyle) {
        val uiTheme = storyItem.uiTheme
        val uiColors = uiTheme.resolve(storyItem.context, uiStyle)
        // isDark chooses between the light and dark variants of the live indicator and mask
        // drawables below.
        val isDarkTheme = uiColors.isDark

        storyItem.findViewById<TextView?>(R.id.stlTextTitle)?.let { stlTextTitle ->
            stlTextTitle?.apply {
                // TextView line height can only be set from API 28, so older devices keep the
                // default spacing. The sp value is converted with the display metrics, so it
                // follows the user's font scale.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    val lineHeightPx = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP,
                        uiColors.tiles.title.lineHeight.toFloat(),
                        resources.displayMetrics
                    ).roundToInt()

                    lineHeight = lineHeightPx
                }
                val titleTextSize: Int? = uiColors.tiles.title.titleSize
                setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSize!!.toFloat())
                // The same alignment is reused below to pin the images, and square tiles set it
                // again on the title.
                gravity = uiColors.tiles.title.alignment
            }
        }

        // Masking keeps only the horizontal bits and the relative flag, so TOP or BOTTOM make no
        // difference. For example, START|TOP masks to START and sets this flag, while
        // CENTER_HORIZONTAL sets neither flag.
        val isGravityStart = (uiColors.tiles.title.alignment and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) in listOf(
            Gravity.START,
            Gravity.LEFT
        )
        val isGravityEnd = (uiColors.tiles.title.alignment and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) in listOf(
            Gravity.END,
            Gravity.RIGHT
        )

        // Constraint layout for image
        storyItem.findViewById<AppCompatImageView>(R.id.stlImageCircle) ?.let { ivImageRound ->
            if (ivImageRound != null) {
                // The cast needs a ConstraintLayout parent. End alignment drops the start
                // constraint and start alignment drops the end one, which pins the image to that
                // side. With neither flag set, both ends stay on the parent, which centers the
                // image. Reassigning layoutParams requests a new layout.
                ivImageRound.layoutParams = (ivImageRound?.layoutParams as ConstraintLayout.LayoutParams).apply {
                    startToStart = when {
                        isGravityEnd -> ConstraintLayout.LayoutParams.UNSET
                        else -> ConstraintLayout.LayoutParams.PARENT_ID
                    }
                    endToEnd = when {
                        isGravityStart -> ConstraintLayout.LayoutParams.UNSET
                        else -> ConstraintLayout.LayoutParams.PARENT_ID
                    }
                }
            }
        }

        storyItem.findViewById<AppCompatImageView?>(R.id.stlImageSquare)?.let { ivImageSquare -> 
            if (ivImageSquare != null) {
                // Same rule as the circular image, so whichever image the cell layout contains
                // follows the title alignment.
                ivImageSquare.layoutParams = (ivImageSquare?.layoutParams as ConstraintLayout.LayoutParams).apply {
                    startToStart = when {
                        isGravityEnd -> ConstraintLayout.LayoutParams.UNSET
                        else -> ConstraintLayout.LayoutParams.PARENT_ID
                    }
                    endToEnd = when {
                        isGravityStart -> ConstraintLayout.LayoutParams.UNSET
                        else -> ConstraintLayout.LayoutParams.PARENT_ID
                    }
                }
            }
        }

        storyItem.findViewById<LinearLayout?>(R.id.stlIndicatorLiveOrViewed)?.let { stlIndicatorsRootView ->
            // Indicator images follow the title text size but stay below the title line height.

            val lineHeightPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                uiColors.tiles.title.lineHeight.toFloat(),
                stlIndicatorsRootView.resources.displayMetrics
            ).roundToInt()

            // titleSize is passed to dpToPixels as its dp argument, while the line height above
            // was converted from sp.
            val itemImageSize = uiColors.tiles.title.titleSize!!
            val itemImageSizePx = dpToPixels(
                ctx = stlIndicatorsRootView.context,
                dp = itemImageSize
            )
            // Keeps the image below the line height. For example, a 42 px image against a 60 px
            // line stays 42 px, while a 66 px image becomes 60 px less 2 dp in pixels.
            val itemImageHeight = when {
                itemImageSizePx < lineHeightPx -> itemImageSizePx

                else -> lineHeightPx - dpToPixels(ctx = stlIndicatorsRootView.context, dp = 2)
            }

            // Layout params are read, changed and set back so the change takes effect. A view
            // missing from this cell layout is skipped at each step.
            val viewLive = storyItem.findViewById<View?>(R.id.stlViewLiveProgress)
            val viewLiveLayParam = viewLive?.layoutParams
            viewLiveLayParam?.height = lineHeightPx
            viewLive?.layoutParams = viewLiveLayParam
            val viewSeparator = storyItem.findViewById<View?>(R.id.stlViewIndicatorsSeparation)
            val viewSeparatorLayParam = viewSeparator?.layoutParams
            viewSeparatorLayParam?.height = lineHeightPx
            viewSeparator?.layoutParams = viewSeparatorLayParam
            // Both images get the same capped height and are clipped to the outline that
            // RoundedOutlineProvider gives for radius 999f.
            val ivImageRound = storyItem.findViewById<AppCompatImageView?>(R.id.stlImageCircle)
            val ivImageRoundLayParam = ivImageRound?.layoutParams
            ivImageRoundLayParam?.height = itemImageHeight
            ivImageRound?.layoutParams = ivImageRoundLayParam
            ivImageRound?.outlineProvider = RoundedOutlineProvider(radius = 999f)
            ivImageRound?.clipToOutline = true
            val ivImageSquare = storyItem.findViewById<AppCompatImageView?>(R.id.stlImageSquare)
            val ivImageSquareLayParam = ivImageSquare?.layoutParams
            ivImageSquareLayParam?.height = itemImageHeight
            ivImageSquare?.layoutParams = ivImageSquareLayParam
            ivImageSquare?.outlineProvider = RoundedOutlineProvider(radius = 999f)
            ivImageSquare?.clipToOutline = true
        }

        storyItem.findViewById<AppCompatTextView?>(R.id.stlTextLive)?.let { stlTextLive ->
            stlTextLive?.apply {
                // The chip text takes its own size from the chip settings. On API 28 and later it
                // takes the title's line height, not a chip value.
                setTextSize(TypedValue.COMPLEX_UNIT_SP, uiColors.tiles.chip.textSize.toFloat())
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    val lineHeightPx =
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_SP,
                            uiColors.tiles.title.lineHeight.toFloat(),
                            resources.displayMetrics
                        ).roundToInt()
                    lineHeight = lineHeightPx
                }
            }
        }

        // This when is used as a value, so it must cover every cell type. The chosen drawable
        // becomes the background of both images, whichever one the layout holds.
        when (storyItem.storyItemCellType) {
            StorytellerListViewCellType.ROUND -> {
                when {
                    isDarkTheme -> R.drawable.st_ic_live_indicator_dark
                    else -> R.drawable.st_ic_live_indicator
                }
            }

            StorytellerListViewCellType.SQUARE -> {
                when {
                    isDarkTheme -> R.drawable.st_ic_live_indicator_square_dark
                    else -> R.drawable.st_ic_live_indicator_square
                }
            }
        }.let { drawableIndicator ->
            storyItem.findViewById<AppCompatImageView?>(R.id.stlImageCircle) ?.setBackgroundResource(
                drawableIndicator
            )
            storyItem.findViewById<AppCompatImageView?>(R.id.stlImageSquare) ?.setBackgroundResource(
                drawableIndicator
            )
        }

        when {
            // Only the theme decides the mask drawable; the cell type plays no part.
            isDarkTheme -> R.drawable.edit_image_round_mask_dark
            else -> R.drawable.edit_image_round_mask
        }.let { drawableImageRoundMask ->
            storyItem.findViewById<View?>(R.id.stlEditImageRoundMask) ?.setBackgroundResource(
                drawableImageRoundMask
            )
        }

        // A second pass on the cell type sets the colors and shapes specific to each tile kind.
        when (storyItem.storyItemCellType) {
            StorytellerListViewCellType.ROUND -> {
                val uiColorsTilesCircle = uiColors.tiles.circularTile

                // Through createStateColorList the first color shows at rest and the second only
                // while pressed. Here that means the unread colors show normally and the read
                // colors only on press, and the dot and chip tints below pair the same way.
                storyItem.findViewById<TextView?>(R.id.stlTextTitle) ?.setTextColor(
                    createStateColorList(
                        uiColorsTilesCircle.title.unreadTextColor,
                        uiColorsTilesCircle.title.readTextColor,
                    )
                )
                storyItem.findViewById<View?>(R.id.stlUnreadIndicatorDot) ?.backgroundTintList = createStateColorList(
                    uiColorsTilesCircle.unreadIndicatorColor,
                    uiColorsTilesCircle.readIndicatorColor
                )
                storyItem.findViewById<View?>(R.id.stlIndicatorLive) ?.backgroundTintList = createStateColorList(
                    uiColorsTilesCircle.liveChip.unreadBackgroundColor,
                    uiColorsTilesCircle.liveChip.readBackgroundColor
                )
                storyItem.findViewById<AppCompatTextView?>(R.id.stlTextLive) ?.setTextColor(
                    uiColorsTilesCircle.liveChip.textColor
                )
            }

            StorytellerListViewCellType.SQUARE -> {
                val tiles = uiColors.tiles.rectangularTile

                // The corner radius and padding are dp settings. The single padding value goes on
                // all four sides of the root and of both indicator containers.
                storyItem.findViewById<CardView?>(R.id.stlItemRoot) ?.radius = dpToPixelsFloat(
                    ctx = storyItem.context,
                    dp = uiColors.primitives.cornerRadius
                )
                val padding = dpToPixels(ctx = storyItem.context, dp = tiles.padding)

                storyItem.findViewById<TextView?>(R.id.stlTextTitle) ?.apply {
                    setTextColor(tiles.title.textColor)
                    // Square tiles use one plain text color, not a pressed state list.
                    gravity = uiColors.tiles.title.alignment
                }

                storyItem.findViewById<FrameLayout?>(R.id.stlRootSquare) ?.setPadding(
                    padding,
                    padding,
                    padding,
                    padding
                )

                storyItem.findViewById<RelativeLayout?>(R.id.stlContainerIndicatorRoot) ?.setPadding(
                    padding,
                    padding,
                    padding,
                    padding
                )
                // TOP is OR-ed with the chip's horizontal alignment, so an END setting gives
                // TOP|END and the indicator sits in the top end corner.
                storyItem.findViewById<RelativeLayout?>(R.id.stlContainerIndicatorRoot) ?.gravity =
                    Gravity.TOP or tiles.chip.alignment
                storyItem.findViewById<RelativeLayout?>(R.id.stlContainerIndicatorLive) ?.setPadding(
                    padding,
                    padding,
                    padding,
                    padding
                )

                storyItem.findViewById<RelativeLayout?>(R.id.stlContainerIndicatorLive) ?.gravity =
                    Gravity.TOP or tiles.chip.alignment
                storyItem.findViewById<AppCompatTextView?>(R.id.stlIndicator) ?.let { indicator ->
                    indicator?.apply {
                        roundCornersToHeight()
                        backgroundTintList =
                            ColorStateList.valueOf(tiles.unreadIndicator.backgroundColor)
                        val indicatorTextSize = tiles.unreadIndicator.textSize
                        // Unlike the other text sizes, this one uses DIP, so the user's font scale
                        // does not enlarge it.
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, indicatorTextSize.toFloat())
                        // Padding switches at 14: a size of 12 takes the regular dimensions, while
                        // 14 or more takes the big-font ones. The same test picks both the
                        // horizontal and the vertical padding.
                        val hPadding =
                            resources.getDimensionPixelSize(
                                when (indicatorTextSize < 14) {
                                    true -> R.dimen.unread_indicator_horizontal_padding
                                    false -> R.dimen.unread_indicator_horizontal_padding_for_big_font
                                }
                            )
                        val vPadding =
                            resources.getDimensionPixelSize(
                                when (indicatorTextSize < 14) {
                                    true -> R.dimen.unread_indicator_vertical_padding
                                    false -> R.dimen.unread_indicator_vertical_padding_for_big_font
                                }
                            )
                        setPadding(
                            hPadding,
                            vPadding,
                            hPadding,
                            vPadding
                        )
                        setTextColor(tiles.unreadIndicator.textColor)
                        // The text badge shows only when no image is configured. Otherwise it is
                        // hidden, and the icon view below gets the image.
                        visibility = when (tiles.unreadIndicator.image) {
                            null -> View.VISIBLE
                            else -> {
                                View.GONE
                            }
                        }
                    }
                }

                storyItem.findViewById<AppCompatTextView?>(R.id.stlTextLive) ?.let {
                    it?.apply {
                        roundCornersToHeight()

                        backgroundTintList =
                            createStateColorList(
                                tiles.liveChip.unreadBackgroundColor,
                                tiles.liveChip.readBackgroundColor
                            )
                        // Same rule for the live chip: its text shows only when unreadImage is
                        // null.
                        visibility = when (tiles.liveChip.unreadImage) {
                            null -> View.VISIBLE
                            else -> {
                                View.GONE
                            }
                        }
                    }
                }
                // These icon views receive the same images whose presence hid the text badges
                // above.
                storyItem.findViewById<AppCompatImageView?>(R.id.stlImageIndicatorIcon) ?.setDrawable(
                    drawable = tiles.unreadIndicator.image
                )
                storyItem.findViewById<AppCompatImageView>(R.id.stlImageLiveIcon).setDrawable(
                    drawable = tiles.liveChip.unreadImage
                )
                storyItem.findViewById<AppCompatTextView?>(R.id.stlTextLive) ?.setTextColor(
                    tiles.liveChip.textColor
                )
            }
        }

        // Fonts are applied last, for both cell types, to the title, indicator and live text.
        storyItem.findViewById<TextView?>(R.id.stlTextTitle) ?.applyFont(font = uiColors.font)
        storyItem.findViewById<AppCompatTextView?>(R.id.stlIndicator) ?.applyFont(font = uiColors.font)
        storyItem.findViewById<AppCompatTextView?>(R.id.stlTextLive) ?.applyFont(font = uiColors.font)
    }

    /**
     * State specs are matched in order and the empty spec matches any state, so the pressed entry
     * must come first or it would never be chosen.
     */
    companion object {
        // Uses the pressed color while the view is pressed, the normal color otherwise
        @JvmStatic
        fun createStateColorList(normalColor: Int, pressedColor: Int): ColorStateList =
            ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf()),
                intArrayOf(pressedColor, normalColor)
            )
    }
}
