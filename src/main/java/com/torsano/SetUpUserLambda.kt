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
        Storyteller.user = user
        // The interceptor key is cleared and the new key is saved before settings loading starts.
        Storyteller.apiKeyInterceptor.apiKey = null
        (Storyteller.prefsService as StorytellerPrefsStore).saveApiKey(apiKey)
        // Both outcomes go through Storyteller.settingsLoaded or settingsNotLoaded.
        Storyteller.loadSettings(
            onLoaded = SettingsLoadedLambda(this.onLoaded),
            onError = SettingsNotLoadedLambda(this.onError)
        )
    }
}
