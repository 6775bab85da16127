package app.ui.inject

/**
 * The parking time selection screen as its layout's buttons see it.
 */
interface TimeInfo {
    fun onGetSpot()
    fun onClose()
}
