package ads

import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import com.torsano.remote.dtos.PageType

object InitialPageResolver {

  /**
   * Picks the page a story opens on: the first unread page, unless an unanswered quiz question
   * comes before it. Throws if the story lacks that page or quizToPages lacks a quiz id.
   */
  fun getInitialPage(
    story: Story,
    readPages: LinkedHashSet<String>,
    quizToPages: Map<String, List<Page>>,
    answeredQuestions: Set<String>
  ): Page {

    // The set difference loses pageIds order, so the scan below walks pageIds to keep it. Example:
    // pageIds [a, b, c] and readPages {a} give b.
    val notReadPageIds = story.pageIds.subtract(readPages)
    val notReadPageId = story.pageIds.firstOrNull { it in notReadPageIds }
    // When every page is read, this falls back to the first page; first() throws on a story with
    // no pages.
    val firstNotReadPageId = notReadPageId ?: story.pageIds.first()

    val firstNotReadPage =
        story.getPage(firstNotReadPageId) ?: throw IllegalArgumentException(
            "Getting initial page failed. storyId=${story.id} does not contain pageId=$firstNotReadPageId")

    return if (firstNotReadPage.type == PageType.QUIZ) {
      // If the first Page is the quiz card, return the first question that has not yet been answered.
      val quizId = firstNotReadPage.engagementData.quiz.quizId
      val quizPages = quizToPages[quizId]
          ?: throw IllegalStateException("quizToPages does not contain quizId=$quizId")
      // Only this story's non-summary questions count. If all are answered, the quiz card itself
      // is returned.
      val pages = quizPages.filter { it.storyId == story.id }
          .filter { !it.engagementData.quiz.isSummary }
      // Get the first question that has not yet been answered, regardless of the position
      // in the array.
      val firstNotAnsweredQuestion =
          pages.firstOrNull { !answeredQuestions.contains(it.engagementData.quiz.questionId) }

      firstNotAnsweredQuestion ?: firstNotReadPage
    } else if (!story.pages.any { it.type == PageType.QUIZ }) {
      // If this story does not contain quiz cards, return the first page that has not been read.
      firstNotReadPage
    } else {
      // Otherwise, traverse the quiz cards of this story looking for the first question that has not been answered
      val quizIds =
          story.pages.filter { Page.isQuiz(it) }.map { it.engagementData.quiz.quizId }.distinct()
      val allQuizPages =
          quizIds.map {
                quizToPages[it]
                    ?: throw IllegalStateException("quizToPages does not contain quizId=$it")
              }
              .flatten()
              .filter { it.storyId == story.id }
              .filter { !it.engagementData.quiz.isSummary }
      // Get the first question that has not yet been answered, regardless of the position
      // in the array.
      val firstNotAnsweredQuestion =
          allQuizPages.firstOrNull { !answeredQuestions.contains(it.engagementData.quiz.questionId) }

      firstNotAnsweredQuestion?.run {
        // If the quiz card contains pages before the notReadPage, return the question that has not yet been answered.
        if (story.pageIds.indexOf(id) < story.pageIds.indexOf(firstNotReadPage.id)) {
          firstNotAnsweredQuestion
        } else {
          firstNotReadPage
        }
      } ?: firstNotReadPage
    }
  }
}
