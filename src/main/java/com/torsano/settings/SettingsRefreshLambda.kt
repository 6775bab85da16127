/*
 * Refreshes settings by fetching them remotely on the repository's IO dispatcher and storing the
 * result in the in-memory source. A fetch exception is logged and replaced by Settings.DEFAULT, so
 * the in-memory source is still updated and the fetch error does not reach the caller.
 */
package com.torsano.settings

import app.di.SettingsRepositoryImpl
import com.torsano.domain.settings.entities.Settings
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

internal class SettingsRefreshLambda(val repository: SettingsRepositoryImpl) {
    suspend operator fun invoke() {
        withContext(repository.ioDispatcher) {
            coroutineScope {
                val deferredSettings = async {
                    try {
                        repository.remoteDataSource.fetchSettings()
                    } catch (exception: Exception) {
                        repository.loggingService.error("Error fetching settings", exception, "Storyteller")
                        Settings.DEFAULT
                    }
                }
                // await suspends until the fetch succeeds or falls back, so set only ever receives
                // a finished result.
                repository.inMemoryDataSource.set(deferredSettings.await())
                Unit
            }
        }
    }
}
