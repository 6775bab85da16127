/*
 * Contract for a screen whose only action is navigating back.
 */
package app.ui.inject

interface ArenaDetailsNavigator {
    fun navigateBack()
}
