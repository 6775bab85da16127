package com.torsano.domain.entities.theme.builders

import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import kotlinx.serialization.Serializable
import serializers.ColorSerializer

@Serializable
class ThemeBuilder {

    /**
     * Every section builder is a val created here, so no section is ever null and each
     * ThemeBuilder holds its own instances.
     */
    val colors = ColorsBuilder()
    var font: StorytellerResource.StorytellerFont? = null
        private set
    val search = SearchBuilder()
    val primitives = PrimitivesBuilder()
    val lists = ListsBuilder()
    val tiles = TilesBuilder()
    val player = PlayerBuilder()
    val buttons = ButtonsBuilder()
    val instructions = InstructionsBuilder()
    val engagementUnits = EngagementUnitsBuilder()

    @Serializable
    class ButtonsBuilder {
        // Color values are written with the color serializer
        @ColorInt
        @Serializable(with = ColorSerializer::class)
        var backgroundColor: Int? = null
            // The setter is private, and null means the value was never given.
            private set

        @ColorInt
        @Serializable(with = ColorSerializer::class)
        var textColor: Int? = null
            private set

        var textCase: TextCaseTheme? = null
            private set

        @Dimension(unit = Dimension.DP)
        var cornerRadius: Int? = null
            private set
    }

    @Serializable
    class ListsBuilder {
        val grid = GridBuilder()
        val row = RowBuilder()
        val title = TitleTextBuilder()

        @ColorInt
        @Serializable(with = ColorSerializer::class)
        var backgroundColor: Int? = null
            private set
    }
}
