package app.pager

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.CoroutineScope
import app.analytics2.ClipAnalyticsTracker
import app.constants.Constants
import com.torsano.ui.pager.ClipPagerViewModel

internal class ClipPagerViewModelFactory(
  private val component: PagerComponent,
  private val clipRepository: Constants,
  private val clipStateHolder: ClipAnalyticsTracker
) : ViewModelProvider.Factory {

  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    // component must also be a PagerModule, or the cast throws. Both factory providers are queried
    // on each create.
    val (dispatcher, scope) = (component as PagerModule).run { factories.first.get() to factories.second.get() }
    // Always builds a ClipPagerViewModel, whatever modelClass is requested.
    @Suppress("UNCHECKED_CAST")
    return ClipPagerViewModel(clipRepository, clipStateHolder, dispatcher, scope as CoroutineScope) as T
  }
}
