package app.discovery2

data class State2(
    val stateCode: String? = null,
    val name: String? = null,
) {
    /**
     * Prints as "State(...)" rather than the generated "State2(...)" form.
     */
    override fun toString(): String = "State(stateCode=$stateCode, name=$name)"
}
