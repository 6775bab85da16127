/*
 * Supplies the given activity's ViewModelStore, reading the property again on every call.
 */
package com.torsano.onboarding.internal

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class StoreOwnerProducer(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
