package com.torsano.pager

import android.content.Context
import com.torsano.R
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The clip player's feature settings, one instance per process. They start from the app's
 * resources (R.bool.storyteller_clip_auto_advance) and may be replaced through [config].
 */
class ConfigRepository private constructor(context: Context) {

    class Feature(val autoAdvance: Boolean)

    class Config(val feature: Feature?)

    val config = MutableStateFlow<Config?>(
        Config(Feature(context.resources.getBoolean(R.bool.storyteller_clip_auto_advance)))
    )

    companion object {
        @Volatile
        private var instance: ConfigRepository? = null

        fun getInstance(context: Context): ConfigRepository =
            instance ?: synchronized(this) {
                instance ?: ConfigRepository(context.applicationContext).also { instance = it }
            }
    }
}
