package com.torsano.domain.entities.theme.builders

import androidx.annotation.Dimension
import kotlinx.serialization.Serializable
import com.torsano.theme.AlignmentSerializer

/**
 * Every section has a default builder, so kotlinx.serialization treats each one as optional and a
 * theme missing a section still decodes.
 */
@Serializable
public class ThemeBuilder(
    public val colors: ColorsBuilder = ColorsBuilder(),
    public val search: SearchBuilder = SearchBuilder(),
    public val lists: ListsBuilder = ListsBuilder(),
    public val tiles: TilesBuilder = TilesBuilder(),
    public val instructions: InstructionsBuilder = InstructionsBuilder(),
    public val engagementUnits: EngagementUnitsBuilder = EngagementUnitsBuilder(),
) {
    /**
     * Unlike the sections, font can be set after construction. It starts as null.
     */
    public var font: StorytellerResource.StorytellerFont? = null

    @Serializable
    public class TilesBuilder(
        public val chip: ChipBuilder = ChipBuilder(),
        public val liveChip: LiveChipBuilder = LiveChipBuilder(),
        public val title: TitleBuilder = TitleBuilder(),
        public val circularTile: CircularTileBuilder = CircularTileBuilder(),
        public val rectangularTile: RectangularTileBuilder = RectangularTileBuilder(),
    ) {

        /**
         * All fields default to null and may be absent when decoded. Only alignment is a var, and
         * its Int goes through AlignmentSerializer.
         */
        @Serializable
        public class TitleBuilder(
            /** Size of the title text in SP. */
            @Dimension(unit = Dimension.SP)
            public val textSize: Int? = null,
            /** Height of a line of text in SP. */
            @Dimension(unit = Dimension.SP)
            public val lineHeight: Int? = null,
            /** Alignment of the title text. */
            @Serializable(with = AlignmentSerializer::class)
            public var alignment: Int? = null,
            /** Show the tile title. */
            public val show: Boolean? = null,
        )

        @Serializable
        public class ChipBuilder(
            /** Size of the chip text in SP. */
            @Dimension(unit = Dimension.SP)
            public val textSize: Int? = null,
        )
    }
}
