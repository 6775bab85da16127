/*
 * Makes an activity draw behind the system bars, then pads its root view by the status bar,
 * navigation bar and cutout insets, at top and bottom only. Also exposes the activity's lifecycle
 * coroutine scope, and fails for activities that are not lifecycle owners.
 */
package app.inject

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.torsano.ui.NotLifecycleOwnerException

fun Activity.setupEdgeToEdge(rootView: ViewGroup) {
    // With decor fitting turned off, the window no longer applies insets itself, so they reach the
    // listener below.
    WindowCompat.setDecorFitsSystemWindows(window, false)

    ViewCompat.setOnApplyWindowInsetsListener(rootView) { view, insets ->
        view.applyWindowInsets(rootView, insets)
    }
}

private fun View.applyWindowInsets(
    container: ViewGroup,
    insets: WindowInsetsCompat
): WindowInsetsCompat {
    val systemBars = insets.getInsets(
        WindowInsetsCompat.Type.statusBars() or
            WindowInsetsCompat.Type.navigationBars() or
            WindowInsetsCompat.Type.displayCutout()
    )

    container.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
    // Returning CONSUMED stops these insets from being dispatched further, so child views receive
    // none of their own.
    return WindowInsetsCompat.CONSUMED
}

fun Activity.lifecycleScopeOf(): LifecycleCoroutineScope {
    val owner = this as? LifecycleOwner ?: throw NotLifecycleOwnerException()
    return owner.lifecycleScope
}
