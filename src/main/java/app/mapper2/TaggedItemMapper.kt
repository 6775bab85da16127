/*
 * Builds ticket holder content from its entity, converting the content through
 * ContentItemMapper.mapContent and copying the tags.
 */
package app.mapper2

import app.model.TicketHolderContentObject
import app.model2.TicketHolderContentEntity
import com.daltafen.data.mapper.ContentItemMapper
import javax.inject.Inject

class TaggedItemMapper @Inject constructor(private val moduleMapper: ContentItemMapper) {
    fun map(entity: TicketHolderContentEntity): TicketHolderContentObject {
        return entity.run {
            TicketHolderContentObject(
                contentId = contentId,
                title = title,
                subtitle = subtitle,
                heroImage = heroImage,
                content = moduleMapper.mapContent(content),
                tags = tags.copyTags(),
            )
        }
    }

    /**
     * Copies the tags index by index into a new mutable list, so the result keeps their order but
     * is not the entity's list instance; an empty list gives an empty copy.
     */
    private fun List<String>.copyTags(): List<String> {
        val listDest = mutableListOf<String>()
        for (index in this.indices) {
            val tag = this[index]
            listDest.add(tag)
        }
        return listDest
    }
}
