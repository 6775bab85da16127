package app.pager

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.ClipAnalyticsTracker
import app.clips2.ClipsManager
import app.di.context.ShareHandler
import app.flow.factory.Endpoint
import com.torsano.domain.entities.clips.Clip
import com.torsano.pager.ActivityProviderLambda
import com.torsano.pager.ClipNextSuspend
import com.torsano.pager.ScopedServiceProviderLambda
import com.torsano.pager.StoryRepositoryLambda
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Shares a clip of the pager's scope through the scope's share handler.
 */
class ClipShareViewModel(
    val scope: Endpoint,
    private val source: Clip,
    private val tracker: ClipAnalyticsTracker,
    contentManager: ClipsManager,
) : ViewModel() {

    val clipsControllerManager: ClipsManager = contentManager

    /** The scope's component, opened on first use. */
    val shareLazy: Lazy<Any?> = lazy(StoryRepositoryLambda(this))

    val appComponent: Any?
        get() = shareLazy.value

    val downloadLazy: Lazy<ShareHandler> = lazy(ActivityProviderLambda())

    /** The scope's clips; a clip's position in it is what the share reports. */
    @Suppress("UNCHECKED_CAST")
    val itemsFlow: StateFlow<List<Clip>> by lazy {
        ((ScopedServiceProviderLambda(this).invoke() as? Flow<List<Clip>>) ?: emptyFlow())
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    }

    /** Whether the share button shows: only for a clip that is no ad and has an id. */
    val isEnabledState: StateFlow<Boolean> = MutableStateFlow(!source.isAd && source.id.isNotEmpty())

    /** The clip's share count, which the share button shows beside its icon. */
    val actionsFlow: StateFlow<Int> = MutableStateFlow(source.shareCount)

    fun shareContent(skipTracking: Boolean) {
        viewModelScope.launch { ClipNextSuspend(this@ClipShareViewModel, source) }
    }
}
