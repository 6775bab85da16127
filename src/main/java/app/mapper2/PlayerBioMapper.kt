/*
 * Builds a player bio from fixed identity fields plus three text sections, each looked up by title
 * in the entity's content.
 */
package app.mapper2

import app.model.PlayerBioObject
import app.model2.BioHtmlModel
import app.model2.PlayerBioEntity
import javax.inject.Inject

class PlayerBioMapper @Inject constructor()
{
// <============= Mappers =================>
// Bio
    fun mapBio(entity : PlayerBioEntity) : PlayerBioObject {
        return PlayerBioObject(
            playerId = entity.playerId,
            firstName = entity.firstName,
            lastName = entity.lastName,
            position = entity.position,
            dyk = entity.findSectionText("Did You Know?"),
            careerHighlights = entity.findSectionText("Career Highlights"),
            fullBiography = entity.findSectionText("Full Biography")
        )
    }
// <============= Utils =================>
// Html Block Find
    private fun PlayerBioEntity.findSectionText(title: String) : String {
        // Returns the body of the first BioHtmlModel whose title equals the given one exactly,
        // case included, and skips other item types. With no match the result is an empty string,
        // e.g. an entity with no Career Highlights block gets an empty careerHighlights.
        return content.firstNotNullOfOrNull { item ->
            if (item !is BioHtmlModel) return@firstNotNullOfOrNull null
            item.body.takeIf { item.title == title }
        } ?: ""
    }
}
