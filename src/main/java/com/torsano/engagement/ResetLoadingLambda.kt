package com.torsano.engagement

internal class ResetLoadingLambda(private val receiver: QuizFragment) : Function1<Any, Unit> {
    /**
     * The load result is ignored; every failed load clears the loaded flag.
     */
    override fun invoke(it: Any) { receiver.quizViewModel.loading.value = false }
}
