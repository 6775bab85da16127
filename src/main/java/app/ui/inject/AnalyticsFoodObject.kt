/*
 * Immutable value holding a food name, a numeric quantity and a type string.
 */
package app.ui.inject

data class AnalyticsFoodObject(
    val name: String,
    val quantity: Number,
    val type: String
)
