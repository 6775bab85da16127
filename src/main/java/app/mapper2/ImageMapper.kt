/*
 * Wraps the home feed's modules, converted by ContentItemMapper.mapContent, in a
 * DesignatedDriverModules object.
 */
package app.mapper2

import app.model.DesignatedDriverModules
import com.daltafen.data.mapper.ContentItemMapper
import app.model2.HomeFeedEntity
import javax.inject.Inject

class ImageMapper @Inject constructor(
    private val moduleMapper: ContentItemMapper
) {

    fun map(entity:HomeFeedEntity):DesignatedDriverModules {
        return DesignatedDriverModules(
            modules = moduleMapper.mapContent(entity.modules)
        )
    }
}
