/*
 * Converts a remote AssetResponse into an ArticleEntity. The body is handed to the injected
 * ArticleMapper, and tags are normalised locally.
 */
package app.mapper

import app.model2.ArticleEntity
import com.daltafen.remote.model.AssetResponse
import com.daltafen.remote.utils.stringOrEmpty
import javax.inject.Inject

class AssetMapper @Inject constructor(private val articleMapper: ArticleMapper) {
    /**
     * Builds a new list with one entry per input tag, nulls included, each passed through
     * stringOrEmpty; a null tags list yields an empty list rather than null.
     */
    private fun mapTags(tags: List<String?>?): List<String> =
        mutableListOf<String>().apply { tags?.forEach { add(it.stringOrEmpty()) } }

    /**
     * contentId is filled from contentId. id, author, location and shareUrl are always empty, and
     * relatedArticles is always an empty list.
     */
    fun map(model: AssetResponse) = ArticleEntity(
        id = "",
        contentId = model.contentId.stringOrEmpty(),
        title = model.title.stringOrEmpty(),
        subTitle = model.subTitle.stringOrEmpty(),
        heroImgUrl = model.heroImage.stringOrEmpty(),
        author = "",
        date = model.date.stringOrEmpty(),
        location = "",
        sponsorshipLogoImg = model.sponsorshipLogoImg.stringOrEmpty(),
        content = articleMapper.toContents(model.content),
        tags = mapTags(model.tags),
        relatedArticles = emptyList(),
        shareUrl = ""
    )
}
