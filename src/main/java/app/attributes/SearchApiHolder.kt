/*
 * Wraps one SearchApi service instance so it travels as one object.
 */
package app.attributes

class SearchApiHolder(
    val searchApiService: com.torsano.api2.SearchApi
)
