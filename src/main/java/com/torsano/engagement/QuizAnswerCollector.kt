/*
 * Writes each received flag into the quiz view model's enabled flow, replacing the previous value.
 */
package com.torsano.engagement

import com.torsano.ui.pager.pages.QuizViewModel

class QuizAnswerCollector(private val quizModel: QuizViewModel) : suspend (Boolean) -> Unit {
                override suspend fun invoke(answer: Boolean) {
                    quizModel.enabledFlow.value = answer
                }
            }
