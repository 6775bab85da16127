/*
 * Assembles one SearchObject from a media collection by handing each part to a separate mapper.
 * Each list is first wrapped in the entity type that its mapper takes, and the result list is then
 * read back out of the returned object.
 */
package app.mapper2

import app.model.EventGroups
import app.model.SearchObject
import app.model2.ArticleListEntity
import app.model2.CalendarEventEntity
import app.model2.EmptyPlaceholder
import app.model2.ImageListEntity
import app.model2.MediaCollectionEntity
import app.model2.VideoList
import javax.inject.Inject

class SearchResultsMapper @Inject constructor(
    private val imageSearchMapper: ImageListMapper,
    private val videoSearchMapper: ScheduleMapper,
    private val articleSearchMapper: ArticleSearchMapper,
    private val calenderEventsMapper: EventFeedMapper
) {
    fun map(entity: MediaCollectionEntity): SearchObject {
        return SearchObject(
            articles = mapArticles(entity.articles),
            images = mapImages(entity.images),
            videos = mapVideos(entity.videos),
            events = mapCalendar(entity.events)
        )
    }

    private fun mapVideos(entity: List<MediaCollectionEntity.Video>): List<SearchObject.Video> {
        return videoSearchMapper.toDomain(VideoList(entity)).videos
    }

    /**
     * mapImages returns List<Any>, so callers get no concrete image item type from it.
     */
    private fun mapImages(entity: List<EmptyPlaceholder>): List<Any> {
        return imageSearchMapper.mapGallery(ImageListEntity(entity)).images
    }

    private fun mapArticles(entity: List<MediaCollectionEntity.ArticleItem>): List<SearchObject.ArticleSearchObjectItem> {
        return articleSearchMapper.map(ArticleListEntity(entity)).articles
    }

    /**
     * Events are not a list here: the calendar entity goes straight to mapSchedule, producing
     * grouped events.
     */
    private fun mapCalendar(entity: CalendarEventEntity): EventGroups {
        return calenderEventsMapper.mapSchedule(entity)
    }
}
