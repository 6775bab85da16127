/*
 * Maps a possibly null visitor guide response into a VisitorGuideEntity. Content items go through
 * itemGuides, which drops null items and maps each item's data through itemInfo.
 */
package app.mapper

import com.daltafen.remote.model.VisitorGuideResponse
import com.daltafen.remote.utils.listOrEmpty
import com.daltafen.remote.utils.stringOrEmpty
import app.model2.VisitorGuideEntity
import javax.inject.Inject

class VisitorGuideMapper @Inject constructor() {

    fun toEntity(model: VisitorGuideResponse?): VisitorGuideEntity =
        VisitorGuideEntity(
            cmsTitle = model?.cmsTitle.stringOrEmpty(),
            title = model?.title.stringOrEmpty(),
            backgroundColor = model?.backgroundColor.stringOrEmpty(),
            type = model?.type.stringOrEmpty(),
            content = itemGuides(model?.content)
        )

    /**
     * Null items are dropped, so the entity may hold fewer content entries than the response list.
     */
    private fun itemGuides(itemGuide: List<VisitorGuideResponse.ItemGuideContent?>?) =
        itemGuide.listOrEmpty().filterNotNull().map { content ->
            VisitorGuideEntity.Content(
                dataType = content.dataType.stringOrEmpty(),
                data = itemInfo(content.data)
            )
        }

    /**
     * A null data object is not dropped: it still yields a DataInfo, with key and value passed
     * through stringOrEmpty.
     */
    private fun itemInfo(itemInfo: VisitorGuideResponse.ItemInfo?) =
        VisitorGuideEntity.DataInfo(
            key = itemInfo?.key.stringOrEmpty(),
            value = itemInfo?.value.stringOrEmpty(),
        )
}
