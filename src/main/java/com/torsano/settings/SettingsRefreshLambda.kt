package com.torsano.settings

import app.settings.SettingsRepository
import com.torsano.domain.settings.entities.Settings
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

internal class SettingsRefreshLambda(val repository: SettingsRepository) {
    suspend operator fun invoke() {
        // Fetching and storing both run on the repository's IO dispatcher.
        withContext(repository.ioDispatcher) {
            coroutineScope {
                val deferredSettings = async {
                    try {
                        repository.remoteDataSource.fetchSettings()
                    } catch (exception: Exception) {
                        repository.loggingService.error(
                            message = "Error fetching settings",
                            throwable = exception,
                            category = "Storyteller"
                        )
                        Settings.DEFAULT
                    }
                }
                // Stored only after the fetch or its fallback completes.
                repository.inMemoryDataSource.set(deferredSettings.await())
                Unit
            }
        }
    }
}
