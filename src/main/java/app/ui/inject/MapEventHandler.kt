/*
 * Map callbacks for venue details, floor selection and direction steps.
 */
package app.ui.inject

interface MapEventHandler {
    fun openVenueDetails(locationId: String?)
    fun showStepButtons()
    fun selectStartFloor()
    fun selectEndFloor()
    fun showDirectionsSteps()
    fun toggleMapSteps()
}
