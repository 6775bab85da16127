/*
 * Loads one article by content id and turns it into an ordered list of home-module view models.
 * loadArticle posts a loading state and starts the asset use case. The inner subscriber then posts
 * either the mapped list or the logged error to homeModules. start does nothing, so nothing loads
 * until loadArticle is called, and onCleared disposes the use case.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.data2.Resource
import app.model.ArticleContent
import app.viewmodel3.HomeModuleViewModelMapper
import com.daltafen.ui.state.ResourceState
import com.daltafen.ui.viewmodel.base.BaseHomeModuleViewModel
import javax.inject.Inject
import logging.Logger2
import model.BaseViewModel
import usecase2.AssetUseCase
import io.reactivex.observers.DisposableSingleObserver

class ImagePromotionViewModel @Inject constructor(
    private val asset: AssetUseCase,
    private val homeModuleMapper: HomeModuleViewModelMapper
) : BaseViewModel() {

    val homeModules = MutableLiveData<Resource<List<BaseHomeModuleViewModel>>>()

    /**
     * The list always starts with a header module built from the article's title, subtitle, date,
     * hero image and sponsorship logo. The mapper's output for article.data follows it, so the
     * list has at least one entry even when that data maps to nothing.
     */
    private fun mapToModules(article: ArticleContent): List<BaseHomeModuleViewModel> {
        val modules = mutableListOf<BaseHomeModuleViewModel>()

        modules.add(
            LinkModuleViewModel(
                ArticleContent.HeaderImageAndTitle(
                    article.title,
                    article.subTitle,
                    article.date,
                    article.heroImgUrl,
                    article.sponsorshipLogoImg
                )
            )
        )

        modules.addAll(
            homeModuleMapper.toViewModels(article.data)
        )
        return modules
    }

    fun loadArticle(contentId: String) {
        homeModules.postValue(Resource(ResourceState.LOADING, null, null))
        asset.execute(ArticleSubscriber(), AssetUseCase.Params.create(contentId))
    }

    override fun start() {
    }

    override fun onCleared() {
        super.onCleared()
        asset.dispose()
    }

    inner class ArticleSubscriber : DisposableSingleObserver<ArticleContent>() {
        override fun onError(e: Throwable) {
            Logger2.instance.tag("ImagePromotionViewModel").logError(e)

            homeModules.postValue(Resource(ResourceState.ERROR, null, e))
        }

        override fun onSuccess(t: ArticleContent) {
            homeModules.postValue(Resource(ResourceState.SUCCESS, mapToModules(t), null))
        }
    }

}
