/*
 * Defines the point-of-interest source. Loading, lookup by id, place details and indoor search are
 * asynchronous and return Single, while categories and floors are read synchronously. MapperItem
 * is an alias of arrow's Option and signals a missing item.
 */
package app.map.poi

import arrow.core.Option as MapperItem
import io.reactivex.Single

interface PoiRepository {

    fun loadPois(): Single<List<PointOfInterest>>

    fun fetchPoiById(id: String): Single<MapperItem<PointOfInterest>>

    fun fetchPlaceDetails(id: String): Single<MapperItem<PointOfInterest>>

    fun getCategories(): List<Category>

    fun getFloor(floorId: String): Floor

    fun searchIndoor(query: String): Single<List<IndoorSearchResult>>
}
