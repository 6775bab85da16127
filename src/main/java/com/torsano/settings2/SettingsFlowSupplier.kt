/*
 * Each call returns a fresh MutableStateFlow holding Settings.DEFAULT, typed as Any.
 */
package com.torsano.settings2

import com.torsano.domain.settings.entities.Settings
import kotlinx.coroutines.flow.MutableStateFlow

object SettingsFlowSupplier : () -> Any {
    override fun invoke(): Any = MutableStateFlow(Settings.DEFAULT)
}
