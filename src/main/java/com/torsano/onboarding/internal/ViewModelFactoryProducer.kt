/*
 * Supplies the activity's default CreationExtras for creating view models, reading them again on
 * every call.
 */
package com.torsano.onboarding.internal

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelFactoryProducer(
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return activity.defaultViewModelCreationExtras
    }
}
