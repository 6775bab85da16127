/*
 * Chooses between a cache-backed and a remote AppApi, holding both stores and an InternetChecker.
 */
package app.factory

import app.data.AppApi
import connectivity.InternetChecker
import javax.inject.Inject

open class UserRepository @Inject constructor(userCacheDataStore: UserCacheDataStore,
                                         userRemoteDataStore: RemoteUserRepository,
                                         internetChecker: InternetChecker) {

    private val cacheDataStore: UserCacheDataStore  = userCacheDataStore
    private val remoteDataStore: RemoteUserRepository = userRemoteDataStore
    private val internetChecker: InternetChecker = internetChecker

    /**
     * Open, like the other methods, so a subclass can change which store is handed out.
     */
    open fun getCacheDataStore(): AppApi {
        return cacheDataStore
    }

    open fun getRemoteDataStore(): AppApi {
        return remoteDataStore
    }

    // Uses the cache while it is fresh, or when offline and something is cached.
    open fun chooseDataStore(isCached: Boolean, cacheExpired: Boolean): AppApi {
        // For example, cached but expired while online goes remote. With nothing cached the call
        // goes remote even when offline.
        return if (isCached && !cacheExpired) {
            cacheDataStore
        } else {
            if (!internetChecker.isConnected() && isCached) {
                cacheDataStore
            } else {
                remoteDataStore
            }
        }
    }
}
