/*
 * Coroutine body that asks the settings service to fetch settings, with onLoaded as the success
 * callback and onError as the failure callback.
 */
package com.torsano

import com.torsano.domain.entities.Error
import kotlinx.coroutines.CoroutineScope
import app.di.SettingsFetcher

public class LoadSettingsLambda(
    private val onLoaded: () -> Unit,
    private val onError: (Error) -> Unit
) : suspend (CoroutineScope) -> Unit {
    /**
     * This cast throws ClassCastException if the service is not a SettingsFetcher.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        (Storyteller.getSettingsService() as SettingsFetcher).fetchSettings(
            onSuccess = this.onLoaded,
            onFailure = this.onError
        )
    }
}
