package app.stories

import com.torsano.api.StoryApi
import com.torsano.remote.dtos.TriviaQuizDto

class QuizListHolder(
    val api: StoryApi,
) {
    /**
     * The quizzes of the last loaded row; null until the first load with quizzes.
     */
    var quizzes: List<TriviaQuizDto>? = null
}
