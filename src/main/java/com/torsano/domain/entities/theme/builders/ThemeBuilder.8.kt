package com.torsano.domain.entities.theme.builders

import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import com.torsano.theme.AlignmentSerializer
import com.torsano.theme.ColorHexSerializer
import kotlinx.serialization.Serializable

@Serializable
class ThemeBuilder {
    /**
     * Every section is created up front, so the configuring functions below never see null.
     */
    val colors: ColorsBuilder = ColorsBuilder()
    val search: SearchBuilder = SearchBuilder()
    val tiles: TilesBuilder = TilesBuilder()
    val instructions: InstructionsBuilder = InstructionsBuilder()
    val engagementUnits: EngagementUnitsBuilder = EngagementUnitsBuilder()

    /**
     * Each block runs against the existing builder, so calling this again adds to earlier settings
     * rather than replacing them; the sibling functions behave the same way.
     */
    fun colors(builder: ColorsBuilder.() -> Unit) {
        colors.builder()
    }

    fun search(block: SearchBuilder.() -> Unit) {
        search.apply(block)
    }

    fun tiles(block: TilesBuilder.() -> Unit) {
        tiles.apply(block)
    }

    fun instructions(block: InstructionsBuilder.() -> Unit) {
        instructions.apply(block)
    }

    fun engagementUnits(block: EngagementUnitsBuilder.() -> Unit) {
        engagementUnits.apply(block)
    }

    @Serializable
    class TilesBuilder {
        val chip = ChipBuilder()
        val title = TitleBuilder()
        val circularTile = CircularTileBuilder()
        val rectangularTile = RectangularTileBuilder()

        fun circularTile(block: CircularTileBuilder.() -> Unit) {
            circularTile.apply(block)
        }

        fun rectangularTile(block: RectangularTileBuilder.() -> Unit) {
            rectangularTile.apply(block)
        }

        @Serializable
        class RectangularTileBuilder {
            /**
             * Inside this class, ChipBuilder and TitleBuilder resolve to the nested classes below,
             * which shadow any outer types of the same name.
             */
            val title = TitleBuilder()
            val chip = ChipBuilder()
            val unreadIndicator: UnreadIndicatorBuilder = UnreadIndicatorBuilder()

            /**
             * Given in dp; null when not configured.
             */
            @Dimension(unit = Dimension.DP)
            var padding: Int? = null

            val liveChip = LiveChipBuilder()

            fun chip(block: ChipBuilder.() -> Unit) {
                chip.apply(block)
            }

            fun title(block: TitleBuilder.() -> Unit) {
                title.apply(block)
            }

            @Serializable
            class ChipBuilder {
                /**
                 * Kept as an Int but serialized through AlignmentSerializer rather than as a plain
                 * number.
                 */
                @Serializable(with = AlignmentSerializer::class)
                var alignment: Int? = null
            }

            @Serializable
            class TitleBuilder {
                /**
                 * A packed ARGB colour int, serialized through ColorHexSerializer rather than as a
                 * plain number.
                 */
                @ColorInt
                @Serializable(with = ColorHexSerializer::class)
                var textColor: Int? = null
            }
        }
    }
}
