/*
 * Request body of interest ids with selected flags, keyed by field names.
 */
package com.daltafen.remote.model.body

data class UpdateInterestsBody(private val interests: List<InterestObject>) {

    data class InterestObject(
        private val id: String,
        private val selected: Boolean,
    )
}
