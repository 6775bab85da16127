package com.torsano.domain.entities.theme.builders

import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import kotlinx.serialization.Serializable

/**
 * Builder class for a theme result object.
 */
@Serializable
public class ThemeBuilder internal constructor(
    private val colors: ColorsBuilder,
    private val search: SearchBuilder,
    private val lists: ListsBuilder,
    public val tiles: TilesBuilder,
    private val instructions: InstructionsBuilder,
    private val engagementUnits: EngagementUnitsBuilder,
) {
    /**
     * Builder class for a tile-related theme properties.
     */
    @Serializable
    public class TilesBuilder internal constructor(
        public val chip: ChipBuilder = ChipBuilder(),
        private val liveChip: LiveChipBuilder = LiveChipBuilder(),
        private val title: TitleBuilder = TitleBuilder(),
        public val circularTile: CircularTileBuilder = CircularTileBuilder(),
        public val rectangularTile: RectangularTileBuilder = RectangularTileBuilder(),
    ) {
        /**
         * Builder class for circular tile-related theme properties.
         */
        @Serializable
        public class CircularTileBuilder {
            /**
             * This resolves to the nested TitleBuilder below, so it carries read and unread text
             * colors rather than the tile-wide title settings.
             */
            public val title: TitleBuilder = TitleBuilder()

            /**
             * A packed ARGB color; null means not set. The private setter lets only this class
             * change it.
             */
            @ColorInt
            public var unreadIndicatorColor: Int? = null
                private set

            @ColorInt
            public var readIndicatorColor: Int? = null
                private set

            /**
             * Width in dp, not pixels; null means not set. The private setter lets only this class
             * change it.
             */
            @Dimension(unit = Dimension.DP)
            public var unreadBorderWidth: Int? = null
                private set

            @Dimension(unit = Dimension.DP)
            public var readBorderWidth: Int? = null
                private set

            public val liveChip: LiveChipBuilder = LiveChipBuilder()

            /**
             * Builder class for circular tile title-related theme properties.
             */
            @Serializable
            public class TitleBuilder {
                // A packed ARGB color; null means not set.
                @ColorInt
                public var unreadTextColor: Int? = null
                    private set

                @ColorInt
                public var readTextColor: Int? = null
                    private set
            }
        }
    }
}
