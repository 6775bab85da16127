package com.dranotix.authenticationsdk.internal.configuration.data

import javax.inject.Inject

import logging.Logger2
import repository.ConfigurationRepository
import retrofit2.Retrofit

/**
 * Repository/remote-data isolating the [Retrofit] service and returning the resulting data directly
 *
 * Exceptions thrown by the underlying operations (Retrofit) are logged and result in `null`.
 */
class ApigeeConfigurationRepository @Inject constructor(
    private val retrofit: Retrofit
) : ConfigurationRepository {

    override suspend fun fetchConfiguration(apigeePath: String, apiKey: String): ApigeeService.ApigeeResponse? {
        // Any Exception thrown while creating the service or making the call is logged and becomes
        // null, so callers only ever see failure as null.
        return try {
            val apigeeService = retrofit.create(ApigeeService::class.java)
            apigeeService.getApigeeKeys(apigeePath, apiKey)
        } catch (ex: Exception) {
            Logger2.logException(ex)
            null
        }
    }
}
