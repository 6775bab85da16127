package com.torsano.engagement

internal class SetTrueLambda(val fragment: QuizFragment) : (Any) -> Unit {
    override fun invoke(it: Any) {
        // Any load result marks the quiz background as loaded; its contents are ignored.
        fragment.quizViewModel.loading.value = true
    }
}
