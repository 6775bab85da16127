package app.mapper

import app.model2.ArticleEntity
import com.daltafen.remote.model.AssetResponse
import com.daltafen.remote.utils.stringOrEmpty
import javax.inject.Inject

class AssetMapper @Inject constructor(private val articleMapper: ArticleMapper) {
    /**
     * Null entries become empty strings instead of being dropped, so the result keeps the input's
     * size. A null list gives an empty one.
     */
    private fun mapTags(tags: List<String?>?): List<String> =
        mutableListOf<String>().apply { tags?.forEach { add(it.stringOrEmpty()) } }

    /**
     * caption is filled from contentId. id, customImage, tag and type are always empty, and link
     * is always an empty list.
     */
    fun map(model: AssetResponse) = ArticleEntity(
        id = "",
        caption = model.contentId.stringOrEmpty(),
        title = model.title.stringOrEmpty(),
        subTitle = model.subTitle.stringOrEmpty(),
        thumbImage = model.heroImage.stringOrEmpty(),
        customImage = "",
        date = model.date.stringOrEmpty(),
        tag = "",
        sponsorImage = model.sponsorshipLogoImg.stringOrEmpty(),
        contents = articleMapper.toContents(model.content),
        tags = mapTags(model.tags),
        link = emptyList(),
        type = ""
    )
}
