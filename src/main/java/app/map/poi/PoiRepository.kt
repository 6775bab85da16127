package app.map.poi

import app.option.MapperItem
import em.w

interface PoiRepository {

    fun loadPois(): w<List<PointOfInterest>>

    fun fetchPoiById(id: String): w<MapperItem<PointOfInterest>>

    fun fetchPlaceDetails(id: String): w<MapperItem<PointOfInterest>>

    fun getCategories(): List<Category>

    /**
     * The return type is non-null, so callers always receive a Floor, even for ids that are not
     * known.
     */
    fun getFloor(floorId: String): Floor

    fun searchIndoor(query: String): w<List<IndoorSearchResult>>
}
