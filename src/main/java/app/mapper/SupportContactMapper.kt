/*
 * Builds the support contact entity by running the phone, email and arena sections through the
 * same ModuleMapper. Null entries are dropped, and a missing section gives mapModules an empty
 * list.
 */
package app.mapper

import app.model2.SupportContactInformationEntity
import com.daltafen.remote.mapper.ModuleMapper
import com.daltafen.remote.model.SupportContactInformationResponse
import com.daltafen.remote.utils.listOrEmpty
import javax.inject.Inject

class SupportContactMapper @Inject constructor(private val moduleMapper: ModuleMapper) {
    fun map(model: SupportContactInformationResponse) =
        SupportContactInformationEntity(
            phone = moduleMapper.mapModules(model.phone?.content.listOrEmpty().filterNotNull()),
            email = moduleMapper.mapModules(model.email?.content.listOrEmpty().filterNotNull()),
            arena = moduleMapper.mapModules(model.arena?.content.listOrEmpty().filterNotNull())
        )
}
