package net.ixrino

import android.app.ActivityManager
import android.content.Context
import javax.inject.Inject

/**
 * Tells whether the device is short of memory, so that heavy images can be skipped.
 */
class MemoryMonitor @Inject constructor(private val context: Context) {

    /** The system's own low-memory flag at the moment of the call. */
    fun isLowMemory(): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        return memoryInfo.lowMemory
    }
}
