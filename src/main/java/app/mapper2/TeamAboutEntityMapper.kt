/*
 * Converts a TeamAboutEntity into a TeamAboutObject. The hero image is copied, and facts go one by
 * one through mapEntity. The content list is mapped by ContentItemMapper, with video and gallery
 * modules switched to their minimized form.
 */
package app.mapper2

import app.model.ImageGalleryModuleObject
import app.model.TeamAboutObject
import app.model.VideoModule
import com.daltafen.data.mapper.ContentItemMapper
import app.model2.TeamAboutEntity
import javax.inject.Inject

class TeamAboutEntityMapper @Inject constructor(
    private val moduleMapper: ContentItemMapper
) {
    /**
     * The flags are set on the mapped objects themselves, and every module is returned in the same
     * order, whether changed or not.
     */
    private fun mapContent(content:List<app.model2.EmptyPlaceholder>):List<Any> = moduleMapper.mapContent(content).map {
        if(it is VideoModule)
            it.isUseMinimized = true
        if (it is ImageGalleryModuleObject)
            it.isMinimized = true
        return@map it
    }

    /**
     * Returns the facts in input order; an empty list gives an empty result.
     */
    private fun mapEntities(entity: List<app.model2.TeamAboutEntity.Fact>):List<app.model.TeamAboutObject.Fact> {

        val data:MutableList<app.model.TeamAboutObject.Fact> = mutableListOf()
        for(item in entity) {
            data.add(mapEntity(item))
        }
        return data
    }

    private fun mapEntity(entity:app.model2.TeamAboutEntity.Fact):app.model.TeamAboutObject.Fact {
        return app.model.TeamAboutObject.Fact(
            title = entity.title,
            value = entity.value,
            description = entity.description,
            image = entity.image
        )
    }

    fun map(entity:TeamAboutEntity): TeamAboutObject {
        return TeamAboutObject(
            heroImage = entity.heroImage,
            facts =  mapEntities(entity.facts),
            content = mapContent(entity.content)
        )
    }
}
