/*
 * Reports the features flag of the fetched settings, resolving the settings service through the
 * fragment's component; null settings give false.
 */
package com.torsano.pager

import app.di2.EndpointComponent
import app.di.SettingsFetcher

class SettingsEnabledLambda(
    private val fragment: StoryFragment
) : () -> Boolean {
    override fun invoke(): Boolean {
        return ((fragment.appComponent as EndpointComponent).module.settingsServiceProvider.get() as SettingsFetcher)
            .getSettings()?.features ?: false
    }
}
