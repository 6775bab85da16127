/*
 * Turns an ArticleResponse into an ArticleEntity, replacing every missing string with an empty one
 * and every missing list with an empty list. toArticle copies the plain fields and hands the body
 * to toContents. toContents walks the content blocks in order and sends each one, by its id, to a
 * local parser or to one of the injected mappers. The results are gathered into one flat list.
 * Each sub-parser receives the block's data as a string, not as the typed response.
 */
package app.mapper

import app.model2.ArticleEntity
import app.model2.BioHtmlModel
import app.model2.EmbedTwitterData
import app.model2.EmptyPlaceholder
import app.model2.VideoEntity
import com.daltafen.remote.mapper.ImageMapper
import com.daltafen.remote.mapper.ModuleMapper
import com.daltafen.remote.mapper.PhotoGalleryMapper
import com.daltafen.remote.model.ArticleResponse
import com.daltafen.remote.utils.numberOrZero
import com.google.gson.Gson
import javax.inject.Inject

class ArticleMapper @Inject constructor(
    private val photoGalleryMapper: PhotoGalleryMapper,
    private val imageLinkOutMapper: ImageLinkOutMapper,
    private val imageMapper: ImageMapper,
    private val moduleMapper: ModuleMapper,
) {
    /**
     * Parses the block's data string with a new Gson into the response's tweet shape; title falls
     * back to empty and twitterId goes through numberOrZero.
     */
    private fun toEmbedTwitter(element: String): EmbedTwitterData {
        val data = Gson().fromJson(element, ArticleResponse.EmbedTwitterData::class.java)
        return EmbedTwitterData(
            title = data.title.orEmpty(),
            twitterId = data.twitterId.numberOrZero()
        )
    }

    private fun toHtmlContent(element: String): BioHtmlModel {
        val data = Gson().fromJson(element, ArticleResponse.HTMLContentData::class.java)
        return BioHtmlModel(
            title = data.title.orEmpty(),
            body = data.body.orEmpty()
        )
    }

    /**
     * A null list gives an empty list, and null entries are kept as empty strings, so ["a", null]
     * becomes ["a", ""] with the same size and order.
     */
    private fun toArticleList(articles: List<String?>?): List<String> {
        val list = mutableListOf<String>()
        articles?.forEach {
            list.add(it.orEmpty())
        }
        return list
    }

    /**
     * Same rule as toArticleList: a null list becomes empty, and null tags stay in place as empty
     * strings.
     */
    private fun toTags(tags: List<String?>?): List<String> {
        val list = mutableListOf<String>()
        tags?.forEach {
            list.add(it.orEmpty())
        }
        return list
    }

    /**
     * filter comes from the enclosing block's homeFeedFilter rather than from the parsed data, and
     * subtitle is always empty because the parsed data is never read for it.
     */
    private fun toVideoContent(filter: String?, element: String): VideoEntity {
        val data = Gson().fromJson(element, ArticleResponse.VideoContentData::class.java)
        return VideoEntity(
            filter = filter.orEmpty(),
            sponsorshipLogoImg = data.sponsorshipLogoImg.orEmpty(),
            eventId = data.eventId.orEmpty(),
            heroImgUrl = data.heroImgUrl.orEmpty(),
            url = data.url.orEmpty(),
            title = data.title.orEmpty(),
            date = data.date.orEmpty(),
            runtime = data.runtime.orEmpty(),
            shareUrl = data.shareUrl.orEmpty(),
            orientation = data.orientation.orEmpty(),
            subtitle = "",
            textTrack = data.textTrack.orEmpty()
        )
    }

    fun toContents(content: List<ArticleResponse.Content?>?): List<EmptyPlaceholder> {
        val items = mutableListOf<EmptyPlaceholder>()
        // Unknown ids and null items match no branch and are skipped. Only the pull quote is
        // wrapped in runCatching, so a failure there drops just that block, while an exception in
        // any other branch propagates out of toContents and toArticle.
        content?.forEach { item ->
            when (item?.id) {
                "articleContentPullQuote" -> runCatching { moduleMapper.mapPullQuote("${item.data}") }.getOrNull()?.let { items.add(it) }
                "video", "videoComponent","videoContent" -> {
                    // The video branch serializes data back to JSON with Gson, while every other
                    // branch passes data's string form.
                    items.add(toVideoContent(item.homeFeedFilter, Gson().toJson(item.data))) }
                "carousel" -> items.addAll(moduleMapper.mapCarousel("${item.data}").toList())
                "image" -> items.addAll(imageMapper.mapImage("${item.data}").toList())
                "titleAndBodyHTML","titleAndBodyHtml" -> items.add(toHtmlContent("${item.data}"))
                "imageLinkOut" -> items.addAll(imageLinkOutMapper.parse("${item.data}").toList())
                "embedTwitter" -> items.add(toEmbedTwitter("${item.data}"))
                "photoGallery" -> items.addAll(photoGalleryMapper.parseGallery("${item.data}").toList())
            }
        }
        return items
    }

    /**
     * id is taken from eventId, not from contentId, which is copied into its own field.
     */
    fun toArticle(model: ArticleResponse): ArticleEntity {
        return ArticleEntity(
            id = model.eventId.orEmpty(),
            contentId = model.contentId.orEmpty(),
            title = model.title.orEmpty(),
            subTitle = model.subTitle.orEmpty(),
            heroImgUrl = model.heroImage.orEmpty(),
            author = model.author.orEmpty(),
            date = model.date.orEmpty(),
            location = model.location.orEmpty(),
            sponsorshipLogoImg = model.sponsorLogoImage.orEmpty(),
            content = toContents(model.content),
            tags = toTags(model.tags),
            relatedArticles = toArticleList(model.relatedArticles),
            shareUrl = model.shareUrl.orEmpty()
        )
    }
}
