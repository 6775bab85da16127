package com.torsano.domain.entities.theme.builders

import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import kotlinx.serialization.Serializable

@Serializable


class ThemeBuilder {
    /**
     * Sub-builders are vals created eagerly, so callers configure them in place and never get
     * null.
     */
    val colors: ColorsBuilder = ColorsBuilder()
    val tiles: TilesBuilder = TilesBuilder()
    val instructions: InstructionsBuilder = InstructionsBuilder()
    val engagementUnits: EngagementUnitsBuilder = EngagementUnitsBuilder()
    val lists: ListsBuilder = ListsBuilder()
    val search: SearchBuilder = SearchBuilder()

    @Serializable
    class ListsBuilder {
        val grid: GridBuilder = GridBuilder()
        val row: RowBuilder = RowBuilder()
        val title: TitleTextBuilder = TitleTextBuilder()
        // Null means no colour has been set; a set value is a packed ARGB Int.
        @ColorInt
        var backgroundColor: Int? = null
    }

    @Serializable
    class SearchBuilder(
        var backIcon: StorytellerResource.StorytellerDrawable? = null,
        val heading: SearchTextBuilder = SearchTextBuilder(),
        val title: SearchTextBuilder = SearchTextBuilder()
    ) {
        @Serializable
        class SearchTextBuilder(
            var font: StorytellerResource.StorytellerFont? = null,
            @Dimension(unit = Dimension.SP)
            var textSize: Int? = null,
            @Dimension(unit = Dimension.SP)
            var lineHeight: Int? = null,
            var textCase: TextCaseTheme? = null,
        )
    }
}
