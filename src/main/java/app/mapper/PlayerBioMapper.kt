/*
 * Maps a player bio response into a PlayerBioEntity, keeping only content blocks whose dataType is
 * titleAndBodyHtml and turning each into a BioHtmlModel by parsing its data with Gson.
 */
package app.mapper

import com.daltafen.remote.model.ArticleResponse
import com.daltafen.remote.model.PlayerBioResponse
import com.daltafen.remote.utils.stringOrEmpty
import com.google.gson.Gson
import app.model2.BioHtmlModel
import app.model2.PlayerBioEntity
import javax.inject.Inject

class PlayerBioMapper @Inject constructor() {

    private fun mapContents(content: List<PlayerBioResponse.Content?>?): List<BioHtmlModel> =
        mutableListOf<BioHtmlModel>().apply {
            if (content != null) {
                for (element in content) {
                    // Null elements and blocks of any other dataType are skipped, so the result
                    // can be shorter than the input, and a null content list yields an empty list.
                    if (element?.dataType == "titleAndBodyHtml") {
                        // parseContent reads the toString() form of data as JSON, so the title and
                        // body come from that string.
                        add(parseContent(element.data.toString()))
                    }
                }
            }
        }

    private fun parseContent(element: String): BioHtmlModel {
        // A new Gson instance is created for each kept block.
        val data = Gson().fromJson(element, ArticleResponse.HTMLContentData::class.java)
        return BioHtmlModel(
            data.title.stringOrEmpty(), data.body.stringOrEmpty()
        )
    }

    /**
     * playerId is copied as is, with no helper applied, unlike the name and position fields.
     */
    fun mapPlayerBio(model: PlayerBioResponse): PlayerBioEntity =
        PlayerBioEntity(
            playerId = model.playerId,
            firstName = model.firstName.stringOrEmpty(),
            lastName = model.lastName.stringOrEmpty(),
            position = model.position.stringOrEmpty(),
            content = mapContents(model.content)
        )
}
