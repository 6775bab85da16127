/*
 * A state's code and name, both optional and null by default.
 */
package app.discovery2

data class State(
    val stateCode: String? = null,
    val name: String? = null,
)
