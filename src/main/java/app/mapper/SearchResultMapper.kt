/*
 * Builds one MediaCollectionEntity from a search response by handing each result kind to its own
 * injected mapper. Articles, images and videos are rewrapped in their per-kind response types
 * before mapping. Calendar events are unwrapped from their containers first.
 */
package app.mapper

import app.model2.MediaCollectionEntity
import com.daltafen.remote.model.ArticleSearchResultResponse
import com.daltafen.remote.model.CalendarEventResponse
import com.daltafen.remote.model.ImageSearchResultResponse
import com.daltafen.remote.model.SearchResultResponse
import com.daltafen.remote.model.VideoSearchResultResponse
import javax.inject.Inject

class SearchResultMapper @Inject constructor(
    private val imageSearchMapper: ImageSearchResultMapper,
    private val articleSearchMapper: ArticleSearchResultMapper,
    private val videoSearchMapper: VideoSearchResultMapper,
    private val calendarEventsMapper: CalendarEventMapper
) {

    /**
     * Skips null entries and entries whose data is null. A null events list yields an empty list.
     */
    private fun extractCalendarEvents(model: SearchResultResponse): List<CalendarEventResponse>{
        val eventList: ArrayList<CalendarEventResponse> = ArrayList()
        model.events?.forEach{
            if(it?.data != null)
                eventList.add(it.data)
        }

        return eventList
    }

    fun mapSearchResult (model: SearchResultResponse): MediaCollectionEntity {
        // Argument order is articles, images, videos, events. Only images and videos get orEmpty
        // here, so model.articles reaches its wrapper unchanged.
        return MediaCollectionEntity(
            articleSearchMapper.map(ArticleSearchResultResponse(model.articles)).articles,
            imageSearchMapper.map(ImageSearchResultResponse(model.images.orEmpty())).images,
            videoSearchMapper.map(VideoSearchResultResponse(model.videos.orEmpty())).videos,
            calendarEventsMapper.mapEvents(extractCalendarEvents(model))
        )
    }
}
