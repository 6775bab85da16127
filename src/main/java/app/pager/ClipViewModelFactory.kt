/*
 * Builds a ClipViewModel for any requested class, taking its collaborators from the host's
 * dependency holders and from the constructor arguments. The host must be a PagerCallbackBinding
 * and analytics an EndpointComponent. Each dependency is fetched with get() and cast to the type
 * ClipViewModel needs, so a mismatch fails with ClassCastException inside create.
 */
package app.pager

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics2.ClipAnalyticsTracker
import app.clips4.ClipCategoryFilter
import app.clips4.GetClipFollowFeatureCategoryUseCase
import app.constants.Constants
import app.di2.EndpointComponent
import com.torsano.domain.entities.clips.Clip
import app.inject.ImagePreloader
import app.inject.LinkOpener
import app.player.PlayerControllerBase
import com.torsano.ui.pager.ClipPagerViewModel
import com.torsano.ui.pager.ClipViewModel

class ClipViewModelFactory(
    private val host: PagerCallbacks,
    private val clipRepository: Clip,
    private val autoPlay: Boolean,
    private val pagerViewModel: ClipPagerViewModel,
    private val pagerState: ClipShareViewModel,
    private val scope: ClipAnalyticsTracker,
    private val analytics: Constants,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // Smart-cast: after this line host is treated as PagerCallbackBinding, so its dependencies
        // can be reached.
        host as PagerCallbackBinding

        val imagePreloader = host.dependencies.first.get() as ImagePreloader
        val buttonActionHandler = host.dependencies.second.get() as LinkOpener
        val playerController = host.dependencies.third.get() as PlayerControllerBase
        // The clock holder yields the follow-category use case, and the scheduler holder yields
        // the category filter.
        val pageRepository = host.dependencies.clock.get() as GetClipFollowFeatureCategoryUseCase
        val categoryFilter = host.dependencies.scheduler.get() as ClipCategoryFilter

        return ClipViewModel(
            clipRepository,
            autoPlay,
            scope,
            pagerViewModel,
            pagerState,
            analytics as EndpointComponent,
            imagePreloader,
            buttonActionHandler,
            playerController,
            pageRepository,
            categoryFilter
        ) as T
    }

}
