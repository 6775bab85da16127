/*
 * Resolves the keys path for the given environment and region, then fetches the raw response
 * through the repository with the API key. It maps that response to a TMApigeeConfig. A null
 * response is not mapped and is passed on as null, so callers see a failure as null.
 */
package com.dranotix.authenticationsdk.internal.configuration.domain

import com.dranotix.authenticationsdk.TMApigeeConfig
import com.dranotix.authenticationsdk.TMXDeploymentEnvironment
import com.dranotix.authenticationsdk.TMXDeploymentRegion

import app.auth.endpoints.KeysPathResolver

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import kotlinx.coroutines.Dispatchers

import repository.ConfigurationRepository

internal class ClientConfigurationFetcher(
    private val apiKey: String,
    private val environment: TMXDeploymentEnvironment,
    private val region: TMXDeploymentRegion,
    private val configurationRepository: ConfigurationRepository,
    private val apigeePathBuilder: KeysPathResolver,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    suspend fun fetchConfiguration(): TMApigeeConfig? {
        // Runs on dispatcher, which defaults to Dispatchers.IO and can be replaced through the
        // constructor.
        return withContext(dispatcher) {
            val path = apigeePathBuilder.resolve(environment, region)
            configurationRepository.fetchConfiguration(path, apiKey)?.let {
                // Mapping runs on the same dispatcher as the fetch.
                TMApigeeConfig.fromApigeeResponse(it)
            }
        }
    }
}
