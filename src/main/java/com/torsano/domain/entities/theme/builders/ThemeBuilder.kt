/*
 * Holds a theme as a tree of kotlinx.serialization builder objects: ThemeBuilder owns one nested
 * builder per UI area, and every one defaults to an empty instance, so a bare ThemeBuilder() has
 * every leaf value null. Callers change a section through lambda-taking methods that run the block
 * on the instance already held, so repeated calls add to one shared object instead of replacing
 * it. Colors are packed ints, and many are encoded through ColorHexSerializer; alignments go
 * through AlignmentSerializer. Images and fonts are sealed types that carry either a resource id
 * or a file or URL. Many setters are private, so those values cannot be assigned from outside
 * their class and come only from decoding.
 */
package com.torsano.domain.entities.theme.builders

import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import androidx.annotation.DrawableRes
import androidx.annotation.IntRange
import com.torsano.theme.AlignmentSerializer
import com.torsano.theme.ColorHexSerializer
import kotlinx.serialization.Serializable

/**
 * Theme builder.
 *
 * Every section has a default builder, so ThemeBuilder() gives a complete theme and
 * kotlinx.serialization treats each section as optional: a theme missing a section still decodes.
 *
 * @param colors colors to use in the SDK UI
 * @param search theme options related to search
 * @param lists the list UI theme options
 * @param tiles tile theme options
 * @param player story player theme options
 * @param instructions stories instructions theme options
 * @param engagementUnits engagement units theme options
 */
