/*
 * Runs a search for seasonId and flattens the results into one list of labeled sections. start
 * clears the list and, when seasonId is set, runs the seasons use case first. Whether that call
 * succeeds or fails, NbaSeasonsObserver then starts the search with seasonId and seasonType.
 * SearchResultObserver rebuilds allItems through the four apply methods, each appending a label
 * and rows and posting the combined list. It then publishes the result and sets the loading and
 * emptiness flags from the shared counters.
 */
package app.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import app.data2.Resource
import app.menu.DateViewModel
import app.menu.VideoSearchRowViewModel
import app.menu.EventButtonViewModel
import app.menu.GalleryViewModel
import app.menu.LabelViewModel
import app.model.ArticlesResult
import app.model.EventGroups
import app.model.ImageGalleryModuleObject
import app.model.ImageModule
import app.model.ImagesResult
import app.model.MediaResult
import app.model.SearchObject
import app.usecase2.SearchUsers
import app.util.randomLong
import app.util.toUuidHash
import com.daltafen.domain.model.NBASeasonsObject
import com.daltafen.ui.state.ResourceState
import javax.inject.Inject
import logging.Logger2
import model.BaseViewModel
import model.ListItem
import usecase2.SeasonsUseCase
import io.reactivex.observers.DisposableSingleObserver

