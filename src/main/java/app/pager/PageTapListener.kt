/*
 * Debounces taps on a clip page, then logs the clip id and calls trackPlayState on the fragment's
 * clip view model.
 */
package app.pager

import android.os.SystemClock
import android.view.View
import app.inject.BaseViewModel
import com.torsano.pager.ClipFragment

class PageTapListener(
    private val owner: ClipFragment
) : View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        // Ignore taps that arrive within a second of the last accepted one
        if (now - lastClickTime < 1000) return

        val svm = owner.clipViewModel
        BaseViewModel.getSharedComponent().log(
            "ClipViewModel: onPageTapConfirmed, clipId = ${svm.clip.id}", "Storyteller"
        )
        svm.trackPlayState()

        // Updated only after an accepted tap, so ignored taps do not extend the one-second window.
        lastClickTime = now
    }
}
