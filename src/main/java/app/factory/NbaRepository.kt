/*
 * Bundles the injected remote and cache stores as public properties, with no logic.
 */
package app.factory

import javax.inject.Inject

class NbaRepository
@Inject constructor(
    val remoteDataStore: NbaRemoteDataStore,
    val cacheDataStore: NbaCacheDataStore
)
