package app.ui.inject

interface SignUpUiState {
    fun onShowError()
    fun onShowForm()
}
