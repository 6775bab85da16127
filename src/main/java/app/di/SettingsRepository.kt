package app.di

import datasource.SettingsInMemoryDataSource
import datasource.SettingsRemoteDataSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.torsano.logging.LoggingService
import app.settings.SettingsRepository
internal class SettingsRepositoryImpl(
    val settingsRemoteDataSource: SettingsRemoteDataSource,
    val settingsInMemoryDataSource: SettingsInMemoryDataSource,
    val loggingService: LoggingService,
    coroutineScope: CoroutineScope,
    val ioDispatcher: CoroutineDispatcher,
) : SettingsRepository {

    /**
     * Construction starts a refresh in the supplied scope without waiting, so reads can happen
     * before it completes.
     */
    init {
        coroutineScope.launch {
            refreshSettings()
        }
    }


}
