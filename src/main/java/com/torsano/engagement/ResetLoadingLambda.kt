package com.torsano.engagement

import loading.LoadingState

internal class ResetLoadingLambda(private val receiver: QuizFragment) : Function1<LoadingState, Unit> {
    /**
     * The loading state is ignored; every emission clears the loading flag.
     */
    override fun invoke(it: LoadingState) { receiver.quizViewModel.isLoading.value = false }
}
