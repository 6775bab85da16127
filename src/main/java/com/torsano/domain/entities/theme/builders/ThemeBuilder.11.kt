package com.torsano.domain.entities.theme.builders

import androidx.annotation.ColorInt
import kotlinx.serialization.Serializable

@Serializable
class ThemeBuilder {
    val colors = ColorsBuilder()
    private val search = SearchBuilder()
    private val lists = ListsBuilder()
    val tiles = TilesBuilder()
    private val instructions = InstructionsBuilder()
    val engagementUnits = EngagementUnitsBuilder()
    private var font: StorytellerResource.StorytellerFont? = null

    @Serializable
    class EngagementUnitsBuilder {
        val poll: PollBuilder = PollBuilder()
        val triviaQuiz: TriviaQuizBuilder = TriviaQuizBuilder()

        @Serializable
        class PollBuilder {
            // Every field starts null and has a private setter, so code outside this class can
            // read but never assign it; null marks a value never set.
            @ColorInt
            var answerTextColor: Int? = null
                private set
            @ColorInt
            var percentBarColor: Int? = null
                private set
            @ColorInt
            var selectedAnswerBorderColor: Int? = null
                private set
            @ColorInt
            var answeredMessageTextColor: Int? = null
                private set
            var selectedAnswerBorderImage: StorytellerResource.StorytellerDrawable? = null
                private set
            var showVoteCount: Boolean? = null
                private set
        }

        @Serializable
        class TriviaQuizBuilder {
            @ColorInt
            var correctColor: Int? = null
                private set
            @ColorInt
            var incorrectColor: Int? = null
                private set
        }
    }

    @Serializable
    sealed class StorytellerResource
}
