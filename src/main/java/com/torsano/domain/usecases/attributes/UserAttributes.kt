package com.torsano.domain.usecases.attributes

import androidx.annotation.Keep

/**
 * UserAttributes manages metadata about the user.
 */
@Keep
public interface UserAttributes {
    /**
     * Sets a key value attribute in the user attributes
     * @param key - The key for identifying the attribute
     * @param value - The value of the attribute
     */
    public fun setCustomAttribute(key: String, value: String)

    /**
     * Removes a key from the user attributes
     * @param key - The key for identifying the attribute
     */
    public fun removeCustomAttribute(key: String)

    /**
     * Adds multiple categories to the list of followed categories in user attributes
     * @param categories - A list of category IDs
     */
    public fun addFollowedCategories(categories: kotlin.collections.List<kotlin.String>)

    /**
     * Adds a category to the list of followed categories in user attributes
     * @param category - The category ID
     */
    public fun addFollowedCategory(category: kotlin.String)

    /**
     * Removes a category from the list of followed categories in user attributes
     * @param category - The category ID
     */
    public fun removeFollowedCategory(category: kotlin.String)

    /**
     * Returns the currently set key value attributes in the user attributes
     */
    public val customAttributes: kotlin.collections.Map<kotlin.String, kotlin.String>

    /**
     * Returns the category IDs currently put into the user attributes
     */
    public val followedCategories: kotlin.collections.Set<kotlin.String>

    /**
     * These keys are public constants, so callers compile their values in. Changing a value only
     * reaches those callers once they are rebuilt.
     */
    public companion object {
        // Key for the followed category IDs, kept separate from the custom attributes key.
        public const val KEY_USER_FOLLOWED_CATEGORIES: String = "userFollowedCategories"

        // Key for the custom key-value attributes. It must stay distinct from
        // KEY_USER_FOLLOWED_CATEGORIES.
        public const val KEY_USER_ATTRIBUTES: String = "userAttributes"
    }
}
