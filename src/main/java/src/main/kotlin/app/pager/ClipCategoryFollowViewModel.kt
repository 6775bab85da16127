package app.pager

import androidx.lifecycle.viewModelScope
import app.analytics2.ClipAnalyticsTracker
import app.clips4.CategoryClipsFlow
import app.clips4.ClipsUpdater
import app.clips4.GetClipFollowFeatureCategoryUseCase
import app.clips4.GetClipFollowableCategoryUseCase
import app.clips4.IsClipFollowFeatureEnabledUseCase
import app.flow.factory.Endpoint
import app.inject.BaseViewModel
import com.torsano.domain.entities.clips.Clip
import com.torsano.categorydetails.TrackingLocation
import com.torsano.domain.entities.Category
import com.torsano.domain.entities.UserActivity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ClipCategoryFollowViewModel(
    private val scope: Endpoint,
    private val clip: Clip,
    private val tracker: ClipAnalyticsTracker,
    private val getClipFollowFeatureCategoryUseCase: GetClipFollowFeatureCategoryUseCase,
    private val getClipFollowableCategoryUseCase: GetClipFollowableCategoryUseCase,
    private val isClipFollowFeatureEnabledUseCase: IsClipFollowFeatureEnabledUseCase,
) : BaseViewModel() {
    internal val defaultCategoryLazy = lazy(DefaultCategoryProvider.instance)
    internal val onFollowStateLazy = lazy { requireActivity().onFollowStateLambdaLambda }
    private val onUnfollowLazy = lazy { requireActivity().onUnfollowLambda }

    private val categoryFollowActionsLazy: Lazy<ClipsUpdater> = dependencyHolder()
    private val followRepositoryLazy = shared<CategoryClipsFlow>()

    /**
     * Evaluated once at construction from the fixed clip, so it never changes afterwards.
     */
    val hasFollowableCategory = findFollowableCategory() != null

    internal val followingState = MutableStateFlow(false)
    val followingStateFlow = followingState.asStateFlow()

    private val pendingFollowState = MutableStateFlow<Category?>(null)
    val pendingFollowStateFlow = pendingFollowState.asStateFlow()

    init {
        // Following state is observed only when the followable category has an externalId;
        // otherwise followingStateFlow stays false.
        findFollowableCategory()?.externalId?.let { categoryId ->
            getFollowRepository()
                .observeCategory(categoryId)
                .onEach { followingState.value = it }
                .launchIn(viewModelScope)
        }
    }

    fun unfollowCategory(
        category: Category?,
        source: TrackingLocation,
    ) {
        // Categories without an externalId are neither removed nor tracked, but the pending state
        // below is still cleared.
        category?.takeIf { it.externalId != null }?.let {
            categoryFollowActionsLazy.value.clipsRepository.removeFollowedCategory(it.externalId!!)
            tracker.clipUseCases.trackClipActivity(
                UserActivity(
                    type = UserActivity.EventType.UNFOLLOW_BUTTON_TAPPED,
                    clipId = clip.id,
                    clipSlug = clip.slug,
                    index = tracker.indexOfClip(tracker.currentClipFlow.value),
                    searchQuery = tracker.searchQuery,
                    categoryId = it.externalId,
                    categoryName = it.name,
                    categoryType = it.type,
                    userAction = source.label,
                ),
            )
        }
        // Always cleared, even when the category was null or skipped, so no follow stays pending
        // after an unfollow call.
        pendingFollowState.value = null
    }

    fun findFollowableCategory(): Category? =
        with(getClipFollowableCategoryUseCase) {
            // Only the first category shown in clips is considered; if it isn't followable, the
            // result is null even when a later one is.
            clip.categories.firstOrNull {
                it.showInClips
            }?.takeIf {
                it.isFollowable
            }
        }

    /**
     * Can be true when findFollowableCategory() is null, because followability isn't checked here.
     */
    fun hasShowableCategory() = clip.categories.any(Category::showInClips)

    fun getFollowRepository() = followRepositoryLazy.value
}
