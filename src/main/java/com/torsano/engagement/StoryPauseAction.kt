package com.torsano.engagement

                class StoryPauseAction(private val host: QuizFragment) : () -> Unit {
                    override fun invoke() {
                        // This goes through the quiz view model's story model, not
                        // host.storyViewModel.
                        host.quizViewModel.storyViewModel.trackAdProgress(false)
                    }
                }
