/*
 * Two-step password-change contract offering cancel and next actions, both required.
 */
package app.ui.inject

interface ChangePasswordListener {
    fun cancel()
    fun next()
}
