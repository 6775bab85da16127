package com.torsano.pager

import app.di2.AppComponent2
import app.di.SettingsFetcher

class SettingsEnabledLambda(
    private val fragment: StoryFragment
) : () -> Boolean {
    /**
     * Reports false while no current settings are available.
     */
    override fun invoke(): Boolean {
        return ((fragment.appComponent as AppComponent2).module.settingsServiceProvider.get() as SettingsFetcher)
            .getSettings()?.features ?: false
    }
}
