/*
 * Reads and writes the shared preferences on every call and keeps no copy, so the getters always
 * return what was last written. Each change reads the whole stored map or set, builds a new one
 * and writes it back.
 */
package app.attributes

import com.torsano.domain.usecases.attributes.UserAttributes
import preferences.UserAttributesSharedPrefs

/**
 * Storyteller.user: the public user attributes, read from and written to the shared preferences.
 */
class UserAttributesStore(private val sharedPrefs: UserAttributesSharedPrefs) : UserAttributes {

    override fun setCustomAttribute(key: String, value: String) {
        // An existing key is overwritten: {"team"="a"} with ("team", "b") becomes {"team"="b"}.
        sharedPrefs.customAttributes = sharedPrefs.customAttributes + (key to value)
    }

    override fun removeCustomAttribute(key: String) {
        sharedPrefs.customAttributes = sharedPrefs.customAttributes - key
    }

    override fun addFollowedCategories(categories: List<String>) {
        // Set union: categories already followed and duplicates in the list are dropped.
        sharedPrefs.followedCategories = sharedPrefs.followedCategories + categories
    }

    override fun addFollowedCategory(category: String) {
        sharedPrefs.followedCategories = sharedPrefs.followedCategories + category
    }

    override fun removeFollowedCategory(category: String) {
        // Removing a category not in the set leaves it unchanged, though it is still written back.
        sharedPrefs.followedCategories = sharedPrefs.followedCategories - category
    }

    override val customAttributes: Map<String, String>
        get() = sharedPrefs.customAttributes

    override val followedCategories: Set<String>
        get() = sharedPrefs.followedCategories
}
