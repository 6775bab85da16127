/*
 * Builds an ImageViewModel for one page from constructor data plus a player controller taken from
 * the component.
 */
package app.pager2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.constants.Constants
import app.di2.AppComponent
import app.player.PlayerControllerBase
import app.flow.factory.StorytellerDataSource
import com.torsano.ui.pager.StoryViewModel
import com.torsano.ui.pager.pages.ImageViewModel

class ImageViewModelFactory(
    private val component: AppComponent,
    private val dataSource: StorytellerDataSource,
    private val storyViewModel: StoryViewModel,
    private val pageId: String,
    private val pageType: String,
    private val tracker: Constants
) : ViewModelProvider.Factory {

    /**
     * The modelClass argument is never checked; the result is an ImageViewModel cast unchecked to
     * T, so only ImageViewModel or a supertype can be requested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // Asks the provider on every create call, and the cast throws ClassCastException if it
        // yields anything other than a PlayerControllerBase.
        val playerController = component.playerProvider.get() as PlayerControllerBase

        return ImageViewModel(
            dataSource,
            storyViewModel,
            pageId,
            pageType,
            tracker,
            playerController
        ) as T
    }
}
