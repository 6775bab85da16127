package app.ui.inject

interface ArtChatPresenter {
    fun onSend()
    fun goBack()
    fun onStart()
}
