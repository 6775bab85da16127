/*
 * Maps a privacy or terms response into a Teams model. Only content blocks of type
 * titleAndBodyHtml are kept, and Gson parses each one's data into a title and a body.
 */
package app.mapper

import com.daltafen.remote.model.PrivacyTOSResponse
import com.daltafen.remote.utils.stringOrEmpty
import com.google.gson.Gson
import app.model2.Teams
import javax.inject.Inject

class PrivacyTosMapper @Inject constructor() {

    /**
     * Null items and items of any other type are skipped; kept blocks stay in their original
     * order.
     */
    private fun parseTitleContents(content : List<PrivacyTOSResponse.Content?>?) : List<Teams.TitleBody>{
        val list = mutableListOf<Teams.TitleBody>()
        content?.forEach { item ->
            when(item?.dataType) {
                "titleAndBodyHtml" -> {
                    list.add(parseHtmlContent(item?.data.toString()))
                }
            }
        }
        return list
    }

    /**
     * The element is parsed as JSON. A null data value arrives as the text "null", which Gson
     * parses to null, so both fields then come from stringOrEmpty.
     */
    private fun parseHtmlContent(element: String): Teams.TitleBody {
        val gson = Gson()
        val htmlData = gson.fromJson(element, PrivacyTOSResponse.HTMLContentData::class.java)
        return Teams.TitleBody(
            title = htmlData?.title.stringOrEmpty(),
            body = htmlData?.body.stringOrEmpty()
        )
    }


    fun mapPrivacyTos(model : PrivacyTOSResponse) : Teams{
        return Teams(
            type = model.type.stringOrEmpty(),
            title = model.title.stringOrEmpty(),
            subTitle = model.subTitle.stringOrEmpty(),
            date = model.date.stringOrEmpty(),
            url = model.url.stringOrEmpty(),
            content = parseTitleContents(model.content)

        )
    }
}
