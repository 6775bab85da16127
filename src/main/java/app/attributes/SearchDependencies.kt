/*
 * Bundles a SearchApi service with UserAttributes for code needing both.
 */
package app.attributes

import com.torsano.domain.usecases.attributes.UserAttributes

class SearchDependencies(
    val searchApiService: com.torsano.api2.SearchApi,
    val userAttributes: UserAttributes
)
