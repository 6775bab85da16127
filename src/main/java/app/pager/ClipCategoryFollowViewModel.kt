/*
 * Tracks whether one clip's followable category is followed, and lets the UI follow or unfollow
 * it. That category is the first of the clip's categories that is available for navigation, and it
 * is kept only if it is followable. Its follow state comes from the category clips flow and is
 * copied into followingState, either by the init block or by loadFollowState. Following and
 * unfollowing write the category id through UserAttributesStore into the clips repository's
 * preferences. Unfollowing also logs an activity event and clears the pending state.
 */
package app.pager

import androidx.lifecycle.viewModelScope
import app.analytics2.ClipActivityTracker
import app.analytics2.ClipAnalyticsTracker
import app.attributes.UserAttributesStore
import app.clips2.ClipsManager
import app.clips4.CategoryClipsFlow
import app.clips4.ClipsUpdater
import app.di2.AppComponent
import app.di2.ComponentHolder2
import app.flow.factory.Endpoint
import app.inject.BaseViewModel
import com.torsano.domain.entities.clips.Clip
import com.torsano.categorydetails.ScreenName
import com.torsano.categorydetails.TrackingLocation
import app.clips4.GetClipFollowFeatureCategoryUseCase
import com.torsano.domain.entities.Category
import com.torsano.domain.entities.UserActivity
import com.torsano.pager.CategoryClipsFlowLambda
import com.torsano.pager.DependencyHolderProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ClipCategoryFollowViewModel(
    private val scope: Endpoint,
    internal val clip: Clip,
    internal val tracker: ClipAnalyticsTracker,
) : BaseViewModel() {
    /**
     * Resolved from the global component on first access; the cast fails with ClassCastException
     * if that component is not an AppComponent.
     */
    internal val defaultCategoryLazy: Lazy<ClipsManager> = lazy {
        (ComponentHolder2.storytellerComponent() as AppComponent).storytellerClipsControllerManager()
    }
    // The scope's component, which holds the clips use cases.
    internal val onFollowStateLazy: Lazy<Any> = lazy { defaultCategoryLazy.value.open(scope) }

    private val categoryFollowActionsLazy: Lazy<ClipsUpdater> = lazy(DependencyHolderProvider(this))
    private val followRepositoryLazy: Lazy<CategoryClipsFlow> = lazy(CategoryClipsFlowLambda(this))

    /**
     * Computed once at construction from the clip's categories, so it does not change later.
     */
    val hasFollowableCategory = findFollowableCategory() != null

    /**
     * Stays false until the observed category emits, and for a clip with no followable category it
     * never changes.
     */
    internal val followingState = MutableStateFlow(false)
    val followingStateFlow = followingState.asStateFlow()

    internal val pendingFollowState = MutableStateFlow<Pair<Category, TrackingLocation>?>(null)
    val pendingFollowStateFlow = pendingFollowState.asStateFlow()

    // The follow button's picture.
    internal val followFeatureCategoryUseCase = GetClipFollowFeatureCategoryUseCase()

    // The clip page's unfollow confirmation: the category and screen waiting for the answer.
    internal val pendingFollow = MutableStateFlow<Pair<Category, ScreenName>?>(null)

    // A followed category asks for confirmation before it is unfollowed.
    val showFollowConfirmation: StateFlow<Boolean> get() = followingStateFlow

    /**
     * Subscribes only when a followable category has an external id. The collection runs in
     * viewModelScope and ends when the view model is cleared. Each emission is cast to Boolean,
     * and any other type fails.
     */
    init {
        findFollowableCategory()?.externalId?.let { categoryId ->
            getFollowRepository()
                .observeCategory(categoryId)
                .onEach { followingState.value = it as Boolean }
                .launchIn(viewModelScope)
        }
    }

    fun unfollowCategory(
        category: Category?,
        source: TrackingLocation,
    ) {
        unfollow(category, source.label)
    }

    fun currentCategory(): Category? = findFollowableCategory()

    // Stores the category as followed.
    fun followCategory(category: Category) {
        val clipsRepository = categoryFollowActionsLazy.value.clipsRepository
        // A category without an external id is not stored, and nothing reports it.
        category.externalId?.let { UserAttributesStore(clipsRepository.preferences().prefs).addFollowedCategory(it) }
    }

    // The answer to the clip page's unfollow dialog; a null category keeps the follow.
    fun selectCategory(category: Category?, screenName: ScreenName) {
        // unfollow clears pendingFollowState first, then the dialog's pending pair is cleared;
        // both happen even for a null category.
        unfollow(category, screenName.label)
        pendingFollow.value = null
    }

    /**
     * Follows the following state of the given clip's followable category until the caller's
     * scope ends.
     */
    suspend fun loadFollowState(clip: Clip) {
        // Returns at once when the clip has no category or no external id; otherwise collect
        // suspends until the caller's coroutine is cancelled.
        val categoryId = GetClipFollowFeatureCategoryUseCase().getClipCategory(clip)?.externalId ?: return
        getFollowRepository().observeCategory(categoryId).collect { followingState.value = it as Boolean }
    }

    private fun unfollow(category: Category?, source: String) {
        // Only categories with an external id are removed and logged, which is what makes the !!
        // below hold.
        category?.takeIf { it.externalId != null }?.let {
            val clipsRepository = categoryFollowActionsLazy.value.clipsRepository
            UserAttributesStore(clipsRepository.preferences().prefs).removeFollowedCategory(it.externalId!!)
            (tracker.clipAnalyticsUseCases as ClipActivityTracker).logActivity(
                UserActivity(
                    type = UserActivity.EventType.UNFOLLOW_BUTTON_TAPPED,
                    clipId = clip.id,
                    clipIndex = tracker.indexOfClip(tracker.currentClipFlow.value),
                    searchTerm = tracker.searchQuery,
                    categoryId = it.externalId,
                    categoryName = it.name,
                    location = source,
                    categoryDetails = clip.categories,
                    contentLength = clip.duration.toLong(),
                ),
            )
        }
        // Cleared in every case, including a null or id-less category that was not unfollowed.
        pendingFollowState.value = null
    }

    /**
     * Only the first navigable category is considered: with categories [A navigable but not
     * followable, B navigable and followable] the result is null, not B.
     */
    fun findFollowableCategory(): Category? =
        clip.categories.firstOrNull {
            it.availableForNavigation
        }?.takeIf {
            it.isFollowable
        }

    /**
     * Can be true while findFollowableCategory returns null, as in the A-then-B example above.
     */
    fun hasShowableCategory() = clip.categories.any(Category::availableForNavigation)

    fun getFollowRepository() = followRepositoryLazy.value
}
