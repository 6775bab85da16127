/*
 * Suspend callback that, each time it runs, records an auto-playback open on the video tracker,
 * but only while the video page is selected.
 */
package com.torsano.engagement

import com.torsano.domain.entities.OpenedReason
import com.torsano.ui.pager.pages.VideoViewModel

class AutoPlaybackTrigger(private val videoModel: VideoViewModel) : suspend (Unit) -> Unit {
                override suspend fun invoke(unit: Unit) {
                    if (videoModel.isSelected.value) {
                        videoModel.openTracker.track(OpenedReason.STORY_AUTO_PLAYBACK)
                    }
                }
            }
