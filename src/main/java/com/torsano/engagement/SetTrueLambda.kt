package com.torsano.engagement

import events.CallbackEvent

internal class SetTrueLambda(val fragment: QuizFragment) : (CallbackEvent) -> Unit {
    override fun invoke(it: CallbackEvent) {
        // Any callback event marks the quiz completed; its contents are ignored.
        fragment.quizViewModel.isCompleted.value = true
    }
}
