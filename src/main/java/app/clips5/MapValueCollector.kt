package app.clips5

import app.clips.model.ClipWithLikes
import sn.b

class MapValueCollector(private val upstream: b<ClipWithLikes>, private val key: String):
    b<Map<String, ClipWithLikes>> {
    override suspend fun emit(value: Map<String, ClipWithLikes>) {
        // An absent key still emits a default built from the key.
        upstream.emit(value[key] ?: ClipWithLikes(key, false, 0, ""))
    }
}
