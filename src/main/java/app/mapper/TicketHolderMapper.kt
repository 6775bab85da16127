/*
 * Converts an optional ticket-holder response into a TicketHolderContentEntity, taking its text
 * fields directly and handing its content modules to the injected ModuleMapper.
 */
package app.mapper

import com.daltafen.remote.mapper.ModuleMapper
import com.daltafen.remote.model.TicketHolderContentResponse
import com.daltafen.remote.utils.listOrEmpty
import com.daltafen.remote.utils.stringOrEmpty
import app.model2.TicketHolderContentEntity
import javax.inject.Inject

class TicketHolderMapper @Inject constructor(
    private val moduleMapper: ModuleMapper
) {

    /**
     * A null list becomes empty, and each string then passes through stringOrEmpty.
     */
    private fun mapStrings(list: List<String>?): List<String> {
        return list.orEmpty().map { it.stringOrEmpty() }
    }

    /**
     * Null content entries are removed with filterNotNull before they reach ModuleMapper, and a
     * null model still produces an entity.
     */
    fun mapTicketHolder(model: TicketHolderContentResponse?): TicketHolderContentEntity {
        return TicketHolderContentEntity(
            contentId = model?.contentId.stringOrEmpty(),
            title = model?.title.stringOrEmpty(),
            subtitle = model?.subtitle.stringOrEmpty(),
            heroImage = model?.heroImage.stringOrEmpty(),
            content = moduleMapper.mapModules(model?.content.listOrEmpty().filterNotNull()),
            tags = mapStrings(model?.tags)
        )
    }

}
