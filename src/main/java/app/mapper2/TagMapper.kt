/*
 * Builds MediaMemberContent from its entity. Content is sent through the injected
 * ContentItemMapper's mapContent, and copyTags copies the tags element by element into a new list
 * in the same order; an empty tag list gives an empty list.
 */
package app.mapper2

import app.model.MediaMemberContent
import app.model2.MediaMemberContentEntity
import com.daltafen.data.mapper.ContentItemMapper
import javax.inject.Inject

class TagMapper @Inject constructor(
    private val moduleMapper: ContentItemMapper
) {
    private fun copyTags(tags: List<String>): List<String> = buildList {
        for (element in tags) {
            val value = element
            add(value)
        }
    }

    fun toDomain(entity: MediaMemberContentEntity): MediaMemberContent = MediaMemberContent(
        contentId = entity.contentId,
        content = entity.content.let(moduleMapper::mapContent),
        heroImage = entity.heroImage,
        subtitle = entity.subtitle,
        tags = entity.tags.let(::copyTags),
        title = entity.title
    )
}
