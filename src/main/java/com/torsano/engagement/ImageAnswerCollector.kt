/*
 * Copies each received flag into the image view model's active state, replacing the previous
 * value.
 */
package com.torsano.engagement

import com.torsano.ui.pager.pages.ImageViewModel

class ImageAnswerCollector(private val imageModel: ImageViewModel) : suspend (Boolean) -> Unit {
                override suspend fun invoke(answer: Boolean) {
                    imageModel.activeState.value = answer
                }
            }
