/*
 * Builds SupportContactInfo from its entity by passing each of the arena, phone and email parts
 * through the injected ContentItemMapper's mapContent, so all three get the same conversion.
 */
package app.mapper2

import app.model.SupportContactInfo
import app.model2.SupportContactInformationEntity
import com.daltafen.data.mapper.ContentItemMapper
import javax.inject.Inject

class ModuleListMapper @Inject constructor(
    private val moduleMapper: ContentItemMapper
) {
    fun toDomain(entity: SupportContactInformationEntity): SupportContactInfo = SupportContactInfo(
        arena = entity.arena.let(moduleMapper::mapContent),
        phone = entity.phone.let(moduleMapper::mapContent),
        email = entity.email.let(moduleMapper::mapContent)
    )
}
