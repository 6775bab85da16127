/*
 * Builds a PollViewModel from the poll's id, title and subtitle, plus a player controller and
 * video preload service that it takes from the holder's visibility object each time create runs.
 */
package app.pager2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.constants.Constants
import app.flow.factory.StorytellerDataSource
import com.torsano.ui.pager.StoryViewModel
import com.torsano.ui.pager.pages.PollViewModel

class PollViewModelFactory(
    private val repository: StorytellerDataSource,
    private val callback: Constants,
    private val storyViewModel: StoryViewModel,
    private val holder: ProductSource,
    private val pollId: String,
    private val pollTitle: String,
    private val pollSubtitle: String
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The holder must be a ProductSourceImpl; any other ProductSource makes this cast throw
        // ClassCastException.
        val visibility = (holder as ProductSourceImpl).visibility
        val playerController = visibility.playerController.get()
        val videoPreloadService = visibility.videoPreloadService.get()
        // modelClass is not consulted, so every request yields a PollViewModel through an
        // unchecked cast to T.
        return PollViewModel(
            repository,
            storyViewModel,
            pollId,
            pollTitle,
            callback,
            pollSubtitle,
            playerController,
            videoPreloadService,
        ) as T
    }
}
