/*
 * Single required callback letting the user skip completing sign-up.
 */
package app.ui.inject

interface CompleteSignUpState {
    fun onSkip()
}
