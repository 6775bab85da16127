/*
 * Starts an activity for a result, dropping the launch options when the target activity is single
 * instance.
 */
package app.ui3

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.core.app.ActivityCompat

fun Activity.launchActivityForResult(intent: Intent, options: Bundle?) {
    // When the intent has no explicit component, nothing is started.
    intent.component?.let {
        val activityInfo = packageManager.getActivityInfo(it, 0)
        val nextBundle = if (activityInfo.launchMode == ActivityInfo.LAUNCH_SINGLE_INSTANCE) {
            null
        } else {
            options
        }
        ActivityCompat.startActivityForResult(
            this, intent, -549198803, nextBundle
        )
    }
}
