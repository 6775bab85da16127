/*
 * Builds the domain country list from stored countries, renaming phonePrefix to dialCode and
 * placing any entry whose code is exactly "US" first.
 */
package app.mapper2

import app.model.CountryList
import app.model2.CountryEntity
import javax.inject.Inject

class CountryMapper @Inject constructor() {

    private fun mapCountry(countriesEntity: CountryEntity.Country) =
        CountryList.Country(
            name = countriesEntity.countryName,
            code = countriesEntity.countryCode,
            dialCode = countriesEntity.phonePrefix,
        )

    fun toDomain(entity: CountryEntity): CountryList {
        val countries = mutableListOf<CountryList.Country>()
        // Example: input CA, US, MX gives US, CA, MX, and the others keep their order. A second
        // "US" entry would be inserted ahead of the first.
        entity.countries.forEach { country ->
            // The US entry is moved to the top of the list
            if (country.countryCode == "US") {
                countries.add(0, mapCountry(country))
            } else {
                countries.add(mapCountry(country))
            }
        }
        return CountryList(
            countries = countries
        )
    }
}
