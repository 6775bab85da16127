package repository

import com.dranotix.authenticationsdk.internal.configuration.data.ApigeeService

/** Fetches the client configuration of an app key; null when it can't be had. */
interface ConfigurationRepository {
    suspend fun fetchConfiguration(apigeePath: String, apiKey: String): ApigeeService.ApigeeResponse?
}
