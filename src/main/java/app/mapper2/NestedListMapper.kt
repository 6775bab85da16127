/*
 * Converts a content section into a DataTransitContainer, flattening each item's data fields into
 * one DataTransit row.
 */
package app.mapper2

import app.model.DataTransitContainer
import app.model2.ContentSection
import javax.inject.Inject

class NestedListMapper @Inject constructor() {
    fun map(entity: ContentSection): DataTransitContainer {
        return DataTransitContainer(
            title = entity.title,
            body = entity.body,
            content = entity.content?.map {

                DataTransitContainer.DataTransit(
                    dataType = it?.dataType,
                    cmsTitle = it?.data?.cmsTitle,
                    title = it?.data?.title,
                    body = it?.data?.body,
                    itemName = it?.data?.itemName,
                    iconUrl = it?.data?.iconUrl
                )
            }
        )
    }
}
