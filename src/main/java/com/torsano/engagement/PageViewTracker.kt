/*
 * When a page becomes visible, reports a player change to the image model's player with the page,
 * story, data-source categories and a property map, then pauses playback through the timer
 * controller. A value of false does nothing.
 */
package com.torsano.engagement

import com.torsano.ui.pager.pages.ImageViewModel
import app.flow.factory.StorytellerDataSource
import app.player.PlayerControllerBase

class PageViewTracker(
                private val imageModel: ImageViewModel,
                private val story: StorytellerDataSource,
                private val timer: PlayerControllerBase
            ) : suspend (Boolean) -> Unit {
                override suspend fun invoke(isVisible: Boolean) {
                    if (isVisible.not()) return
                    val player = imageModel.player
                    val page = imageModel.page
                    val story = imageModel.story
                    // The `this.` is needed because the local `story` shadows the data-source
                    // field.
                    val categories = this.story.categories
                    // The map's duration is page.duration times 1000, so a duration of 5 is sent
                    // as 5000.
                    player.trackVideoPlayerChanged(
                        page, story, categories, mapOf(
                            "duration" to page.duration * 1000L,
                            "url" to imageModel.page.uri.toString(),
                            "timerFlow" to imageModel.uiState
                        )
                    )
                    timer.pausePlayback()
                }
            }
