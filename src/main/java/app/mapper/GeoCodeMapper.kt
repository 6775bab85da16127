/*
 * Copies the four address fields of a geocode response into a GeoCodeEntity unchanged, nulls
 * included.
 */
package app.mapper

import com.daltafen.remote.model.GeoCodeResponse
import app.model2.GeoCodeEntity
import javax.inject.Inject

class GeoCodeMapper @Inject constructor() {
    fun mapGeoCode(model: GeoCodeResponse): GeoCodeEntity =
        GeoCodeEntity(
            address = model.address,
            area = model.area,
            country = model.country,
            state = model.state
        )
}
