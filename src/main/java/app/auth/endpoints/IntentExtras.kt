package app.auth.endpoints

import android.content.Intent
import android.os.Parcelable
import java.io.Serializable

/** Puts each entry of a map into an intent as an extra of the value's own type. */
object IntentExtras {
    fun putExtras(intent: Intent, extras: Map<String, Any?>) {
        extras.forEach { (key, value) ->
            when (value) {
                is String -> intent.putExtra(key, value)
                is Boolean -> intent.putExtra(key, value)
                is Int -> intent.putExtra(key, value)
                is Long -> intent.putExtra(key, value)
                is Parcelable -> intent.putExtra(key, value)
                is Serializable -> intent.putExtra(key, value)
                null -> intent.removeExtra(key)
                else -> throw IllegalArgumentException("Unsupported extra type for $key")
            }
        }
    }
}
