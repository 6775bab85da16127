/*
 * Resolves a view-model factory with the same fallback as the other default-factory supplier: the
 * owner's default factory first, else the fragment's default factory.
 */
package com.torsano.engagement

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class FragmentDefaultFactoryLambda
  (
    private val fragment: Fragment,
    private val viewModelLazy: Lazy<ViewModelStoreOwner>,

    ): Function0<ViewModelProvider.Factory> {
  override fun invoke(): ViewModelProvider.Factory {
    (viewModelLazy.value as? HasDefaultViewModelProviderFactory)
      ?.let { hasDefaultFactory ->
        hasDefaultFactory.defaultViewModelProviderFactory
      }?.let {
        return it
      }
    return fragment.defaultViewModelProviderFactory
  }
}
