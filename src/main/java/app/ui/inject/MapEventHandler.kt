package app.ui.inject

interface MapEventHandler {
    fun onLocationSelected(locationId: String)
    fun onMapLoaded()
    fun onZoomIn()
    fun onZoomOut()
    fun onRecenter()
    fun onMapClick()
}
