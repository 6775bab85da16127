/*
 * Sets up a user in order: it stores the user, clears the interceptor's API key, saves the new key
 * to preferences, and then starts loading settings.
 */
package com.torsano

import com.torsano.domain.entities.Error
import com.torsano.domain.entities.UserInput
import storyteller.prefs.StorytellerPrefsStore

public class SetUpUserLambda(
    private val apiKey: String,
    private val user: UserInput,
    private val onLoaded: () -> Unit,
    private val onError: (Error) -> Unit
): () -> Unit {
    override fun invoke() {
        Storyteller.setUser(user)
        Storyteller.getApiKeyInterceptor().apiKey = null
        (Storyteller.getPreferenceService() as StorytellerPrefsStore).saveApiKey(apiKey)
        // Both outcomes are wrapped, so Storyteller's settingsLoaded or settingsNotLoaded runs
        // before the caller's onLoaded or onError.
        Storyteller.loadSettings(
            onSuccess = SettingsLoadedLambda(this.onLoaded),
            onFailure = SettingsNotLoadedLambda(this.onError)
        )
    }
}
