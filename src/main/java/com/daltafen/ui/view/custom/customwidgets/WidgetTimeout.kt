package com.daltafen.ui.view.custom.customwidgets

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.belravel.nba.warriors.R
import com.daltafen.ui.utils.parseDurationMillis
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Counts a live widget's timeout (5 s when it has none) down on its time bar, then runs onTimeout
 * in the activity's scope.
 */
internal fun View.startWidgetTimeout(timeout: String?, onTimeout: suspend () -> Unit) {
    val duration = timeout?.parseDurationMillis() ?: 5000L
    findViewById<TimeBar>(R.id.timeBar).apply {
        visibility = View.VISIBLE
        startTimer(duration)
    }
    val job = (context as AppCompatActivity).lifecycleScope.launch {
        delay(duration)
        onTimeout()
    }
    // Cancelled when the widget is detached; the widget starts a new count when attached again.
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {}
        override fun onViewDetachedFromWindow(v: View) {
            job.cancel()
            removeOnAttachStateChangeListener(this)
        }
    })
}

/** Each count's share of their sum in percent, rounded down; all 0 when the sum is 0. */
internal fun percentShares(counts: List<Int>): List<Int> {
    val sum = counts.sum()
    return counts.map { if (sum > 0) it * 100 / sum else 0 }
}
