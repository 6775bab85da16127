package app.ui.inject

/**
 * The transport mode choices of the transportation settings list.
 */
interface CardListState {
    fun onWalkSelected()
    fun onBikeSelected()
    fun onPublicTransportSelected()
    fun onDriveSelected()
}
