/*
 * Converts a list of arena menu responses into one ArenaMenuFieldsEntity, mapping each element
 * field by field and passing its nested content to the injected HomeMapper.
 */
package app.mapper

import com.daltafen.remote.model.ArenaMenuFieldsResponse
import com.daltafen.remote.utils.booleanOrFalse
import com.daltafen.remote.utils.intOrZero
import com.daltafen.remote.utils.listOrEmpty
import com.daltafen.remote.utils.stringOrEmpty
import app.model2.ArenaMenuFieldsEntity
import javax.inject.Inject

class ArenaMenuMapper @Inject constructor(
    private val homeMapper: HomeMapper,
) {
    /**
     * Accepts a null model because every read uses a safe call; content stays null unless
     * model.content is present, since mapHome runs only inside let.
     */
    private fun mapArenaMenuField(model: ArenaMenuFieldsResponse?): ArenaMenuFieldsEntity.ArenaMenuField =
        ArenaMenuFieldsEntity.ArenaMenuField(
            itemName = model?.itemName.stringOrEmpty(),
            subtitle = model?.subtitle.stringOrEmpty(),
            appName = model?.appName.stringOrEmpty(),
            rank = model?.rank.intOrZero(),
            androidIconUrl = model?.androidIconUrl.stringOrEmpty(),
            accountSettingsFeedback = model?.accountSettingsFeedback.booleanOrFalse(),
            content = model?.content?.let { homeMapper.mapHome(it) },
        )

    /**
     * Input order is kept by map, and the result is copied into a mutable list so the entity's
     * field list can be changed later.
     */
    fun mapArenaMenus(model: List<ArenaMenuFieldsResponse>?): ArenaMenuFieldsEntity =
        ArenaMenuFieldsEntity(
            fields = model.listOrEmpty().map { mapArenaMenuField(it) }.toMutableList()
        )
}
