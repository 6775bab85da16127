package app.di

import com.torsano.domain.entities.Error
import com.torsano.domain.settings.entities.Settings

/**
 * The SDK's settings: fetched from the server on initialize, kept for later reads.
 */
interface SettingsService {

    fun getSettings(): Settings?

    suspend fun fetchSettings(onSuccess: () -> Unit, onFailure: (Error) -> Unit)
}
