package app.model2

/**
 * The countries the backend offers for sign-up, with their codes and phone prefixes.
 */
data class CountryEntity(
    val countries: List<Country>
) {
    data class Country(
        val countryName: String,
        val countryCode: String,
        val phonePrefix: String
    )
}
