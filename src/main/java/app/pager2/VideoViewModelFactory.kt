/*
 * Builds a VideoViewModel for one page and source, taking an image preloader, player controller
 * and logging service from the holder's gameDetails each time create runs.
 */
package app.pager2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.constants.Constants
import app.flow.factory.StorytellerDataSource
import com.torsano.ui.pager.StoryViewModel
import com.torsano.ui.pager.pages.VideoViewModel
import pager.AnalyticsSink
import pager.AnalyticsSinkImpl

class VideoViewModelFactory(
    private val holder: AnalyticsSink,
    private val repository: StorytellerDataSource,
    private val storyViewModel: StoryViewModel,
    private val pageId: String,
    private val sourceId: String,
    private val callback: Constants
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The holder must be an AnalyticsSinkImpl; otherwise this cast throws ClassCastException.
        val gameDetails = (holder as AnalyticsSinkImpl).gameDetails
        val preloader = gameDetails.imagePreloader.get()
        val playerController = gameDetails.playerController.get()
        val loggingService = gameDetails.loggingService.get()
        // modelClass is ignored, so whatever class is requested, a VideoViewModel is returned
        // through an unchecked cast to T.
        return VideoViewModel(
            repository,
            storyViewModel,
            pageId,
            sourceId,
            callback,
            preloader,
            playerController,
            loggingService,
        ) as T
    }
}
