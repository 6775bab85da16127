package com.torsano.pager

import app.di2.AppComponent
import app.di.SettingsFetcher

class SettingsEnabledLambda(
    private val fragment: StoryFragment
) : () -> Boolean {
    /**
     * Reports false while no current settings are available.
     */
    override fun invoke(): Boolean {
        return ((fragment.appComponent as AppComponent).parentComponent.settingsProvider.get() as SettingsFetcher)
            .currentSettings()?.enabled ?: false
    }
}
