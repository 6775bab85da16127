package app.ui.inject

interface HeaderState {
    fun onCloseClick()
    fun goBack()
}
