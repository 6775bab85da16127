package com.torsano.pager

import android.content.Context
import com.torsano.R

/**
 * Flags of the library's optional modes, read once per process from the app's resources
 * (R.bool.storyteller_glasses_enabled).
 */
class LibraryFlagRepository private constructor(context: Context) {

    val areGlassesEnabled: Boolean = context.resources.getBoolean(R.bool.storyteller_glasses_enabled)

    companion object {
        @Volatile
        private var instance: LibraryFlagRepository? = null

        fun getInstance(context: Context): LibraryFlagRepository =
            instance ?: synchronized(this) {
                instance ?: LibraryFlagRepository(context.applicationContext).also { instance = it }
            }
    }
}
