package com.torsano.domain.entities.theme.builders

import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import com.torsano.theme.AlignmentSerializer
import com.torsano.theme.ColorHexSerializer
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding succeeds when any field is omitted. The private
 * properties are constructor properties, so they are still encoded and decoded. darkTheme is
 * another ThemeBuilder, so the form nests once for each non-null darkTheme.
 */
@Serializable
internal class ThemeBuilder(
    private val colors: ColorsBuilder = ColorsBuilder(),
    private val search: SearchBuilder = SearchBuilder(),
    val lists: ListsBuilder = ListsBuilder(),
    val tiles: TilesBuilder = TilesBuilder(),
    private val instructions: InstructionsBuilder = InstructionsBuilder(),
    private val engagementUnits: EngagementUnitsBuilder = EngagementUnitsBuilder(),
    private var font: StorytellerResource.StorytellerFont? = null,
    private val darkTheme: ThemeBuilder? = null
) {

    @Serializable
    class TilesBuilder(
        val chip: ChipBuilder = ChipBuilder(),
        private val liveChip: LiveChipBuilder = LiveChipBuilder(),
        private val title: TitleBuilder = TitleBuilder(),
        val circularTile: CircularTileBuilder = CircularTileBuilder(),
        val rectangularTile: RectangularTileBuilder = RectangularTileBuilder()
    ) {

        /**
         * Each field stays null until it is set. Colors are packed ARGB Ints that pass through
         * ColorHexSerializer when encoded or decoded.
         */
        @Serializable
        class LiveChipBuilder(
            @Serializable(ColorHexSerializer::class) @ColorInt var unreadBackgroundColor: Int? = null,
            @Serializable(ColorHexSerializer::class) @ColorInt var readBackgroundColor: Int? = null,
            @Serializable(ColorHexSerializer::class) @ColorInt var textColor: Int? = null,
            var readImage: StorytellerResource.StorytellerDrawable? = null,
            var unreadImage: StorytellerResource.StorytellerDrawable? = null,
        )

        /**
         * padding is in dp. This liveChip is a separate instance from TilesBuilder.liveChip, so
         * setting one leaves the other unchanged.
         */
        @Serializable
        class RectangularTileBuilder(
            val title: TitleBuilder = TitleBuilder(),
            val chip: ChipBuilder = ChipBuilder(),
            val unreadIndicator: UnreadIndicatorBuilder = UnreadIndicatorBuilder(),
            @Dimension(unit = Dimension.DP) var padding: Int? = null,
            val liveChip: LiveChipBuilder = LiveChipBuilder()
        ) {
            /**
             * alignment passes through AlignmentSerializer instead of being encoded as a plain
             * number. textSize is in sp, not dp.
             */
            @Serializable
            class UnreadIndicatorBuilder(
                @Serializable(ColorHexSerializer::class) @ColorInt var color: Int? = null,
                @Serializable(AlignmentSerializer::class) var alignment: Int? = null,
                @Serializable(ColorHexSerializer::class) @ColorInt var backgroundColor: Int? = null,
                @Serializable(ColorHexSerializer::class) @ColorInt var textColor: Int? = null,
                @Dimension(unit = Dimension.SP) var textSize: Int? = null,
                var image: StorytellerResource.StorytellerDrawable? = null,
            )
        }
    }
}
