/*
 * Wraps the module list produced by the injected ModuleMapper into a home feed entity. HomeMapper
 * adds no mapping of its own.
 */
package app.mapper

import app.model2.HomeFeedEntity
import com.daltafen.remote.mapper.ModuleMapper
import com.daltafen.remote.model.HomeResponse
import javax.inject.Inject

class HomeMapper @Inject constructor(
    private val moduleMapper: ModuleMapper
) {
    fun mapHome(model: List<HomeResponse>): HomeFeedEntity {
        return HomeFeedEntity(
            modules = moduleMapper.mapModules(model)
        )
    }

}
