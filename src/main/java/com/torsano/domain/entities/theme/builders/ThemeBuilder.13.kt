package com.torsano.domain.entities.theme.builders

import androidx.annotation.DrawableRes
import kotlinx.serialization.Serializable

/**
 * Every part has a default, so ThemeBuilder() gives a complete theme; search and instructions
 * cannot be read after construction.
 */
@Serializable
class ThemeBuilder (
    val colors: ColorsBuilder = ColorsBuilder(),
    val font: StorytellerResource.StorytellerFont? = null,
    private val search: SearchBuilder = SearchBuilder(),
    val primitives: PrimitivesBuilder = PrimitivesBuilder(),
    val lists: ListsBuilder = ListsBuilder(),
    val tiles: TilesBuilder = TilesBuilder(),
    val player: PlayerBuilder = PlayerBuilder(),
    val buttons: ButtonsBuilder = ButtonsBuilder(),
    private val instructions: InstructionsBuilder = InstructionsBuilder(),
    val engagementUnits: EngagementUnitsBuilder = EngagementUnitsBuilder()
) {
    @Serializable
    sealed class StorytellerResource {
        @Serializable
        sealed class StorytellerDrawable {
            @Serializable
            data class DrawableResource(@DrawableRes val drawable: Int) : StorytellerDrawable()
            @Serializable
            data class DrawableFile(val url: String?) : StorytellerDrawable()

            companion object {
                /**
                 * Returns null rather than a DrawableFile with a null url, so any file made here
                 * always carries a url.
                 */
                fun fromUrl(url: String?): DrawableFile? = if (url == null) null else DrawableFile(url)
                fun fromResource(@DrawableRes resource: Int): DrawableResource = DrawableResource(resource)
            }
        }
    }
}
