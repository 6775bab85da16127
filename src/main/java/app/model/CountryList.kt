package app.model

/**
 * The countries offered for sign-up, in display order.
 */
data class CountryList(
    val countries: List<Country>
) {
    data class Country(
        val name: String,
        val code: String,
        val dialCode: String
    ) {
        /** The spinners' ArrayAdapter shows this. */
        override fun toString() = name
    }
}
