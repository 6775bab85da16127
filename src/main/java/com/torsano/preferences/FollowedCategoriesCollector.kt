package com.torsano.preferences

import android.content.SharedPreferences
import com.torsano.domain.entities.Category
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import preferences.UserAttributesSharedPrefs

/**
 * Emits the external ids of the categories the user follows, as stored in the user attribute
 * preferences, now and after each change, until the collection ends: the set that the flow's
 * reader (TaggedFlow's StringSetFilter) looks an id up in.
 */
class FollowedCategoriesCollector(private val prefs: UserAttributesSharedPrefs) {

    suspend operator fun invoke(collector: FlowCollector<MutableList<Category>>) {
        @Suppress("UNCHECKED_CAST")
        val ids = collector as FlowCollector<Set<String>>
        val changes = Channel<Unit>(Channel.CONFLATED)
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ -> changes.trySend(Unit) }
        prefs.prefs.registerOnSharedPreferenceChangeListener(listener)
        try {
            while (true) {
                ids.emit(prefs.followedCategories)
                changes.receive()
            }
        } finally {
            prefs.prefs.unregisterOnSharedPreferenceChangeListener(listener)
        }
    }
}
