/*
 * Builds a ClipPagerViewModel from the given dependencies, a fresh pager event flow and the app
 * component's IO scope, whatever class is requested.
 */
package app.pager

import app.di2.AppComponent
import app.di2.Injector
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.CoroutineScope
import app.analytics2.ClipAnalyticsTracker
import app.constants.Constants
import com.torsano.ui.pager.ClipPagerViewModel

internal class ClipPagerViewModelFactory(
  private val component: Injector,
  private val clipRepository: Constants,
  private val clipStateHolder: ClipAnalyticsTracker
) : ViewModelProvider.Factory {

  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    // The pager's own gesture events, and the SDK's IO scope for the work that outlives the model.
    val dispatcher = MutableSharedFlow<PagerEvent>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    // The injector must be an AppComponent here.
    val scope = (component as AppComponent).ioScopeProvider.get()
    @Suppress("UNCHECKED_CAST")
    return ClipPagerViewModel(clipRepository, clipStateHolder, dispatcher, scope as CoroutineScope) as T
  }
}