class SearchViewModel @Inject constructor(
    private val nbaSeasons: SeasonsUseCase,
    private val search: SearchUsers
) : BaseViewModel() {
    companion object {
        private const val TAG = "javaClass"
    }

    val itemsLiveData = MutableLiveData<List<ListItem>>()
    /**
     * Insertion-ordered set that gathers rows across the apply calls for one result; an item equal
     * to one already present is dropped.
     */
    val allItems = mutableSetOf<ListItem>()

    /**
     * These counts are reset in SearchResultObserver.onError and onSuccess. onSuccess sums them to decide
     * isEmpty.
     */
    private var articlesCount = 0
    private var mediaCount = 0
    private var imagesCount = 0
    private var eventsCount = 0
    /**
     * Passed unchanged to every search request.
     */
    private var seasonType = "5"
    val resultsLiveData = MutableLiveData<Resource<SearchObject>>()

    val isLoading = ObservableBoolean(false)
    val isEmpty = ObservableBoolean(false)

    /**
     * Read when building event rows. It keeps its last value, true at first, when the seasons call
     * fails.
     */
    private var isCurrentSeason = true
    var seasonId: String? = null

    private fun applyArticles(results: ArticlesResult) {
        Logger2.getLogger(TAG).log("Articles Result Sent ${results.articles.size}")

        // An empty section adds no label and posts nothing.
        if (results.articles.isNotEmpty()) {
            val articles = mutableListOf<ListItem>()

            articles.add(
                LabelViewModel(
                    randomLong(),
                    "ARTICLES"
                )
            )
            results.articles.forEach {
                articles.add(
                    DateViewModel(
                        randomLong(),
                        it
                    )
                )
                articlesCount++
            }

            // Merges the earlier sections with this one, then refills allItems and posts the copy,
            // so sections appear in the order the apply methods are called.
            val allNews = mutableListOf<ListItem>()
            allNews.addAll(allItems)
            allNews.addAll(articles)
            allItems.clear()
            allItems.addAll(allNews)
            itemsLiveData.postValue(allNews)
        }
    }

    private fun applyEvents(eventGroups: EventGroups) {
        Logger2.getLogger(TAG).log("Events Result Sent ${eventGroups.events.size}")

        if (eventGroups.events.isNotEmpty()) {
            val events = mutableListOf<ListItem>()

            events.add(
                LabelViewModel(
                    randomLong(),
                    "EVENTS"
                )
            )

            eventGroups.events.forEach {
                events.add(
                    EventButtonViewModel(
                        isCurrentSeason,
                        it,
                        it.id.toUuidHash()
                    )
                )
                eventsCount++
            }

            val allEvents = mutableListOf<ListItem>()
            allEvents.addAll(allItems)
            allEvents.addAll(events)
            allItems.clear()
            allItems.addAll(allEvents)
            itemsLiveData.postValue(allEvents)
        }
    }

    private fun applyImages(imagesResult: ImagesResult) {
        Logger2.getLogger(TAG).log("Images Result Sent ${imagesResult.images.size}")

        if (imagesResult.images.isNotEmpty()) {
            val images: MutableList<ListItem> = mutableListOf()
            images.add(
                LabelViewModel(
                    randomLong(),
                    "IMAGES"
                )
            )
            imagesResult.images.forEach {
                // A gallery object gives a row flagged true, a plain image module gives a row
                // flagged false, and any other type gives no row.
                if (it is ImageGalleryModuleObject) {
                    images.add(
                        GalleryViewModel(
                            randomLong(),
                            it,
                            true
                        )
                    )
                } else if (it is ImageModule) {
                    images.add(
                        GalleryViewModel(
                            randomLong(),
                            it,
                            false
                        )
                    )
                }
                // Counts every image, with or without a row: three images where one is of another
                // type give two rows but an imagesCount of 3.
                imagesCount++
            }

            val allNews = mutableListOf<ListItem>()
            allNews.addAll(allItems)
            allNews.addAll(images)
            allItems.clear()
            allItems.addAll(allNews)
            itemsLiveData.postValue(allNews)
        }
    }

    private fun applyMedia(mediaResult: MediaResult) {
        Logger2.getLogger(TAG).log("Events Result Sent ${mediaResult.videos.size}")

        if (mediaResult.videos.isNotEmpty()) {
            val videos = mutableListOf<ListItem>()

            videos.add(
                LabelViewModel(
                    randomLong(),
                    "MEDIA"
                )
            )

            mediaResult.videos.forEach {
                videos.add(
                    VideoSearchRowViewModel(
                        randomLong(),
                        it
                    )
                )
                mediaCount++
            }

            val allVideos = mutableListOf<ListItem>()
            allVideos.addAll(allItems)
            allVideos.addAll(videos)
            allItems.clear()
            allItems.addAll(allVideos)
            itemsLiveData.postValue(allVideos)
        }
    }

    override fun start() {
        // Clears the displayed list before any search; with a null seasonId nothing else happens.
        itemsLiveData.postValue(listOf())

        seasonId?.let {
            resultsLiveData.postValue(
                Resource(
                    ResourceState.LOADING,
                    null,
                    null
                )
            )
            nbaSeasons.execute(NbaSeasonsObserver(it))
            isLoading.set(true)
        }
    }

    inner class NbaSeasonsObserver(
        private val item: String
    ) : DisposableSingleObserver<NBASeasonsObject>() {
        /**
         * A failed seasons call still runs the search, only without updating isCurrentSeason.
         */
        override fun onError(e: Throwable) {
            search.execute(
                SearchResultObserver(),
                SearchUsers.Params.create(item, seasonType)
            )
        }

        override fun onSuccess(t: NBASeasonsObject) {
            // A special season marks event rows as not current.
            isCurrentSeason = !t.isSpecialSeason
            search.execute(
                SearchResultObserver(),
                SearchUsers.Params.create(item, seasonType)
            )
        }
    }

    inner class SearchResultObserver : DisposableSingleObserver<SearchObject>() {
        override fun onError(e: Throwable) {
            resultsLiveData.postValue(
                Resource(
                    ResourceState.ERROR,
                    null,
                    e
                )
            )
            // Rows already shown stay in place. Only the counters and the loading flag reset, and
            // isEmpty keeps its previous value.
            articlesCount = 0
            eventsCount = 0
            mediaCount = 0
            imagesCount = 0
            isLoading.set(false)
        }

        override fun onSuccess(t: SearchObject) {
            // Clearing first keeps the rows of an earlier search out of this one.
            allItems.clear()
            articlesCount = 0
            eventsCount = 0
            mediaCount = 0
            imagesCount = 0
            // Sections end up in this order: articles, events, media, images. Each apply posts,
            // and postValue may deliver only the latest post, which holds every section.
            applyArticles(ArticlesResult(t.articles))
            applyEvents(t.events)
            applyMedia(MediaResult(t.videos))
            applyImages(ImagesResult(t.images))
            resultsLiveData.postValue(
                Resource(
                    ResourceState.SUCCESS,
                    t,
                    null
                )
            )
            isLoading.set(false)
            // Empty only when no section counted any item: 0 articles, 0 events, 0 media and 1
            // image sum to 1, so isEmpty is false.
            isEmpty.set((articlesCount + imagesCount + mediaCount + eventsCount) == 0)
        }
    }

    override fun onCleared() {
        super.onCleared()
        search.dispose()
    }
}
