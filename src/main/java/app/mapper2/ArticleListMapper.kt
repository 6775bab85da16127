package app.mapper2

import app.model.TeamRosterObject
import app.model2.TeamRosterEntity
import javax.inject.Inject

class ArticleListMapper @Inject constructor() {

    /**
     * Players are copied one to one in order. A read-only copy of the working list is returned.
     */
    private fun mapItems(list:List<TeamRosterEntity.Player2>):List<TeamRosterObject.Player2> {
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
            players = mapItems(entity.players)
        )
    }

    /**
     * Copies one player field for field. map uses it for every roster entry.
     */
    fun mapItem(entity:TeamRosterEntity.Player2): TeamRosterObject.Player2 {
        return TeamRosterObject.Player2(
            playerId = entity.playerId,
            firstName = entity.firstName,
            lastName = entity.lastName,
            position = entity.position,
            image = entity.image,
            number = entity.number,
            giftImage = entity.giftImage
        )
    }
}
