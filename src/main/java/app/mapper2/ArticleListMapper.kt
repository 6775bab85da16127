/*
 * Converts a team roster entity into a TeamRosterObject. map passes the entity's player list to
 * mapItems, which calls mapItem once per player and copies seven fields straight across into a
 * Player2.
 */
package app.mapper2

import app.model.TeamRosterObject
import app.model2.TeamRosterEntity
import javax.inject.Inject

class ArticleListMapper @Inject constructor() {

    /**
     * Keeps input order. An empty list gives an empty roster, and toList returns a read-only list
     * built from the buffer.
     */
    private fun mapItems(list:List<TeamRosterEntity.Player>):List<TeamRosterObject.Player2> {
        val data = arrayListOf<TeamRosterObject.Player2>()

        for (item in list) {
            data.add(
                mapItem(item)
            )
        }

        return data.toList()
    }

    fun map(entity: TeamRosterEntity): TeamRosterObject {
        return TeamRosterObject(
            list = mapItems(entity.list)
        )
    }

    fun mapItem(entity:TeamRosterEntity.Player): TeamRosterObject.Player2 {
        return TeamRosterObject.Player2(
            playerID = entity.playerID,
            firstName = entity.firstName,
            lastName = entity.lastName,
            position = entity.position,
            image = entity.image,
            number = entity.number,
            giftImage = entity.giftImage
        )
    }
}
