package app.pager

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics2.ClipAnalyticsTracker
import app.clips4.AnalyticsTimeRepository
import app.clips4.ClockTimeRepository
import app.clips4.PageRepository
import com.torsano.domain.entities.clips.Clip
import app.flow.factory.Endpoint

class ClipFollowViewModelFactory(
    private val host: PagerComponent,
    private val sessionRepository: Endpoint,
    private val clipRepository: Clip,
    private val scope: ClipAnalyticsTracker,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // host must be a StoragePortal, or this throws ClassCastException.
        host as StoragePortal

        val pageRepository = host.repositories.pageRepository.get() as PageRepository
        val clocktimeRepository = host.repositories.clipRepository.get() as ClockTimeRepository
        val analyticsTimeRepository = host.repositories.sessionRepository.get() as AnalyticsTimeRepository

        // modelClass is ignored and ClipCategoryFollowViewModel is always returned. Each
        // repository cast above throws on a type mismatch.
        return ClipCategoryFollowViewModel(
            sessionRepository,
            clipRepository,
            scope,
            pageRepository,
            clocktimeRepository,
            analyticsTimeRepository
        ) as T
    }
}
