/*
 * Builds the share text for a page from the sharing templates in the fetched settings.
 * Placeholders are filled with poll, quiz or story values. The poll answer and the quiz score are
 * read from the stories state holder each time it is called.
 */
package ads

import app.di.SettingsFetcher
import app.di.SettingsService
import app.flow.factory.StoriesStateHolder
import com.torsano.domain.entities.pages.Page
import com.torsano.remote.dtos.PageType

class StorySharingTextBuilder(
    private val settingsRepository: SettingsService,
    private val storiesDataModel: StoriesStateHolder
) {
    /**
     * Returns the correct sharing text to use, prioritizing sharing text in this order: poll, quiz, story/interactive.
     *
     * @param page Current [Page]
     */
    fun buildSharingText(
        storyTitle: String,
        storyLink: String,
        page: Page,
        isFinalPage: Boolean,
    ): String {
        // If there are no settings or no sharing instructions, the text is the title, a blank
        // line, then the link. The settings service must also be a SettingsFetcher.
        val sharingInstructions = (settingsRepository as SettingsFetcher).getSettings()?.sharingInstructions
            ?: return "$storyTitle\n\n$storyLink"
        return when {
            page.type == PageType.POLL -> {
                val poll = page.engagementData.poll
                // A null answer id means the poll is unanswered. That picks the unanswered
                // templates and leaves [POLLANSWERID] in the link empty.
                val pollAnswerId = storiesDataModel.getPollData()[page.id]?.answerId?.value
                // If the answer id matches no option, [POLLANSWER] becomes empty.
                val answer = poll.answers.firstOrNull { it.id == pollAnswerId }?.title ?: ""
                // Get the correct sharing text
                val message = (if (isFinalPage) {
                    // isFinalPage and whether the poll was answered pick one of four poll
                    // templates.
                    if (pollAnswerId != null) sharingInstructions.poll.finalAnsweredText else sharingInstructions.poll.finalText
                } else {
                    if (pollAnswerId != null) sharingInstructions.poll.answeredText else sharingInstructions.poll.text
                })
                    .replace(
                        "[POLLQUESTION]", poll.question
                    ).replace(
                        "[POLLANSWER]", answer
                    ).replace(
                        "[LINK]", storyLink.replace("[POLLANSWERID]", pollAnswerId ?: ""),
                    )
                message
            }

            page.type == PageType.QUIZ -> {
                val quiz = page.engagementData.quiz
                // With no data for this quiz, numCorrect is null, so [TRIVIAQUIZSCORE] is filled
                // with the text "null".
                val numCorrect = storiesDataModel.getQuizData()[page.engagementData.quiz.quizId]?.countCorrectAnswers()
                val message = sharingInstructions.quizText
                    .replace("[LINK]", storyLink)
                    .replace("[TRIVIAQUIZSCORE]", numCorrect.toString())
                    .replace("[TRIVIAQUIZTITLE]", quiz.title)
                    .replace("[TRIVIAQUIZID]", quiz.quizId)
                message
            }

            else -> {
                // Every page that is neither a poll nor a quiz uses the story templates. The final
                // page uses its own one.
                val message = (if (isFinalPage) sharingInstructions.finalStoryText else sharingInstructions.storyText)
                    .replace("[STORYTITLE]", storyTitle)
                    .replace("[LINK]", storyLink)
                message
            }
        }
    }

    companion object
}
