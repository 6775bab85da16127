/*
 * Password-change screen contract with required cancel and save actions.
 */
package app.ui.inject

interface ChangePasswordHandler {
    fun cancel()
    fun save()
}
