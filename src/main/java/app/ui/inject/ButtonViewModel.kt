package app.ui.inject

/**
 * The profile picture choices: take a photo, choose one, delete the current one, or cancel.
 */
interface ButtonViewModel {
    fun deletePhoto()
    fun takePhoto()
    fun cancel()
    fun choosePhoto()
}
