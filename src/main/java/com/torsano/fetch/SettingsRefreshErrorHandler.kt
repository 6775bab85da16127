/*
 * Accepts an error from a settings refresh and only logs it under the Storyteller tag.
 */
package com.torsano.fetch

import com.torsano.domain.entities.Error
import app.stories.StoryLoader

internal class SettingsRefreshErrorHandler(private val env: StoryLoader) : (Error) -> Unit {
    override fun invoke(error: Error) {
        env.loggingService.error("Problem when refreshing the settings", error, "Storyteller")
    }
}
