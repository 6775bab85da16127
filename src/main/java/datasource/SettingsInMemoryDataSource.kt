package datasource

import com.torsano.domain.settings.entities.Settings
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The last fetched settings as a flow; the defaults until the first fetch ends.
 */
class SettingsInMemoryDataSource {

    val settingsFlow = MutableStateFlow(Settings.DEFAULT)

    fun set(settings: Settings) {
        settingsFlow.value = settings
    }
}
