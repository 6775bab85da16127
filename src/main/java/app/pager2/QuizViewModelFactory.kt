/*
 * Builds a QuizViewModel for one quiz page from constructor data plus an image preloader and a
 * player controller obtained from QuizModelFactory.
 */
package app.pager2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.constants.Constants
import app.flow.factory.StorytellerDataSource
import com.torsano.ui.pager.StoryViewModel
import com.torsano.ui.pager.pages.QuizViewModel
import viewmodels.QuizModelFactory

class QuizViewModelFactory(
    private val component: QuizModelFactory,
    private val dataSource: StorytellerDataSource,
    private val storyViewModel: StoryViewModel,
    private val pageId: String,
    private val pageType: String,
    private val quizTitle: String,
    private val tracker: Constants
) : ViewModelProvider.Factory {

    /**
     * The modelClass argument is never checked, so requesting anything other than QuizViewModel or
     * a supertype fails at the cast.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // Both dependencies are requested again on every create call, so each new QuizViewModel
        // gets whatever the factory hands out at that moment.
        val imagePreloader = component.provideImagePreloader()
        val playerController = component.providePlayerController()

        return QuizViewModel(
            imagePreloader,
            quizTitle,
            dataSource,
            storyViewModel,
            pageId,
            pageType,
            tracker,
            playerController,
        ) as T
    }
}
