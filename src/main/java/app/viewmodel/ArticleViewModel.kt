/*
 * Loads an article and then, one at a time, every related article it can reach, and passes the
 * results to the screen through RxJava processors. openArticle resets the id list and cache, then
 * starts the first load. ArticleObserver stores the result and either publishes it at once, when
 * there are no related articles, or starts a NextArticleObserver chain. Each step of the chain
 * adds a spacer and a header for the next article to its parent article's item list, publishes the
 * opened article once, and requests the next unloaded id. Settings load separately through start
 * and are paired with the article in combinedResult.
 */
package app.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import app.data2.Resource
import app.location.SingleEventLiveData
import app.media.VideoModuleViewModel
import app.model2.AppSettings
import app.model.ArticleContent
import app.model.ArticleModuleObject
import io.reactivex.Flowable
import app.usecase2.GetEvents
import app.viewmodel3.HomeModuleViewModelMapper
import com.daltafen.ui.state.ResourceState
import io.reactivex.processors.BehaviorProcessor
import javax.inject.Inject
import model.BaseViewModel
import usecase2.ArticleUseCase
import io.reactivex.observers.DisposableSingleObserver

class ArticleViewModel @Inject constructor(
    private val article: ArticleUseCase,
    private val homeModuleMapper: HomeModuleViewModelMapper,
    private val getUserSettings: GetEvents
) : BaseViewModel() {


    /**
     * False until the first chained article arrives. NextArticleObserver uses it to publish the
     * opened article only once and to choose which data to attach to an error.
     */
    private var hasEmitted = false
    var showHomeItems = false

    /**
     * BehaviorProcessor keeps the latest Resource and replays it to each new subscriber, so an
     * observer that subscribes late still gets the current article state.
     */
    private val articleProcessor = BehaviorProcessor.create<Resource<ArticleContent>>()
    private val settingsProcessor = BehaviorProcessor.create<Resource<AppSettings>>()

    /**
     * combineLatest emits nothing until both processors have emitted at least once, then emits a
     * new pair whenever either side changes.
     */
    private val combined = Flowable.combineLatest(articleProcessor, settingsProcessor) { a: Resource<ArticleContent>, s: Resource<AppSettings> ->
        combineResults(a, s)
    }
    val combinedResult: LiveData<Pair<Resource<ArticleContent>, Resource<AppSettings>>> = combined.toLiveData()
    val articleResult: LiveData<Resource<ArticleContent>> = articleProcessor.toLiveData()
    val settingsResult: LiveData<Resource<AppSettings>> = settingsProcessor.toLiveData()
    private val nextArticleEvent = SingleEventLiveData<Void>()

    /**
     * Clears the ids and cached articles from any previous article so its related ids are not
     * reloaded, then seeds the list with the new id. Resetting hasEmitted lets the new chain
     * publish again.
     */
    fun openArticle(articleId: String) {
        articleIds.clear()
        articlesById.clear()
        articleIds.add(articleId)
        currentArticleId = articleId
        currentPosition = 0
        hasEmitted = false
        loadArticle(articleId)
    }


    private fun combineResults(article: Resource<ArticleContent>, settings: Resource<AppSettings>) = article to settings

    private fun loadArticle(articleId: String) {
        // Loading is published before the request so the UI can show progress. Later loads in the
        // chain publish nothing until they finish.
        articleProcessor.onNext(Resource.loading())
        article.execute(
            ArticleObserver(articleId), ArticleUseCase.Params.create(articleId)
        )
    }

    private fun loadNextArticle(articleId: String, nextArticleId: String) {
        article.execute(
            NextArticleObserver(articleId, nextArticleId), ArticleUseCase.Params.create(nextArticleId)
        )
    }

    /**
     * Settings feed settingsProcessor, so combinedResult stays silent until start has been called
     * and the settings request has finished.
     */
    override fun start() {
        getUserSettings.execute(
            SettingsObserver(), GetEvents.Params.create(false)
        )
    }


    override fun onCleared() {
        super.onCleared()
        getUserSettings.dispose()
        article.dispose()
    }


    /**
     * Ordered ids with no duplicates: the opened article, then related ids in the order they were
     * found. The chain always loads the first id here that has no entry in articlesById.
     */
    val articleIds = mutableListOf<String>()
    val articlesById = LinkedHashMap<String, ArticleContent>()
    private var currentArticleId: String = ""
    private var currentPosition = -1
    private val isLoading = ObservableBoolean(false)
    val isContentReady = ObservableBoolean(false)
    val isNextEnabled = ObservableBoolean(false)

    /** Observers **/

    inner class SettingsObserver : DisposableSingleObserver<AppSettings>() {
        override fun onError(e: Throwable) {
            settingsProcessor.onNext(Resource.error(e))
        }

        override fun onSuccess(t: AppSettings) {
            settingsProcessor.onNext(Resource.success(t))
        }
    }

    inner class ArticleObserver(private val articleId: String) : DisposableSingleObserver<ArticleContent>() {
        override fun onError(e: Throwable) {
            articleProcessor.onNext(Resource.error(e))
        }

        override fun onSuccess(t: ArticleContent) {

            //Map the items
            t.data = buildItems(t)
            articlesById[articleId] = t
            //get related articles
            if (t.relatedArticles.isNotEmpty()) {
                t.relatedArticles.forEach {
                    if (!articleIds.contains(it)) articleIds.add(it)
                }
            } else {
                articleProcessor.onNext(Resource.success(articlesById[articleId]))
            }
            //Load the first related article that is not loaded yet
            for (id in articleIds) {
                if (!articlesById.containsKey(id)) {
                    loadNextArticle(articleId, id)
                    break
                }
            }
        }
    }

    /**
     * articleId is the article whose list receives the header, and nextArticleId is the one being
     * fetched. Each success requests the next unloaded id with itself as the new parent, so the
     * chain runs until every collected id is loaded or a request fails.
     */
    inner class NextArticleObserver(private val articleId: String, private val nextArticleId: String) :
        DisposableSingleObserver<ArticleContent>() {
        override fun onError(e: Throwable) {
            // A failure ends the chain and publishes an ERROR. Once content has been published,
            // the error carries the data already shown; before that, it carries the opened
            // article's stored content, so the screen can keep what it has.
            articleProcessor.onNext(Resource(ResourceState.ERROR, if (hasEmitted) combinedResult.value?.first?.data else articlesById[articleId], e))
        }

        override fun onSuccess(t: ArticleContent) {

            //Map the items
            t.data = buildItems(t)
            articlesById[nextArticleId] = t
            //Append the next article to the current article's items
            articlesById[articleId]?.let { myItem ->
                myItem.data = buildNextItems(myItem.data?.toMutableList()!!, t)
            }
            //show the article if it has not been emitted yet
            if (!hasEmitted) {
                articleProcessor.onNext(Resource.success(articlesById[articleId]))
                hasEmitted = true
            }
            isContentReady.set(true)

            // Example: B relates to [C, D], so articleIds grows from [A, B, C] to [A, B, C, D] and
            // C is requested next with B as its parent.
            if (t.relatedArticles.isNotEmpty()) {
                t.relatedArticles.forEach {
                    if (!articleIds.contains(it)) articleIds.add(it)
                }
            }
            //Load the first related article that is not loaded yet
            for (id in articleIds) {
                if (!articlesById.containsKey(id)) {
                    loadNextArticle(nextArticleId, id)
                    break
                }
            }
        }
    }

    /**
     * Item list for one article: a LinkModuleViewModel header built from the hero image, title,
     * date, subtitle and sponsorship logo, followed by the mapper's view models for article.data
     * in the mapper's order.
     */
    private fun buildItems(article: ArticleContent): MutableList<Any> {
        val feedData = mutableListOf<Any>()

        feedData.add(
            LinkModuleViewModel(
                ArticleContent.HeaderImageAndTitle(
                    heroImgUrl = article.heroImgUrl,
                    title = article.title,
                    date = article.date,
                    subTitle = article.subTitle,
                    sponsorshipLogoImg = article.sponsorshipLogoImg
                )
            )
        )

        //Map all of the items
        val transformedItems = homeModuleMapper.toViewModels(article.data)
        //Pass the home items flag to the first video view model
        transformedItems.filterIsInstance<VideoModuleViewModel>().firstOrNull()?.let {
            // postValue delivers the flag on the main thread later, and only the first
            // VideoModuleViewModel in the list receives it.
            it.loading.postValue(showHomeItems)
        }
        //Add all
        feedData.addAll(transformedItems as MutableList<Any>)

        return feedData
    }

    /**
     * Adds a ChannelModuleViewModel spacer and a HeaderModuleViewModel for myItem to the end of
     * list and returns a read-only copy. Sharing is enabled, while filter, sponsorship image and
     * share URL are empty strings and blocks is an empty list.
     */
    private fun buildNextItems(list: MutableList<Any>, myItem: ArticleContent): List<Any> {
        list.apply {
            add(ChannelModuleViewModel(ArticleContent.Spacer()))
            add(
                HeaderModuleViewModel(
                    ArticleModuleObject(filter = "", contentId = myItem.contentId, sponsorShipImgUrl = "", bgImageUrl = myItem.heroImgUrl,
                        eventDate = myItem.date, title = myItem.title, subtitle = myItem.subTitle, eventId = myItem.eventId,
                        shareUrl = "", shareEnable = true, author = myItem.author, blocks = emptyList())
                )
            )
        }

        return list.toList()
    }


}
