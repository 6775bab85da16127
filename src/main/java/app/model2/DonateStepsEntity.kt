/*
 * Wraps a list of per-location records pairing a step count with cause, distance and zip code.
 */
package app.model2

data class DonateStepsEntity(val cities: List<DonateSteps>) {

    /**
     * Every field is a nullable String, so any of them may be absent.
     */
    data class DonateSteps(val locationID: String?,
                           val steps: String?,
                           val causeID: String?,
                           val distance: String?,
                           val zipCode: String?
    )

}
