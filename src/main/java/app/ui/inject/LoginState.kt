/*
 * Login form contract: submit an e-mail, plus image and footer clicks.
 */
package app.ui.inject

interface LoginState {
    fun onSubmit(email: String)
    fun onImageClick()
    fun onFooterClick()
}
