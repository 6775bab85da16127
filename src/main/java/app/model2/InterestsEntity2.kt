/*
 * Wraps a list of interests, each an id with a selected flag.
 */
package app.model2

class InterestsEntity2(
    val interests: List<Interest>
) {
    class Interest(
        val id: String,
        val selected: Boolean
    )
}
