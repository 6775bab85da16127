/*
 * Converts NbaSeasons into NBASeasonsObject. The current year and type are copied, and each of the
 * four season phases (allstar, playoff, pre, regular) is rebuilt as a SeasonTypeDates with its
 * start and end dates. Dates are passed on without parsing, and nothing checks that start comes
 * before end.
 */
package app.mapper2

import app.model2.NbaSeasons
import com.daltafen.domain.model.NBASeasonsObject
import javax.inject.Inject

class SeasonsMapper @Inject constructor(
) {
    fun toDomain(entity: NbaSeasons): NBASeasonsObject = NBASeasonsObject(
        currentYear = entity.currentYear,
        currentType = entity.currentType,
        allstar = NBASeasonsObject.SeasonTypeDates(
            startDate = entity.allstar.startDate,
            endDate = entity.allstar.endDate
        ),
        playoff = NBASeasonsObject.SeasonTypeDates(
            startDate = entity.playoff.startDate,
            endDate = entity.playoff.endDate
        ),
        pre = NBASeasonsObject.SeasonTypeDates(
            startDate = entity.pre.startDate,
            endDate = entity.pre.endDate
        ),
        regular = NBASeasonsObject.SeasonTypeDates(
            startDate = entity.regular.startDate,
            endDate = entity.regular.endDate
        )
    )
}
