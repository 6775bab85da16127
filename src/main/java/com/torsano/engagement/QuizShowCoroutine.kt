package com.torsano.engagement

class QuizShowCoroutine(
    val owner: QuizFragment
) : suspend (Any?) -> Unit {
    /**
     * Renders the current question once for each emitted state; the state itself is ignored.
     */
    override suspend fun invoke(state: Any?) {
        owner.quizUI.renderQuestion()
    }
}
