/*
 * One-method contract that implementers fulfil by handling back navigation.
 */
package app.ui.inject

interface BackHandler {
    fun goBack()
}
