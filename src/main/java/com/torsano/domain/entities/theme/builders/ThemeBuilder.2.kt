package com.torsano.domain.entities.theme.builders

import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import androidx.annotation.IntRange
import kotlinx.serialization.Serializable

@Serializable
class ThemeBuilder internal constructor() {

    private val colors = ColorsBuilder()
    private val search = SearchBuilder()
    private val lists = ListsBuilder()
    val tiles = TilesBuilder()
    private val instructions = InstructionsBuilder()
    private val engagementUnits = EngagementUnitsBuilder()

    @Serializable
    class ListsBuilder internal constructor() {

        val grid = GridBuilder()

        val row = RowBuilder()

        private val title = TitleTextBuilder()

        // A packed ARGB color int; null leaves it unset.
        @ColorInt
        var backgroundColor: Int? = null

        @Serializable
        class GridBuilder {

            @Dimension(unit = Dimension.DP)
            var tileSpacing: Int? = null

            /**
             * When set, must be at least 1; lint checks this annotation, but nothing rejects zero
             * or negatives at runtime.
             */
            @IntRange(from = 1)
            var columns: Int? = null

            @Dimension(unit = Dimension.DP)
            var topInset: Int? = null

            @Dimension(unit = Dimension.DP)
            var bottomInset: Int? = null
        }

        @Serializable
        class RowBuilder {

            @Dimension(unit = Dimension.DP)
            var tileSpacing: Int? = null

            @Dimension(unit = Dimension.DP)
            var startInset: Int? = null

            @Dimension(unit = Dimension.DP)
            var endInset: Int? = null
        }

        @Serializable
        class TitleTextBuilder {

            var font: StorytellerResource.StorytellerFont? = null

            /**
             * Text sizes are in sp and scale with the user's font size, unlike the dp spacing and
             * insets.
             */
            @Dimension(unit = Dimension.SP)
            var textSize: Int? = null

            @Dimension(unit = Dimension.SP)
            var lineHeight: Int? = null

            var textCase: TextCaseTheme? = null
        }
    }

}
