package com.torsano.engagement

import com.torsano.domain.entities.OpenedReason

                class StoryPauseAction(private val host: QuizFragment) : () -> Unit {
                    override fun invoke() {
                        // Closing the quiz moves on, through the quiz view model's navigator.
                        host.quizViewModel.pageFlow.advance(OpenedReason.TAP)
                    }
                }
