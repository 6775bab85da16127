package com.torsano.pager

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Lambda to get the default creation extras from the activity
 */
class ActivityCreationExtrasLambda(private val activity: ComponentActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Read on each call rather than captured, so the extras follow the activity's current
        // state.
        return activity.defaultViewModelCreationExtras
    }
}
