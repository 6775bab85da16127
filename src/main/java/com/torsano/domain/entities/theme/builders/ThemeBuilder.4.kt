package com.torsano.domain.entities.theme.builders

import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import kotlinx.serialization.Serializable
import serializers.ColorSerializer

@Serializable
class ThemeBuilder(
    private val search: SearchBuilder,
    private val tiles: TilesBuilder,
    private val instructions: InstructionsBuilder,
    private val engagementUnits: EngagementUnitsBuilder,
) {

    @Serializable
    class PrimitivesBuilder {
        /**
         * Value is in dp, not pixels; null leaves it unset. The private setter means outside code
         * can't assign it.
         */
        @field:Dimension(unit = Dimension.DP)
        var cornerRadius: Int? = null
            private set
    }

    // Color values are written through ColorSerializer rather than as plain ints.
    @Serializable
    class ColorsBuilder {
        /**
         * Packed ARGB color int; null leaves the color unset. The setters here are private too.
         */
        @field:ColorInt
        @Serializable(with = ColorSerializer::class)
        var primary: Int? = null
            private set

        @field:ColorInt
        @Serializable(with = ColorSerializer::class)
        var success: Int? = null
            private set

        @field:ColorInt
        @Serializable(with = ColorSerializer::class)
        var alert: Int? = null
            private set

        /**
         * white and black are separate, non-null instances, each starting with all three text
         * colors unset.
         */
        val white: TextColorsBuilder = TextColorsBuilder()

        val black: TextColorsBuilder = TextColorsBuilder()

        @Serializable
        class TextColorsBuilder {
            @field:ColorInt
            @Serializable(with = ColorSerializer::class)
            var primary: Int? = null
                private set

            @field:ColorInt
            @Serializable(with = ColorSerializer::class)
            var secondary: Int? = null
                private set

            @field:ColorInt
            @Serializable(with = ColorSerializer::class)
            var tertiary: Int? = null
                private set
        }
    }

}
