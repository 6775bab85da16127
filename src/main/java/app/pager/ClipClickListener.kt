/*
 * Runs the clip's primary action on click, dropping clicks within a second of the last accepted
 * one.
 */
package app.pager

import android.os.SystemClock
import android.view.View
import com.torsano.pager.ClipFragment

/**
 * Debounced click listener for the clip action button
 */
internal class ClipClickListener(private val fragment: ClipFragment) : View.OnClickListener {
  private var lastClickTime: Long = 0L

  override fun onClick(v: View) {
    val currentTime = SystemClock.elapsedRealtime()
    // Example: accepted at 5000 ms, a click at 5800 is dropped, and one at 6000 passes.
    if (currentTime - lastClickTime < 1000L) {
      return
    }

    fragment.clipViewModel.clip.primaryAction?.let { fragment.clipViewModel.handleAction(it) }
    lastClickTime = currentTime
  }
}
