package app.mapper2

import app.model.TeamStanding2
import app.model2.GeoCodeEntity
import javax.inject.Inject

class TeamStandingMapper @Inject constructor() {

    /**
     * Copies GeoCodeEntity into TeamStanding2 one to one. lat and lon are passed through without
     * conversion.
     */
    fun toDomain(entity: GeoCodeEntity): TeamStanding2 =
        TeamStanding2(
            address = entity.address,
            area = entity.area,
            country = entity.country,
            state = entity.state,
            lat = entity.lat,
            lon = entity.lon
        )
}
