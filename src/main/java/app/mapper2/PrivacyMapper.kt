/*
 * Maps a Teams entity into HtmlContent. The header fields are copied, and the untyped content list
 * becomes title and body pairs through toContentList and toContent.
 */
package app.mapper2

import app.model.HtmlContent
import app.model2.Teams
import javax.inject.Inject

class PrivacyMapper @Inject constructor(

) {
    private fun toContentList(entityContent: List<Any?>): List<HtmlContent.HTMLContentData>
    {
        val items: MutableList<HtmlContent.HTMLContentData> = mutableListOf()
        entityContent.forEach {
            // Every element must be a Teams.TitleBody; a null or any other type makes the cast
            // throw, and the whole mapping stops.
            items += toContent(it as Teams.TitleBody)
        }
        return items
    }

    private fun toContent(htmlContentData: Teams.TitleBody): HtmlContent.HTMLContentData = HtmlContent.HTMLContentData(
        body = htmlContentData.body,
        title = htmlContentData.title,
    )


    fun toDomain(entity: Teams): HtmlContent = HtmlContent(
        dataType = entity.type,
        title = entity.title,
        subTitle = entity.subTitle,
        date = entity.date,
        url = entity.url,
        content = toContentList(entity.content)
    )
}
