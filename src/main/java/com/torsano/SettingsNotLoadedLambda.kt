/*
 * Failure callback that passes the stored onError and the received Error to
 * Storyteller.settingsNotLoaded.
 */
package com.torsano

import com.torsano.domain.entities.Error

public class SettingsNotLoadedLambda(private val onError: (Error) -> Unit): (Error) -> Unit  {
    override fun invoke(it: Error) {
        Storyteller.settingsNotLoaded(this.onError, it)
    }
}
