package com.torsano.domain.entities.theme.builders

import kotlinx.serialization.Serializable

/**
 * Theme builder.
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
    private val search: SearchBuilder = SearchBuilder(),
    private val lists: ListsBuilder = ListsBuilder(),
    val tiles: TilesBuilder = TilesBuilder(),
    val player: PlayerBuilder = PlayerBuilder(),
    val instructions: InstructionsBuilder = InstructionsBuilder(),
    val engagementUnits: EngagementUnitsBuilder = EngagementUnitsBuilder(),
) {

    @Serializable
    sealed class StorytellerResource {

        @Serializable
        sealed class StorytellerDrawable(
            val drawableId: Int?,
            val iconUrl: String? = null,
        ): StorytellerResource()
    }

    /**
     * Declared outside StorytellerResource, yet still a permitted subclass because it shares the
     * sealed parent's package and module.
     */
    @Serializable
    class StorytellerColor(
        val colorId: Int?,
        val hexString: String? = null,
    ): StorytellerResource()

    /**
     * Every option defaults to null, and a field missing from decoded input takes that default.
     */
    @Serializable
    class SearchBuilder(
        val showRemove: Boolean? = null,
        val showClear: Boolean? = null
    )

    @Serializable
    class ListsBuilder(
        val isColumns: Boolean? = null,
        val hideHeader: Boolean? = null,
    )

    /**
     * Typed as StorytellerColor, which carries a nullable colorId and an optional hexString.
     */
    @Serializable
    class EngagementUnitsBuilder(
        val engagementTextColorId: StorytellerColor? = null,
    )

    @Serializable
    class InstructionsBuilder(
        val showIcons: Boolean? = null,
    )

    @Serializable
    class TilesBuilder(
        val faveIcon: StorytellerResource.StorytellerDrawable? = null,
    )

    /**
     * Icons defaults to an instance rather than null, so the nested icon builders always exist,
     * even when absent from decoded input.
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
            @Serializable
            class LikeBuilder(
                val initial: StorytellerResource.StorytellerDrawable? = null,
                val liked: StorytellerResource.StorytellerDrawable? = null,
            )
        }
    }

}
