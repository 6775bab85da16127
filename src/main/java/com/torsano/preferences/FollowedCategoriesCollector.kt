package com.torsano.preferences

import com.torsano.domain.entities.Category
import kotlinx.coroutines.flow.FlowCollector
import preferences.UserAttributesSharedPrefs

/**
 * Emits the categories the user follows, as stored in the user attribute preferences. Only their
 * external ids are stored, so each category carries its external id as id and name.
 */
class FollowedCategoriesCollector(private val prefs: UserAttributesSharedPrefs) {

    suspend operator fun invoke(collector: FlowCollector<MutableList<Category>>) {
        collector.emit(prefs.followedCategories.map { Category(it, it, it, null) }.toMutableList())
    }
}
