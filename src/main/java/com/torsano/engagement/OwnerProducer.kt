/*
 * Supplies a view-model store owner by returning whatever fragment its producer yields.
 */
package com.torsano.engagement

import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerProducer(private val fragmentProducer: FragmentProducer): Function0<ViewModelStoreOwner> {
  override fun invoke(): ViewModelStoreOwner {
    // AndroidX Fragment implements ViewModelStoreOwner.
    return fragmentProducer()
  }
}
