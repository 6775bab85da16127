/*
 * Maps the ready and playing flags onto the video view model's loading and ready-to-play state.
 */
package com.torsano.engagement

import com.torsano.ui.pager.pages.VideoViewModel

class VideoStateUpdater(private val videoModel: VideoViewModel) : suspend (Boolean, Boolean) -> Unit {
                override suspend fun invoke(isReady: Boolean, isPlaying: Boolean) {
                    if (isPlaying || isReady) videoModel.isLoading.value = false
                    // For example, ready and playing gives false, and ready alone gives true.
                    videoModel.isReadyToPlay.value = isReady && !isPlaying
                }
            }
