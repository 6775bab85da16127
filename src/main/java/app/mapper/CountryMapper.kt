/*
 * Turns an optional list of country responses into one CountryEntity, converting each entry field
 * by field in the original order.
 */
package app.mapper

import com.daltafen.remote.model.CountriesResponse
import com.daltafen.remote.utils.stringOrEmpty
import app.model2.CountryEntity
import javax.inject.Inject

class CountryMapper @Inject constructor() {

    fun mapCountries(model: List<CountriesResponse>?): CountryEntity {
        // A null list is replaced by an empty one, so the result always exists and holds an empty
        // countries list.
        return CountryEntity(countries = model.orEmpty().map(::mapCountry))
    }

    private fun mapCountry(countryResponse: CountriesResponse): CountryEntity.Country {
        return CountryEntity.Country(
            countryName = countryResponse.countryName.stringOrEmpty(),
                    countryCode = countryResponse.countryCode.stringOrEmpty(),
                   phonePrefix = countryResponse.phonePrefix.stringOrEmpty()
        )
    }
}