@Serializable
class ThemeBuilder(
    val colors: ColorsBuilder = ColorsBuilder(),
    val search: SearchBuilder = SearchBuilder(),
    val primitives: PrimitivesBuilder = PrimitivesBuilder(),
    val lists: ListsBuilder = ListsBuilder(),
    val tiles: TilesBuilder = TilesBuilder(),
    val player: PlayerBuilder = PlayerBuilder(),
    val buttons: ButtonsBuilder = ButtonsBuilder(),
    val instructions: InstructionsBuilder = InstructionsBuilder(),
    val engagementUnits: EngagementUnitsBuilder = EngagementUnitsBuilder(),
    /**
     * darkTheme is another ThemeBuilder, so the form nests once for each non-null darkTheme.
     */
    private val darkTheme: ThemeBuilder? = null,
) {

    /**
     * Theme-wide font, null by default; its setter is private, so callers can read it but cannot
     * assign it.
     */
    var font: StorytellerResource.StorytellerFont? = null
        private set

    /**
     * Invokes the receiver lambda directly on the existing ColorsBuilder, which has the same
     * effect as apply. Calling it twice edits the same instance both times.
     */
    fun colors(builder: ColorsBuilder.() -> Unit) {
        colors.builder()
    }

    /**
     * apply returns the receiver, but the result is dropped; the block's changes are visible
     * through search because the same instance is edited.
     */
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

    /**
     * Because this class is sealed, kotlinx.serialization encodes its values polymorphically, with
     * a type discriminator naming the concrete subclass.
     */
    @Serializable
    sealed class StorytellerResource {

        /**
         * drawableId and iconUrl are meant as alternatives: DrawableResource passes its id with no
         * URL, and DrawableFile passes a null id with its URL.
         */
        @Serializable
        sealed class StorytellerDrawable(
            val drawableId: Int?,
            val iconUrl: String? = null,
        ) : StorytellerResource() {

            @Serializable
            data class DrawableResource(@DrawableRes val drawable: Int) : StorytellerDrawable(drawable)

            /**
             * The constructor accepts a null url, so a DrawableFile built directly can carry
             * neither an id nor a URL; fromUrl never produces one.
             */
            @Serializable
            data class DrawableFile(val url: String?) : StorytellerDrawable(null, url)

            companion object {
                /**
                 * A null url gives null rather than an empty DrawableFile, so callers can assign
                 * the result straight to a nullable icon field. A non-null url gives
                 * DrawableFile(url), with drawableId null.
                 */
                fun fromUrl(url: String?): DrawableFile? = if (url == null) null else DrawableFile(url)

                /**
                 * Wraps a resource id; the result has drawableId equal to the given resource and
                 * iconUrl null.
                 */
                fun fromResource(@DrawableRes resource: Int): DrawableResource = DrawableResource(resource)
            }
        }

        /**
         * The private constructor means only the nested FontFile and FontResource can extend it.
         * Although nested inside StorytellerResource, it does not extend that class.
         */
        @Serializable
        sealed class StorytellerFont private constructor() {
            /**
             * Numeric weights run from 400 for REGULAR to 900 for BLACK in steps of 100; there are
             * no entries below 400.
             */
            enum class StorytellerFontWeight(val weight: Int) {
                REGULAR(400),
                MEDIUM(500),
                SEMI_BOLD(600),
                BOLD(700),
                HEAVY(800),
                BLACK(900)
            }

            /**
             * path plus one entry per weight. A weight can be missing from the map or mapped to
             * null, and enum keys are encoded by their names.
             */
            @Serializable
            data class FontFile(val path: String,
                                val fonts: Map<StorytellerFontWeight, String?>): StorytellerFont()

            /**
             * A font given as an Int resource id rather than a file.
             */
            @Serializable
            data class FontResource(val resource: Int): StorytellerFont()
        }
    }

    /**
     * A color given either as an Int colorId or as a hexString; both are nullable, so an instance
     * may carry neither.
     */
    @Serializable
    class StorytellerColor(
        val colorId: Int?,
        val hexString: String? = null,
    ): StorytellerResource()

    // Color values are written through ColorHexSerializer rather than as plain ints.
    @Serializable
    class ColorsBuilder {
        @field:ColorInt
        @Serializable(with = ColorHexSerializer::class)
        var primary: Int? = null
            private set

        @field:ColorInt
        @Serializable(with = ColorHexSerializer::class)
        var success: Int? = null
            private set

        @field:ColorInt
        @Serializable(with = ColorHexSerializer::class)
        var alert: Int? = null
            private set

        /**
         * white and black each hold their own primary, secondary and tertiary text colors. Both
         * are val, so the instances are fixed and are only edited in place.
         */
        val white: TextColorsBuilder = TextColorsBuilder()
        val black: TextColorsBuilder = TextColorsBuilder()

        @Serializable
        class TextColorsBuilder {
            @field:ColorInt
            @Serializable(with = ColorHexSerializer::class)
            var primary: Int? = null
                private set

            @field:ColorInt
            @Serializable(with = ColorHexSerializer::class)
            var secondary: Int? = null
                private set

            @field:ColorInt
            @Serializable(with = ColorHexSerializer::class)
            var tertiary: Int? = null
                private set
        }
    }

    /**
     * backIcon is a var, while heading, title and the two flags are fixed at construction. A null
     * flag means no value was given.
     */
    @Serializable
    class SearchBuilder(
        var backIcon: StorytellerResource.StorytellerDrawable? = null,
        val heading: SearchTextBuilder = SearchTextBuilder(),
        val title: SearchTextBuilder = SearchTextBuilder(),
        val showRemove: Boolean? = null,
        val showClear: Boolean? = null,
    ) {
        /**
         * Text sizes here are in SP; heading and title each get a separate instance of this class.
         */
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

    @Serializable
    class PrimitivesBuilder {
        /**
         * Corner radius in DP; null means no value was set.
         */
        @field:Dimension(unit = Dimension.DP)
        var cornerRadius: Int? = null
            private set
    }

    @Serializable
    class ButtonsBuilder {
        // Color values are written with the color serializer
        @ColorInt
        @Serializable(with = ColorHexSerializer::class)
        var backgroundColor: Int? = null
            private set

        @ColorInt
        @Serializable(with = ColorHexSerializer::class)
        var textColor: Int? = null
            private set

        var textCase: TextCaseTheme? = null
            private set

        @Dimension(unit = Dimension.DP)
        var cornerRadius: Int? = null
            private set
    }

    /**
     * isColumns and hideHeader are set only through the constructor, while the grid, row and title
     * sections live in the class body.
     */
    @Serializable
    class ListsBuilder(
        val isColumns: Boolean? = null,
        val hideHeader: Boolean? = null,
    ) {
        /**
         * grid and row hold separate spacing sets: grid has a column count and top and bottom
         * insets, while row has start and end insets.
         */
        val grid = GridBuilder()
        val row = RowBuilder()
        val title = TitleTextBuilder()

        // A packed ARGB color int; null means no colour has been set.
        @ColorInt
        @Serializable(with = ColorHexSerializer::class)
        var backgroundColor: Int? = null
            private set

        @Serializable
        class GridBuilder {
            @Dimension(unit = Dimension.DP)
            var tileSpacing: Int? = null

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

            @Dimension(unit = Dimension.SP)
            var textSize: Int? = null

            @Dimension(unit = Dimension.SP)
            var lineHeight: Int? = null

            var textCase: TextCaseTheme? = null
        }
    }

    /**
     * Builder class for a tile-related theme properties.
     */
    @Serializable
    class TilesBuilder(
        val chip: ChipBuilder = ChipBuilder(),
        val liveChip: LiveChipBuilder = LiveChipBuilder(),
        val title: TitleBuilder = TitleBuilder(),
        val circularTile: CircularTileBuilder = CircularTileBuilder(),
        val rectangularTile: RectangularTileBuilder = RectangularTileBuilder(),
        val faveIcon: StorytellerResource.StorytellerDrawable? = null,
    ) {
        /**
         * Edits the existing circularTile instance in place, in the same way as the ThemeBuilder
         * section methods.
         */
        fun circularTile(block: CircularTileBuilder.() -> Unit) {
            circularTile.apply(block)
        }

        fun rectangularTile(block: RectangularTileBuilder.() -> Unit) {
            rectangularTile.apply(block)
        }

        /**
         * Only alignment is a var here; the sizes and the show flag are fixed once constructed or
         * decoded.
         */
        @Serializable
        class TitleBuilder(
            /** Size of the title text in SP. */
            @Dimension(unit = Dimension.SP)
            val textSize: Int? = null,
            /** Height of a line of text in SP. */
            @Dimension(unit = Dimension.SP)
            val lineHeight: Int? = null,
            /** Alignment of the title text. */
            @Serializable(with = AlignmentSerializer::class)
            var alignment: Int? = null,
            /** Show the tile title. */
            val show: Boolean? = null,
        )

        @Serializable
        class ChipBuilder(
            /** Size of the chip text in SP. */
            @Dimension(unit = Dimension.SP)
            val textSize: Int? = null,
        )

        /**
         * Read and unread states each have their own background color and image. The same class is
         * instantiated separately for tiles, circular tiles and rectangular tiles.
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
         * Builder class for circular tile-related theme properties.
         */
        @Serializable
        class CircularTileBuilder {
            val title: TitleBuilder = TitleBuilder()

            /**
             * Unlike the ColorsBuilder fields, these colors have no ColorHexSerializer, so they
             * are encoded as plain ints.
             */
            @ColorInt
            var unreadIndicatorColor: Int? = null
                private set

            @ColorInt
            var readIndicatorColor: Int? = null
                private set

            @Dimension(unit = Dimension.DP)
            var unreadBorderWidth: Int? = null
                private set

            @Dimension(unit = Dimension.DP)
            var readBorderWidth: Int? = null
                private set

            val liveChip: LiveChipBuilder = LiveChipBuilder()

            /**
             * Builder class for circular tile title-related theme properties.
             */
            @Serializable
            class TitleBuilder {
                // This TitleBuilder is the circular tile's own class, with only read and unread
                // text colors, and is separate from TilesBuilder.TitleBuilder.
                @ColorInt
                var unreadTextColor: Int? = null
                    private set

                @ColorInt
                var readTextColor: Int? = null
                    private set
            }
        }

        @Serializable
        class RectangularTileBuilder {
            /**
             * Inside this class, TitleBuilder and ChipBuilder resolve to the nested classes below,
             * not to the TilesBuilder classes of the same names. So title has only textColor and
             * chip has only alignment.
             */
            val title = TitleBuilder()
            val chip = ChipBuilder()
            val unreadIndicator: UnreadIndicatorBuilder = UnreadIndicatorBuilder()

            @Dimension(unit = Dimension.DP)
            var padding: Int? = null
            val liveChip = LiveChipBuilder()

            /**
             * Edits the existing chip instance, which is the nested alignment-only ChipBuilder.
             */
            fun chip(block: ChipBuilder.() -> Unit) {
                chip.apply(block)
            }

            fun title(block: TitleBuilder.() -> Unit) {
                title.apply(block)
            }

            @Serializable
            class ChipBuilder {
                @Serializable(with = AlignmentSerializer::class)
                var alignment: Int? = null
            }

            @Serializable
            class TitleBuilder {
                @ColorInt
                @Serializable(with = ColorHexSerializer::class)
                var textColor: Int? = null
            }

            /**
             * Every member is a nullable constructor var with a default, so a missing key decodes
             * to null. Colors use the hex serializer and alignment uses the alignment serializer.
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

    /**
     * Every member is a val, so a PlayerBuilder can only be filled through its constructor or by
     * decoding.
     */
    @Serializable
    class PlayerBuilder(
        val showStoryIcon: Boolean? = null,
        val showTimestamp: Boolean? = null,
        val showShareButton: Boolean? = null,
        val showLikeButton: Boolean? = null,
        val liveChipImage: StorytellerResource.StorytellerDrawable? = null,
        val icons: IconsBuilder = IconsBuilder(),
    ) {
        @Serializable
        class IconsBuilder(
            val share: StorytellerResource.StorytellerDrawable? = null,
            val refresh: StorytellerResource.StorytellerDrawable? = null,
            val close: StorytellerResource.StorytellerDrawable? = null,
            val like: LikeBuilder = LikeBuilder(),
        ) {
            /**
             * Separate drawables for the like icon before and after liking; either can be null.
             */
            @Serializable
            class LikeBuilder(
                val initial: StorytellerResource.StorytellerDrawable? = null,
                val liked: StorytellerResource.StorytellerDrawable? = null,
            )
        }
    }

    /**
     * showIcons is fixed by the constructor, while show and the colors are plain vars. The colors
     * are encoded as ints without the hex serializer.
     */
    @Serializable
    class InstructionsBuilder(
        val showIcons: Boolean? = null,
    ) {
        var show: Boolean? = null

        @ColorInt
        var headingColor: Int? = null

        @ColorInt
        var subheadingColor: Int? = null

        @ColorInt
        var backgroundColor: Int? = null

        val icons: IconsBuilder = IconsBuilder()
        val button: ButtonBuilder = ButtonBuilder()

        @Serializable
        class ButtonBuilder {
            @ColorInt
            var backgroundColor: Int? = null

            @ColorInt
            var textColor: Int? = null
        }

        /**
         * Distinct from PlayerBuilder.IconsBuilder, and every icon is a mutable var.
         */
        @Serializable
        class IconsBuilder {
            var forward: StorytellerResource.StorytellerDrawable? = null
            var pause: StorytellerResource.StorytellerDrawable? = null
            var back: StorytellerResource.StorytellerDrawable? = null
            var move: StorytellerResource.StorytellerDrawable? = null
        }
    }

    /**
     * engagementTextColorId is typed as StorytellerColor, which carries a nullable colorId and an
     * optional hexString.
     */
    @Serializable
    class EngagementUnitsBuilder(
        val engagementTextColorId: StorytellerColor? = null,
    ) {
        /**
         * Poll and trivia quiz settings are separate fixed instances, edited only in place.
         */
        val poll: PollBuilder = PollBuilder()
        val triviaQuiz: TriviaQuizBuilder = TriviaQuizBuilder()

        /**
         * Every setter is private, so these values come only from decoding.
         */
        @Serializable
        class PollBuilder {
            @ColorInt
            var answerTextColor: Int? = null
                private set

            @ColorInt
            var percentBarColor: Int? = null
                private set

            @ColorInt
            var selectedAnswerBorderColor: Int? = null
                private set

            @ColorInt
            var answeredMessageTextColor: Int? = null
                private set

            var selectedAnswerBorderImage: StorytellerResource.StorytellerDrawable? = null
                private set

            var showVoteCount: Boolean? = null
                private set
        }

        /**
         * Correct and incorrect answer colors are plain ints with private setters.
         */
        @Serializable
        class TriviaQuizBuilder {
            @ColorInt
            var correctColor: Int? = null
                private set

            @ColorInt
            var incorrectColor: Int? = null
                private set
        }
    }
}
