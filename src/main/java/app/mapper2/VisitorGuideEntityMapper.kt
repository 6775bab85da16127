/*
 * Converts a VisitorGuideEntity into a ContentModule. It copies the header fields and flattens
 * each content item's data key and value next to its dataType, in input order.
 */
package app.mapper2

import javax.inject.Inject

class VisitorGuideEntityMapper @Inject constructor() {

    fun map(entity: app.model2.VisitorGuideEntity): app.model.ContentModule {
        return app.model.ContentModule(
            cmsTitle = entity.cmsTitle,
            title = entity.title,
            backgroundColor = entity.backgroundColor,
            content = entity.content.map {
                app.model.ContentModule.ContentItem(
                    dataType = it.dataType,
                    key = it.data.key,
                    value = it.data.value
                )
            },
            type = entity.type
        )
    }
}
