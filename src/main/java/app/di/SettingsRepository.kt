/*
 * Starts a settings refresh in the given scope as soon as the repository is built; the refresh
 * work is delegated to SettingsRefreshLambda, which receives this repository.
 */
package app.di

import datasource.SettingsInMemoryDataSource
import settingsource.SettingsSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.torsano.logging.LoggingService
import com.torsano.settings.SettingsRefreshLambda
internal class SettingsRepositoryImpl(
    val remoteDataSource: SettingsSource,
    val inMemoryDataSource: SettingsInMemoryDataSource,
    val loggingService: LoggingService,
    coroutineScope: CoroutineScope,
    val ioDispatcher: CoroutineDispatcher,
) {

    /**
     * Construction returns without waiting for this first refresh.
     */
    init {
        coroutineScope.launch {
            refreshSettings()
        }
    }

    suspend fun refreshSettings() = SettingsRefreshLambda(this).invoke()
}
