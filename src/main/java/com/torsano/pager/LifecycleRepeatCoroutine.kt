/*
 * Runs the view model state collector each time the fragment reaches STARTED and cancels it when
 * the fragment falls below STARTED.
 */
package com.torsano.pager

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class LifecycleRepeatCoroutine(@JvmField val fragment: ClipFragment) {

  suspend fun invokeSuspend() {
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
      ViewModelStateCollector(fragment).invokeSuspend()
    }
  }
}
