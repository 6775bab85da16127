/*
 * Holds a private list of DonateSteps records, each carrying three nullable strings.
 */
package app.model

class DonateStepsList (private val cities: List<DonateSteps>) {

    data class DonateSteps (val locationID: String?, val steps: String?, val causeID: String?)
}
