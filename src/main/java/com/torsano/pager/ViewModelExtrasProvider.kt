/*
 * Supplies CreationExtras for a view model. It returns the default extras of the lazily resolved
 * store owner when that owner has a default factory, and CreationExtras.Empty otherwise.
 */
package com.torsano.pager

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelExtrasProvider(private val viewModelLazy: Lazy<ViewModelStoreOwner>) :
  () -> CreationExtras {
  override fun invoke(): CreationExtras {
    // The owner is resolved here on the first call, not when this provider is constructed.
    val owner = viewModelLazy.value
    return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
      ?: CreationExtras.Empty
  }
}
