/*
 * Single callback that implementers answer by opening an e-mail app.
 */
package app.ui.inject

interface ButtonModel {
    fun openEmailApp()
}
