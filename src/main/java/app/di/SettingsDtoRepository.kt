/*
 * Holds the settings API client together with the latest fetched settings, which start out null.
 */
package app.di

import com.torsano.api.StoryApi
import com.torsano.domain.settings.entities.Settings

class SettingsDtoRepository(val authorizedApiService: StoryApi) {
    var settings: Settings? = null
}
