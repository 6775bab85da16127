/*
 * An error body with a status, a reason, a document, a nested message, and lists of invalid fields
 * and conflicts.
 */
package com.daltafen.remote.model

/**
 * No SerializedName annotations are used, so any JSON mapping depends on the property names
 * matching the keys.
 */
data class ErrorResponse(

        private var name: String? = null,
        var error: Error? = null,
        var status: Int? = null,
        var reason: String? = null,
        var document: String? = null,
        var invalid: List<Invalid>? = null,
        var conflicts: List<Conflicts>? = null
) {
    data class Error(var message: String)

    /**
     * field is private while reason is public. Conflicts uses the same layout.
     */
    data class Invalid(
            private var field: String? = null,
        var reason: String)

    data class Conflicts(
            private var field: String? = null,
        var reason: String)
}
