package com.torsano.pager

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreLambda4(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    /**
     * View models from this store live as long as the activity.
     */
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
