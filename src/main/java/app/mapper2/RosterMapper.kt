/*
 * Builds an ArticleObject from a guest service entity. Title and body are copied, and each content
 * and contact item is flattened from its nested data object into a single model item.
 */
package app.mapper2

import app.model.ArticleObject
import app.model2.GuestServiceEntity
import javax.inject.Inject

class RosterMapper @Inject constructor() {

    @Suppress("DuplicatedCode")
    fun map(entity: GuestServiceEntity): ArticleObject {
        return ArticleObject(
            title = entity.title,
            body = entity.body,
            content = entity.content.map {
                ArticleObject.DataGuest(
                    dataType = it.dataType,
                    cmsTitle = it.data.cmsTitle,
                    title = it.data.title,
                    subTitle = it.data.subTitle,
                    body = it.data.body,
                    iconUrl = it.data.iconUrl,
                    itemName = it.data.itemName
                )
            },
            contactInformation = entity.contactInformation.map {
                // The item's dataType is stored under the name type here, whereas DataGuest keeps
                // the name dataType.
                ArticleObject.DataContact(
                    type = it.dataType,
                    title = it.data.title,
                    phone = it.data.phone,
                    textMessage = it.data.textMessage,
                    email = it.data.email,
                    subjectLine = it.data.subjectLine
                )
            },
        )
    }
}
