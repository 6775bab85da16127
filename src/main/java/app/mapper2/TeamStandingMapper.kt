package app.mapper2

import app.model.GeoCode
import app.model2.GeoCodeEntity
import javax.inject.Inject

class TeamStandingMapper @Inject constructor() {

    /**
     * Copies GeoCodeEntity into GeoCode one to one. lat and lon are passed through without
     * conversion.
     */
    fun toDomain(entity: GeoCodeEntity): GeoCode =
        GeoCode(
            address = entity.address,
            area = entity.area,
            country = entity.country,
            state = entity.state,
            lat = entity.lat,
            lon = entity.lon
        )
}
