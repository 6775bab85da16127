/*
 * Maps a possibly null list of city responses into a CityList, one City per element and in order,
 * passing each field through a defaulting helper.
 */
package app.mapper

import com.daltafen.remote.model.MarchByCityResponse
import com.daltafen.remote.utils.booleanOrFalse
import com.daltafen.remote.utils.listOrEmpty
import com.daltafen.remote.utils.bigDecimalOrZero
import com.daltafen.remote.utils.stringOrEmpty
import app.model2.CityList
import javax.inject.Inject

class MarchByCityMapper @Inject constructor() {

    fun toEntity(model: List<MarchByCityResponse?>?): CityList =
        CityList(cities = model.listOrEmpty().map { marchByCity(it) })

    /**
     * Public, so one city can be mapped on its own. A null element is mapped rather than dropped,
     * and steps is read as a BigDecimal.
     */
    fun marchByCity(model: MarchByCityResponse?) = CityList.City(
        prideLocationId = model?.prideLocationId.stringOrEmpty(),
        name = model?.name.stringOrEmpty(),
        international = model?.international.booleanOrFalse(),
        steps = model?.steps.bigDecimalOrZero(),
        cause = model?.cause.stringOrEmpty()
    )
}
