/*
 * Turns a seasons response into NbaSeasons, passing the year through intOrZero, the type through
 * stringOrEmpty, and each of the four season blocks through dates.
 */
package app.mapper

import app.model2.NbaSeasons
import com.daltafen.remote.model.NBASeasonsResponse
import com.daltafen.remote.utils.intOrZero
import com.daltafen.remote.utils.stringOrEmpty
import javax.inject.Inject

class NbaSeasonsMapper @Inject constructor() {

    fun toNbaSeasons(model: NBASeasonsResponse): NbaSeasons =
        NbaSeasons(
            currentYear = model.currentYear.intOrZero(),
            currentType = model.currentType.stringOrEmpty(),
            pre = dates(model.pre),
            regular = dates(model.regular),
            allstar = dates(model.allstar),
            playoff = dates(model.playoff)
        )

    /**
     * A null block still yields a SeasonTypeDates: the safe call hands null to stringOrEmpty for
     * both dates.
     */
    private fun dates(dates: NBASeasonsResponse.SeasonTypeDates?) =
        NbaSeasons.SeasonTypeDates(
            startDate = dates?.startDate.stringOrEmpty(),
            endDate = dates?.endDate.stringOrEmpty()
        )
}
