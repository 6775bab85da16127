/*
 * Turns the settings on a TMAuthentication.Builder into a fetched remote configuration and, on
 * success, wires an authenticated networking stack into that builder. build first makes a plain
 * Retrofit client from the builder's environment, region and coroutine scope, and uses it to fetch
 * the configuration. It then either logs and returns null, or hands off to handleNotNull. There an
 * authenticator and an auth component are created from the config, sharing one RefreshTokenHolder,
 * and the component finally configures the builder.
 */
package com.dranotix.authenticationsdk.internal.configuration.domain

import android.content.Context

import com.dranotix.authenticationsdk.TMApigeeConfig
import com.dranotix.authenticationsdk.TMAuthentication
import com.dranotix.authenticationsdk.internal.configuration.data.ApigeeConfigurationRepository
import com.dranotix.authenticationsdk.internal.networking.RetrofitClient

import app.auth.AuthenticatorFactory
import app.auth.endpoints.KeysPathResolver
import auth.injection.AuthComponentFactory
import auth.injection.TokenRefreshProvider
import auth.session.RefreshTokenHolder
import auth.session.UuidStore

import kotlinx.coroutines.withContext
import logging.Logger2
import kotlinx.coroutines.Dispatchers
import repository.ConfigurationRepository

internal class BuilderDelegate() {
    /**
     * Applies configures to the {@link TMAuthentication#Builder builder}
     *
     * @param applicationContext for obtaining the device UUID
     * @param builder adding the configuration
     *
     * @return the ApigeeConfig in the domain namespace or null
     */
    suspend fun build(applicationContext: Context, builder: TMAuthentication.Builder): TMApigeeConfig? {

        // The device id is read up front and is used only by the auth component in handleNotNull.
        val deviceId = UuidStore(applicationContext).uuid

        val retrofitClientBuilder: RetrofitClient.Builder =
                RetrofitClient.Builder()
                        .setDeploymentEnvironment(builder.environment)
                        .setDeploymentRegion(builder.region)
                        .setCoroutineScope(builder.coroutineScope)
        val retrofitClient: RetrofitClient = retrofitClientBuilder.build()
        val clientConfigurationFetcher =
                ClientConfigurationFetcher(
                        builder.apiKey,
                        builder.environment,
                        builder.region,
                        createConfigurationRepository(applicationContext, retrofitClient),
                        KeysPathResolver()
                )
        // A null config comes from a failed or empty repository fetch; in that case no auth setup
        // runs and the builder is left as it was.
        return when (val config = clientConfigurationFetcher.fetchConfiguration()) {
            null -> handleNull()
            else -> handleNotNull(applicationContext, builder, retrofitClient, config, deviceId)
        }
    }

    private suspend fun handleNotNull(
            applicationContext: Context,
            builder: TMAuthentication.Builder,
            retrofitClient: RetrofitClient,
            config: TMApigeeConfig,
            deviceId: String
    ): TMApigeeConfig {
        // All wiring runs on Dispatchers.IO, and build does not return the config until
        // configureBuilder has finished.
        withContext(Dispatchers.IO) {
            val refreshTokenHolder = RefreshTokenHolder()

            // The holder is handed to the authenticator while still empty; its wrapper is filled
            // in below, because the wrapper can only come from the auth component created after
            // this.
            val authenticator =
                    AuthenticatorFactory(
                            config,
                            builder.coroutineScope,
                            refreshTokenHolder
                    ).createAuthenticator()
            // The plain client is extended through toBuilder with the fetched config and the
            // authenticator, so the auth component's Retrofit carries both.
            val retrofitClientWithAuth: RetrofitClient =
                    retrofitClient.toBuilder()
                            .setConfiguration(config)
                            .setAuthenticator(authenticator)
                            .build()
            val authComponent =
                    AuthComponentFactory(
                            config,
                            retrofitClientWithAuth.createRetrofit(applicationContext),
                            applicationContext
                    ).createAuthComponent(
                            builder.apiKey,
                            deviceId,
                            builder.environment,
                            builder.colors
                    )
            // This cast assumes the created component implements TokenRefreshProvider. If
            // it does not, a ClassCastException is thrown and the builder stays unconfigured.
            refreshTokenHolder.refreshTokenWrapper =
                    (authComponent as TokenRefreshProvider).getTokenRefreshWrapper()
            authComponent.configureBuilder(builder)
        }
        return config
    }

    private fun handleNull(): TMApigeeConfig? {
        Logger2.logMessage("Configuration request failure")
        return null
    }

    /**
     * This repository serves only the first fetch, using the client that has no config or
     * authenticator yet.
     */
    private fun createConfigurationRepository(applicationContext: Context, retrofitClient: RetrofitClient): ConfigurationRepository {
        return ApigeeConfigurationRepository(retrofitClient.createRetrofit(applicationContext))
    }
}
