/*
 * Maps roster player responses into a TeamRosterEntity, one player per input in the same order.
 */
package app.mapper

import com.daltafen.remote.model.TeamRosterResponse
import com.daltafen.remote.utils.listOrEmpty
import com.daltafen.remote.utils.numberOrZero
import com.daltafen.remote.utils.stringOrEmpty
import app.model2.TeamRosterEntity
import javax.inject.Inject

class TeamRosterMapper @Inject constructor() {
    fun mapRoster(model: List<TeamRosterResponse.Player>): TeamRosterEntity {
        val players = model.map {
            mapPlayer(it)
        }
        return TeamRosterEntity(
            players
        )
    }
    private fun mapPlayer(model: TeamRosterResponse.Player) : TeamRosterEntity.Player {
        // The numeric id passes through numberOrZero and then toString, so playerID is always
        // text.
        val id = model.playerID.numberOrZero().toString()
        val firstName = model.firstName.stringOrEmpty()
        val lastName = model.lastName.stringOrEmpty()
        val position = model.position.stringOrEmpty()
        val imageUrl = model.image.stringOrEmpty()
        // The entity's number field is filled from jerseyNumUrl.
        val jerseyNumber = model.jerseyNumUrl.stringOrEmpty()
        // Gives one GIF URL per animation and keeps an entry for each animation whose gifImage is
        // missing.
        val gifUrls = model.animations.listOrEmpty().map { it.gifImage.stringOrEmpty() }
        return TeamRosterEntity.Player(
            playerID = id,
            firstName = firstName,
            lastName = lastName,
            position = position,
            image = imageUrl,
            number = jerseyNumber,
            giftImage = gifUrls
        )
    }
}
