package bundles

import android.os.Bundle

/** Copies each entry of [map] into [bundle]; values of other types are stored as their text. */
fun mapToBundle(bundle: Bundle, map: Map<String, Any?>) {
    map.forEach { (key, value) ->
        when (value) {
            null -> bundle.putString(key, null)
            is String -> bundle.putString(key, value)
            is Int -> bundle.putInt(key, value)
            is Long -> bundle.putLong(key, value)
            is Boolean -> bundle.putBoolean(key, value)
            is Double -> bundle.putDouble(key, value)
            is Float -> bundle.putFloat(key, value)
            else -> bundle.putString(key, value.toString())
        }
    }
}

/** Reads every entry of [bundle] back into a map. */
@Suppress("DEPRECATION")
fun bundleToMap(bundle: Bundle): Map<String, Any?> =
    bundle.keySet().associateWith { bundle.get(it) }
