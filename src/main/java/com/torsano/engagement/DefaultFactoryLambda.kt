/*
 * Picks a view-model factory: the lazily resolved owner's default factory when the owner provides
 * one, otherwise the fragment's own default factory.
 */
package com.torsano.engagement

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class DefaultFactoryLambda
  (
    private val fragment: Fragment,
    private val viewModelLazy: Lazy<ViewModelStoreOwner>
  ): Function0<ViewModelProvider.Factory> {
  override fun invoke(): ViewModelProvider.Factory {
    (viewModelLazy.value as? HasDefaultViewModelProviderFactory)
      ?.let { hasDefaultFactory ->
        hasDefaultFactory.defaultViewModelProviderFactory
      }?.let { return it }
    // Reached only when the owner does not provide a default factory.
    return fragment.defaultViewModelProviderFactory
  }
}
