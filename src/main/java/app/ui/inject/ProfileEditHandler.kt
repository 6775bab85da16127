/*
 * Profile editing contract requiring cancel and save actions.
 */
package app.ui.inject

interface ProfileEditHandler {
    fun cancel()
    fun save()
}
