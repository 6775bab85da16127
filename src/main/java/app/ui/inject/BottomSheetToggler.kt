/*
 * One-method contract for showing or hiding a bottom sheet.
 */
package app.ui.inject

interface BottomSheetToggler {
    fun toggle()
}
