/*
 * Picks the object that backs playback from the activity's playback mode: SINGLE yields the shared
 * component, and any other mode builds one through datasourceManager from the source and logger.
 */
package com.torsano.pager

import com.torsano.domain.entities.PlaybackMode
import app.di2.ComponentHolder
import app.di2.ComponentHolder2

class PlaybackDataSourceLambda(val model: StoryPagerBaseActivity) : () -> Any? {
    override fun invoke(): Any? {
        val datasourceManager: Any? =
            model.playbackModeLazy.value.let {
                if (it == PlaybackMode.SINGLE) {
                    ComponentHolder2.storytellerComponent()
                    // Each branch throws UninitializedPropertyAccessException when the field it
                    // needs is still null, matching an uninitialised lateinit read.
                    ComponentHolder.sharedComponent ?: throw UninitializedPropertyAccessException(
                        "lateinit property sharedComponent has not been initialized"
                    )
                } else {
                    (model.datasourceManager ?: throw UninitializedPropertyAccessException(
                        "lateinit property datasourceManager has not been initialized"
                    )).create(model.sourceLazy.value, model.logger)
                }
            }
        return datasourceManager
    }
}
