/*
 * Wraps an optional featured video and article plus a content list, exposing display strings that
 * fall back to defaults when either is missing.
 */
package com.daltafen.domain.model

import app.model.ArticleModuleObject
import app.model.VideoModule

data class HighlightsObject(val featuredVideo: VideoModule?,
                            val featuredArticle: ArticleModuleObject?,
                            val content: List<Any>) {

    val title = featuredVideo?.title ?: ""
    val subtitle = featuredVideo?.url ?: ""
    val videoUrl = featuredVideo?.textTrack ?: ""
    /**
     * Defaults to "landscape" when there is no featured video.
     */
    val aspectRatio = featuredVideo?.orientation ?: "landscape"
    val thumbnailUrl = featuredVideo?.heroImgUrl ?: ""

    /**
     * Recomputed on each read, taking the video's value first, then the article's, then an empty
     * string.
     */
    val headline: String get() = featuredVideo?.formattedDate ?: featuredArticle?.formattedDate ?: ""
    val caption: String get() = featuredVideo?.subtitle ?: featuredArticle?.subtitle ?: ""
    val summary: String get() = featuredVideo?.title ?: featuredArticle?.title ?: ""

    enum class MediaType {
        IMAGE, GALLERY, VIDEO, ARTICLE
    }

}
