package app.ui.inject

interface ButtonModel {
    fun onClick()
}
