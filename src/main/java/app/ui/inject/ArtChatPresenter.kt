/*
 * Callbacks for opening chat, the art collection, driver or visitor screens.
 */
package app.ui.inject

interface ArtChatPresenter {
    fun openChat()
    fun goBack()
    fun openArtCollection()
    fun openDriverProgramScreen()
    fun openVisitorScreen()
}
