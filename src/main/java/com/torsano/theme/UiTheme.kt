/*
 * Models a resolved theme as plain values. UiTheme carries a light and a dark Theme plus an
 * optional name, and each Theme is a tree of nested data classes for colors, corner radius, lists,
 * story tiles, the player, buttons, instructions, engagement units and search. Callers take one
 * branch through resolve, which picks light or dark from the list view style and, for AUTO, from
 * the context. Integers marked @ColorInt hold packed ARGB colors, and those marked @Dimension hold
 * raw dp or sp counts; the annotations only inform lint and nothing here converts them to pixels.
 * As data classes, every level compares by value and can be varied through copy.
 */
package com.torsano.theme

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import androidx.annotation.IntRange
import androidx.compose.runtime.Stable
import app.inject.isDarkMode
import com.torsano.domain.entities.StorytellerListViewStyle
import com.torsano.domain.entities.theme.builders.TextCaseTheme
import com.torsano.domain.entities.theme.builders.ThemeBuilder

/**
 * Resolved theme values with a light and a dark variant
 *
 */
data class UiTheme(
    val light: Theme,
    val dark: Theme,
    val name: String?,
) {
    /**
     * UIStyle independent set of resolved theme values
     *
     */
    @Stable
    data class Theme(
        val colors: ColorsTheme,
        val font: ThemeBuilder.StorytellerResource.StorytellerFont?,
        val primitives: PrimitivesTheme,
        val lists: ListsTheme,
        val tiles: StoryTilesTheme,
        val player: PlayerTheme,
        val buttons: ButtonsTheme,
        val instructions: InstructionsTheme,
        val engagementUnits: EngagementUnitsTheme,
        val isDark: Boolean,
        val name: String,
        val search: SearchTheme,
    ) {

        /**
         * Holds all colors used within storyteller
         *
         */
        data class ColorsTheme(
            @ColorInt val primary: Int,
            @ColorInt val success: Int,
            @ColorInt val alert: Int,
            val white: TextColorsSetTheme,
            val black: TextColorsSetTheme,
        ) {
            /**
             * Three text color levels for one base color. ColorsTheme keeps one set under white
             * and one under black, so a caller picks the set first and then a level, for example
             * black.secondary.
             */
            data class TextColorsSetTheme(
                @ColorInt val primary: Int,
                @ColorInt val secondary: Int,
                @ColorInt val tertiary: Int,
            )
        }

        /**
         * Holds explicit primitive properties
         *
         */
        data class PrimitivesTheme(
            @Dimension(unit = Dimension.DP) val cornerRadius: Int,
        )

        /**
         * Theme options for any list type
         *
         */
        data class ListsTheme(
            val row: RowTheme,
            val grid: GridTheme,
            val title: TitleTheme,
            val backgroundColor: Int,
        ) {
            /**
             * Theme options for the row type list
             *
             */
            data class RowTheme(
                @Dimension(unit = Dimension.DP) val tileSpacing: Int,
                @Dimension(unit = Dimension.DP) val startInset: Int,
                @Dimension(unit = Dimension.DP) val endInset: Int,
            )

            /**
             * Theme options for the grid type list
             *
             */
            data class GridTheme(
                @Dimension(unit = Dimension.DP) val tileSpacing: Int,
                @IntRange(from = 0) val columns: Int,
                @Dimension(unit = Dimension.DP) val topInset: Int,
                @Dimension(unit = Dimension.DP) val bottomInset: Int,
            )

            /**
             * Theme options for list titles
             *
             */
            data class TitleTheme(
                val font: ThemeBuilder.StorytellerResource.StorytellerFont?,
                @Dimension(unit = Dimension.SP) val textSize: Int,
                @Dimension(unit = Dimension.SP) val lineHeight: Int,
                val textCase: TextCaseTheme,
            )
        }

        /**
         * Holds all customization options for tiles
         *
         */
        data class StoryTilesTheme(
            val title: TitleTheme,
            val chip: ChipTheme,
            val circularTile: CircularTileTheme,
            val rectangularTile: RectangularTileTheme
        ) {
            /**
             * Title layout for story tiles, with sizes in sp. CircularTileTheme and
             * RectangularTileTheme each declare their own TitleTheme holding colors only, and
             * inside those classes the bare name TitleTheme resolves to the nested class, not to
             * this one.
             */
            data class TitleTheme(
                @Dimension(unit = Dimension.SP) val titleSize: Int,
                @Dimension(unit = Dimension.SP) val lineHeight: Int,
                val alignment: Int,
                val show: Boolean,
            )

            /**
             * Chip text size for tiles. RectangularTileTheme declares another ChipTheme holding an
             * alignment, and its chip field uses that inner type, so chip size and chip alignment
             * live in different classes.
             */
            data class ChipTheme(
                @Dimension(unit = Dimension.SP) val textSize: Int,
            )

            /**
             * Circular tile styling, with separate indicator colors and dp border widths for the
             * read and unread states. The title colors are split the same way through the nested
             * TitleTheme.
             */
            data class CircularTileTheme(
                val title: TitleTheme,
                @ColorInt val unreadIndicatorColor: Int,
                @ColorInt val readIndicatorColor: Int,
                @Dimension(unit = Dimension.DP) val unreadBorderWidth: Int,
                @Dimension(unit = Dimension.DP) val readBorderWidth: Int,
                val liveChip: LiveChipTheme,
            ) {
                /**
                 * Holds only colors. Sizes and alignment are not part of it and sit in
                 * StoryTilesTheme.TitleTheme instead.
                 */
                data class TitleTheme(
                    @ColorInt val unreadTextColor: Int,
                    @ColorInt val readTextColor: Int,
                )
            }

            /**
             * Rectangular tile styling, with padding in dp. Here title and chip refer to the
             * nested TitleTheme and ChipTheme below, not to the StoryTilesTheme types of the same
             * names.
             */
            data class RectangularTileTheme(
                val title: TitleTheme,
                val chip: ChipTheme,
                val liveChip: LiveChipTheme,
                val unreadIndicator: UnreadIndicatorTheme,
                @Dimension(unit = Dimension.DP) val padding: Int,
            ) {
                /**
                 * A single text color, with no read or unread split, unlike the circular tile
                 * title.
                 */
                data class TitleTheme(
                    @ColorInt val textColor: Int,
                )

                /**
                 * Alignment is a plain Int, and nothing in this class limits its range.
                 */
                data class ChipTheme(
                    val alignment: Int,
                )

                /**
                 * Look of the unread marker on rectangular tiles. The image may be null, while
                 * both colors and the sp text size must always be given.
                 */
                data class UnreadIndicatorTheme(
                    val image: ThemeBuilder.StorytellerResource.StorytellerDrawable?,
                    @ColorInt val backgroundColor: Int,
                    @ColorInt val textColor: Int,
                    @Dimension(unit = Dimension.SP) val textSize: Int,
                )

            }
        }

        /**
         * Live chip colors and images, declared at Theme level so both tile shapes can hold one.
         * Its properties are var, so they can be reassigned after construction. Because data class
         * equals and hashCode read them, a change also changes how the instance compares.
         */
        data class LiveChipTheme(
            @ColorInt var unreadBackgroundColor: Int,
            @ColorInt var readBackgroundColor: Int,
            @ColorInt var textColor: Int,
            var readImage: ThemeBuilder.StorytellerResource.StorytellerDrawable?,
            var unreadImage: ThemeBuilder.StorytellerResource.StorytellerDrawable?,
        )

        /**
         * Holds all customization options for the player
         *
         */
        data class PlayerTheme(
            val showStoryIcon: Boolean,
            val showTimestamp: Boolean,
            val showShareButton: Boolean,
            val showLikeButton: Boolean,
            var liveChipImage: ThemeBuilder.StorytellerResource.StorytellerDrawable?,
            val icons: IconsTheme,
        ) {
            /**
             * Player icons are non-null drawables, unlike the nullable image fields elsewhere in
             * this theme. The like button needs two images, grouped in LikeTheme.
             */
            data class IconsTheme(
                val share: ThemeBuilder.StorytellerResource.StorytellerDrawable,
                val refresh: ThemeBuilder.StorytellerResource.StorytellerDrawable,
                val close: ThemeBuilder.StorytellerResource.StorytellerDrawable,
                val like: LikeTheme,
            )

            /**
             * Drawables for the like button before and after liking. Both are required.
             */
            data class LikeTheme(
                val initial: ThemeBuilder.StorytellerResource.StorytellerDrawable,
                val liked: ThemeBuilder.StorytellerResource.StorytellerDrawable,
            )
        }

        /**
         * Holds all customization options for buttons
         *
         */
        data class ButtonsTheme(
            @ColorInt val backgroundColor: Int,
            @ColorInt val textColor: Int,
            val textCase: TextCaseTheme,
            @Dimension(unit = Dimension.DP) val cornerRadius: Int,
        )

        /**
         * Holds all customization options for all engagement unit types
         *
         */
        data class EngagementUnitsTheme(
            val poll: PollTheme,
            val triviaQuiz: TriviaQuizTheme,
        ) {
            /**
             * Poll styling. selectedAnswerBorderImage may be null, while the four colors and the
             * showVoteCount flag must always be set.
             */
            data class PollTheme(
                @ColorInt val answerTextColor: Int,
                @ColorInt val percentBarColor: Int,
                @ColorInt val selectedAnswerBorderColor: Int,
                @ColorInt val answeredMessageTextColor: Int,
                val selectedAnswerBorderImage: ThemeBuilder.StorytellerResource.StorytellerDrawable?,
                val showVoteCount: Boolean,
            )

            /**
             * One color for correct trivia answers and one for incorrect ones.
             */
            data class TriviaQuizTheme(
                @ColorInt val correctColor: Int,
                @ColorInt val incorrectColor: Int,
            )
        }

        /**
         * Holds all customization options for app instructions
         *
         */
        data class InstructionsTheme(
            val show: Boolean,
            @ColorInt val headingColor: Int,
            @ColorInt val subheadingColor: Int,
            @ColorInt val backgroundColor: Int,
            val icons: IconsTheme,
            val button: Button,
        ) {
            /**
             * All four icons are non-null, so an InstructionsTheme cannot be built without every
             * one of them.
             */
            data class IconsTheme(
                val forwardIcon: ThemeBuilder.StorytellerResource.StorytellerDrawable,
                val pauseIcon: ThemeBuilder.StorytellerResource.StorytellerDrawable,
                val backIcon: ThemeBuilder.StorytellerResource.StorytellerDrawable,
                val moveIcon: ThemeBuilder.StorytellerResource.StorytellerDrawable,
            )

            /**
             * Separate from Theme.buttons. It holds only a background color and a text color for
             * InstructionsTheme, with no text case or corner radius.
             */
            data class Button(
                @ColorInt val backgroundColor: Int,
                @ColorInt val textColor: Int,
            )
        }

        /**
         * Holds all customization options for search page
         *
         */
        data class SearchTheme(
            val heading: SearchTextTheme,
            val backIcon: ThemeBuilder.StorytellerResource.StorytellerDrawable,
            val title: SearchTextTheme,
        ) {
            /**
             * Used for both heading and title in SearchTheme, so the two texts differ only by the
             * values passed in. The font may be null, while size and line height are sp counts.
             */
            data class SearchTextTheme(
                val font: ThemeBuilder.StorytellerResource.StorytellerFont?,
                @Dimension(unit = Dimension.SP) val textSize: Int,
                @Dimension(unit = Dimension.SP) val lineHeight: Int,
                val textCase: TextCaseTheme,
            )
        }
    }

    /**
     * Resolves [light] or [dark] theme to match [uiStyle] setting
     *
     */
    fun resolve(ctx: Context, uiStyle: StorytellerListViewStyle): Theme {
        // The when is used as an expression over StorytellerListViewStyle, so it has to cover
        // every value to compile. Adding a style value therefore requires a branch here.
        return when (uiStyle) {
            // A fixed style returns its variant directly and never reads the context.
            StorytellerListViewStyle.LIGHT -> light
            StorytellerListViewStyle.DARK -> dark
            // AUTO queries ctx.isDarkMode() on every call and caches nothing, so the same UiTheme
            // can return dark at one moment and light later. A true result returns dark, and a
            // false one returns light.
            StorytellerListViewStyle.AUTO -> if (ctx.isDarkMode()) dark else light
        }
    }
}
