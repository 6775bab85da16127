package com.torsano.engagement

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

// Returns the ViewModelStore of the lazily resolved owner.
internal class ViewModelStoreLambda2(
    private val viewModelLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    /**
     * Reading the lazy here resolves the owner on first store access, not at construction.
     */
    override fun invoke(): ViewModelStore =
        viewModelLazy.value.viewModelStore
}
