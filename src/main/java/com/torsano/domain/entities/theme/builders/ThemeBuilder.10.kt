package com.torsano.domain.entities.theme.builders

import androidx.annotation.ColorInt
import kotlinx.serialization.Serializable

@Serializable
class ThemeBuilder {

    @Serializable
    class InstructionsBuilder {
        var show: Boolean? = null

        /**
         * ColorInt marks a packed ARGB colour value, not a resource ID; null leaves it unset.
         */
        @ColorInt
        var headingColor: Int? = null

        @ColorInt
        var subheadingColor: Int? = null

        @ColorInt
        var backgroundColor: Int? = null

        /**
         * Always initialised and read-only, so icons are set by mutating this instance rather than
         * replacing it.
         */
        val icons: IconsBuilder = IconsBuilder()

        val button: ButtonBuilder = ButtonBuilder()

        @Serializable
        class ButtonBuilder {
            @ColorInt
            var backgroundColor: Int? = null

            @ColorInt
            var textColor: Int? = null
        }

        @Serializable
        class IconsBuilder {
            var forward: StorytellerResource.StorytellerDrawable? = null

            var pause: StorytellerResource.StorytellerDrawable? = null

            var back: StorytellerResource.StorytellerDrawable? = null

            var move: StorytellerResource.StorytellerDrawable? = null
        }
    }
}
