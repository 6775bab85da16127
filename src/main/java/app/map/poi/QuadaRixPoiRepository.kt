/*
 * Implements PoiRepository with two sources: indoor locations from QuadaRix, and place lookups
 * through the injected Places client. loadPois and searchIndoor wrap QuadaRix callbacks in Single
 * and turn a QuadaRix error into a RuntimeException. fetchPlaceDetails and fetchPoiById report a
 * missing result as EmptyItem. Floors come from a fixed in-memory table. Categories come from
 * QuadaRix's category list, matched against its solution types to find icons.
 */
package app.map.poi

import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.quadarix.core.MPDataField
import com.quadarix.core.MPFilter
import com.quadarix.core.MPQuery
import com.quadarix.core.QuadaRix
import arrow.core.None as EmptyItem
import arrow.core.Option as MapperItem
import arrow.core.some
import app.ui.StringResource
import app.data3.stringOrEmpty
import io.reactivex.Single
import javax.inject.Inject

class QuadaRixPoiRepository @Inject constructor(
    private val placesClient: PlacesClient
) : PoiRepository {

    /**
     * Fixed table from floor id strings to a z-index and display name; it is private and only read
     * by getFloor.
     */
    private val floorsById = mutableMapOf<String, Floor>().apply {
        put("4865207277715456", Floor(-20, "E"))
        put("0", Floor(-10, "1"))
        put("5323079392428032", Floor(0, "2"))
        put("6038840712888320", Floor(20, "3"))
        put("6570596801183744", Floor(30, "4"))
        put("5377102216691712", Floor(40, "5"))
        put("6677679047442432", Floor(50, "6"))
        put("5408648483045376", Floor(60, "7"))
    }

    /**
     * Unknown ids fall back to Floor(-20, "E"), the same value stored for the first key, so
     * callers never get null; for example getFloor("0") gives Floor(-10, "1") and getFloor("x")
     * gives Floor(-20, "E").
     */
    override fun getFloor(floorId: String): Floor =
        floorsById[floorId] ?: Floor(-20, "E")

    /**
     * Only DISPLAY_NAME and LOCATION are requested, so any other Place field is unavailable here.
     */
    override fun fetchPlaceDetails(id: String): Single<MapperItem<PointOfInterest>> {
        // Emits one value on each path: a some-wrapped point when both display name and location
        // are present, and EmptyItem otherwise.
        return Single.create { emitter ->
            val fields = listOf(
                Place.Field.DISPLAY_NAME,
                Place.Field.LOCATION
            )

            val request = FetchPlaceRequest.newInstance(id, fields)
            // Success and failure listeners are attached to the Places task, and whichever one
            // runs completes the Single.
            placesClient.fetchPlace(request)
                .addOnSuccessListener { response ->
                    val place = response.place
                    // A null display name gives EmptyItem; a null location emits EmptyItem and
                    // returns early from the listener, so this outer onSuccess is not reached in
                    // that case.
                    emitter.onSuccess(
                        place.displayName?.let { name ->
                            val latLng = place.location
                                ?: return@addOnSuccessListener emitter.onSuccess(EmptyItem)
                            // isIndoor is false here, while points built from QuadaRix set it
                            // to true. Ids and floor fields are placeholders.
                            PointOfInterest(
                                id = id,
                                type = null,
                                title = StringResource.of(name),
                                description = null,
                                latitude = latLng.latitude,
                                longitude = latLng.longitude,
                                building = null,
                                floor = 0,
                                floorName = null,
                                categories = emptyList(),
                                isIndoor = false,
                                squareLocationId = "",
                                locationId = "",
                                subtitle = null,
                                icon = null
                            ).some()
                        } ?: EmptyItem
                    )
                }
                .addOnFailureListener {
                    // A failed fetch is reported as EmptyItem rather than as an error, so
                    // subscribers cannot tell a failure from a missing place.
                    emitter.onSuccess(EmptyItem)
                }
        }
    }

    /**
     * Public entry point that only delegates to the private builder below and takes its return
     * type.
     */
    override fun searchIndoor(query: String) = searchIndoorAsync(query)

    /**
     * Queries QuadaRix by text around a fixed coordinate with an empty filter, then copies each
     * returned location into an IndoorSearchResult without using the floor table.
     */
    private fun searchIndoorAsync(query: String): Single<List<IndoorSearchResult>> =
        Single.create { emitter ->
            QuadaRix.getLocationsAsync(
                MPQuery.Builder()
                    .setNear(37.768031, -122.387597)
                    .setQuery(query).build(),
                MPFilter.Builder().build()
            ) { locations, error ->
                when (error) {
                    // A null locations list with no error yields an empty result, and null
                    // categories become an empty list.
                    null -> emitter.onSuccess(
                        locations.orEmpty().map { location ->
                            IndoorSearchResult(
                                name = location.name,
                                id = location.locationId,
                                categories = location.categories?.toList() ?: emptyList(),
                                building = location.buildingName,
                                floor = location.floorIndex,
                                floorName = location.floorName,
                                type = location.type,
                                description = location.description
                            )
                        }
                    )

                    else -> {
                        // Only the error's message is kept; the original error object is not
                        // attached as a cause.
                        emitter.onError(
                            RuntimeException(error.message)
                        )
                    }
                }
            }
        }

    /**
     * Loads the locations QuadaRix returns near the same fixed coordinate as searchIndoor, with no
     * text query, and maps each one into an indoor PointOfInterest.
     */
    override fun loadPois(): Single<List<PointOfInterest>> {
        return Single.create { emitter ->
            QuadaRix.getLocationsAsync(
                MPQuery.Builder().setNear(37.768031, -122.387597).build(),
                MPFilter.Builder().build()
            ) { locations, error ->
                when (error) {
                    // The location type feeds both type and subtitle. The square and business
                    // location ids are read from the "fields" property map under those exact keys,
                    // and become empty strings when the property or the key is missing.
                    null -> emitter.onSuccess(
                        (locations ?: emptyList()).map { location ->
                            PointOfInterest(
                                id = location.locationId,
                                type = StringResource.of(location.type),
                                title = StringResource.of(location.name),
                                subtitle = StringResource.of(location.type),
                                description = location.description?.let { StringResource.of(it) },
                                latitude = location.point.latLng.lat,
                                longitude = location.point.latLng.lng,
                                building = location.buildingName,
                                floor = location.floorIndex,
                                floorName = location.floorName,
                                categories = location.categories?.toList() ?: emptyList(),
                                isIndoor = true,
                                squareLocationId = location.getProperty("fields")?.let { props ->
                                    (props as HashMap<String, MPDataField>)["square Location ID"]?.value.stringOrEmpty()
                                }.orEmpty(),
                                locationId = location.getProperty("fields")?.let { props ->
                                    (props as HashMap<String, MPDataField>)["business Location ID"]?.value.stringOrEmpty()
                                }.orEmpty(),
                                icon = location.markerBitmap
                            )
                        }
                    )

                    else -> {
                        // Errors take the same path as in searchIndoor: a RuntimeException built
                        // from the message.
                        emitter.onError(
                            RuntimeException(error.message)
                        )
                    }
                }
            }
        }
    }

    /**
     * The lookup runs when this method is called, not when the result is subscribed, because the
     * argument to Single.just is evaluated eagerly.
     */
    override fun fetchPoiById(id: String): Single<MapperItem<PointOfInterest>> {
        // Builds the point the same way as loadPois but keeps the requested id instead of the
        // location's id; a null lookup result becomes EmptyItem.
        return Single.just(
            QuadaRix.getLocationById(id)?.let { location ->
                PointOfInterest(
                    id = id,
                    type = StringResource.of(location.type),
                    title = StringResource.of(location.name),
                    subtitle = StringResource.of(location.type),
                    description = location.description?.let { StringResource.of(it) },
                    latitude = location.point.latLng.lat,
                    longitude = location.point.latLng.lng,
                    building = location.buildingName,
                    floor = location.floorIndex,
                    floorName = location.floorName,
                    categories = location.categories?.toList() ?: emptyList(),
                    isIndoor = true,
                    squareLocationId = location.getProperty("fields")?.let {
                        (it as HashMap<String, MPDataField>)["square Location ID"]?.value.stringOrEmpty()
                    }.orEmpty(),
                    locationId = location.getProperty("fields")?.let {
                        (it as HashMap<String, MPDataField>)["business Location ID"]?.value.stringOrEmpty()
                    }.orEmpty(),
                    icon = location.markerBitmap
                ).some()
            } ?: EmptyItem
        )
    }

    /**
     * Pairs each named solution type with a case-insensitive Regex of its name and with its icon.
     * Types with a null name are dropped, and a null solution leaves the list null.
     */
    override fun getCategories(): List<Category> {
        val types = QuadaRix.getSolution()
            ?.types
            ?.mapNotNull { type -> type.name?.let { Regex(it, RegexOption.IGNORE_CASE) to type.icon } }

        // A null category collection gives an empty list; each entry's key becomes the id and its
        // value the name.
        return QuadaRix.getCategories()
            ?.categories
            ?.map {
                // The icon comes from the first type, in solution order, whose regex is found
                // anywhere in the category key. For example, a type named "food" matches the key
                // "FoodCourt" and lends it its icon. With no match or no types, iconUrl is null.
                Category(
                    name = it.value,
                    id = it.key,
                    iconUrl = types?.firstOrNull { pair ->
                        pair.first.find(it.key) != null
                    }?.second
                )
            }
            ?: emptyList()
    }
}
