/*
 * On tablets, each configuration change is also pushed into the view model's configurationState
 * for its collectors.
 */
package com.torsano.ui.pager

import android.content.res.Configuration
import app.pager.ConfigurationHolder

open class StoryPagerActivityTablet : StoryPagerActivity() {
    final override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        viewModel.configurationState.value = ConfigurationHolder(newConfig)
    }
}
