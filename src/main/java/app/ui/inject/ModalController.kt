package app.ui.inject

interface ModalController {
    fun onDismiss()
    fun onClose()
    fun onOpen()
    fun onShow()
    fun onHide()
}
