/*
 * Converts a TransitInformationResponse into a ContentSection by copying the title and body and
 * mapping each content entry's data into a DataInfo.
 */
package mapper

import app.model2.ContentSection
import com.daltafen.remote.model.TransitInformationResponse
import javax.inject.Inject

/**
 * Maps the transit information page as it comes; each entry's icon is the Android one.
 */
class TransitInformationMapper @Inject constructor() {

    /**
     * A null content list stays null rather than becoming empty, and an entry with null data keeps
     * its dataType with null data.
     */
    fun mapFromModel(model: TransitInformationResponse): ContentSection = ContentSection(
        title = model.title,
        body = model.body,
        content = model.content?.map { entry ->
            ContentSection.Content(
                dataType = entry.dataType,
                data = entry.data?.let {
                    ContentSection.DataInfo(
                        cmsTitle = it.cmsTitle,
                        title = it.title,
                        body = it.body,
                        itemName = it.itemName,
                        iconUrl = it.androidIconUrl
                    )
                }
            )
        }
    )
}
