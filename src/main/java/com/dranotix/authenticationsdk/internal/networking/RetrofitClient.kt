/*
 * Holds the settings used to build a Retrofit instance for the authentication API and creates it
 * on demand. Builder starts from defaults: production, US, a plain Moshi, an authenticator that
 * never retries, and an IO-backed scope with a SupervisorJob. toBuilder copies an existing
 * client's values back into a Builder, so a variant can be made by changing a few setters and
 * calling build. createRetrofit resolves the base URL from environment and region and attaches the
 * authenticator to a client built from HttpClientProvider.instance.
 */
package com.dranotix.authenticationsdk.internal.networking

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import app.auth.endpoints.AuthUrlResolver
import com.squareup.moshi.Moshi
import com.dranotix.authenticationsdk.TMApigeeConfig
import com.dranotix.authenticationsdk.TMXDeploymentEnvironment
import com.dranotix.authenticationsdk.TMXDeploymentRegion
import http.ContextInterceptor
import http.HttpClientProvider
import http.NetworkInterceptor
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

internal class RetrofitClient(builder: Builder) {
  val deploymentEnvironment: TMXDeploymentEnvironment = builder.deploymentEnvironment

  val deploymentRegion: TMXDeploymentRegion = builder.deploymentRegion

  val moshi: Moshi = builder.moshi

  /**
   * Stays null unless setConfiguration was called on the builder.
   */
  val configuration: TMApigeeConfig? = builder.configuration

  val authenticator: Authenticator = builder.authenticator

  /**
   * Not read by createRetrofit; it is kept so toBuilder can pass it on.
   */
  val coroutineScope: CoroutineScope = builder.coroutineScope

  fun createRetrofit(context: Context): Retrofit {

    val host =
      AuthUrlResolver().urlFor(deploymentEnvironment, deploymentRegion)
    // Starting from newBuilder keeps the provider client's settings and adds this client's
    // interceptors and authenticator. ContextInterceptor runs once per call as an application
    // interceptor, while NetworkInterceptor runs on each network request, authenticator retries
    // included.
    val client =
      HttpClientProvider.instance.newBuilder()
        .addNetworkInterceptor(NetworkInterceptor())
        .addInterceptor(ContextInterceptor(context))
        .authenticator(authenticator)
        .build()
    return Retrofit.Builder()
      .baseUrl(host)
      .client(client)
      .addConverterFactory(MoshiConverterFactory.create(moshi))
      .build()
  }

  // Default authenticator: does not retry, so the 401 response reaches the caller.
  private object PassThroughAuthenticator : Authenticator {
    /**
     * Returning null tells OkHttp not to retry, so the 401 response is returned as is.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
      return null
    }
  }

  @StabilityInferred(parameters = 0)
  class Builder() {
    private var retrofit = Retrofit.Builder()
      .baseUrl("https://app.provider.example/")
      .build()
    internal var deploymentEnvironment: TMXDeploymentEnvironment = TMXDeploymentEnvironment.Production
    internal var deploymentRegion: TMXDeploymentRegion = TMXDeploymentRegion.US
    internal var moshi: Moshi = Moshi.Builder().build()
    internal var authenticator: Authenticator = PassThroughAuthenticator
    /**
     * SupervisorJob keeps one failed child from cancelling the rest of the scope.
     */
    internal var coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    internal var configuration: TMApigeeConfig? = null

    /**
     * Copies every value a RetrofitClient holds, so building an unchanged copy gives the same
     * configuration.
     */
    constructor(retrofitClient: RetrofitClient) : this() {
      deploymentEnvironment = retrofitClient.deploymentEnvironment
      deploymentRegion = retrofitClient.deploymentRegion
      moshi = retrofitClient.moshi
      configuration = retrofitClient.configuration
      authenticator = retrofitClient.authenticator
      coroutineScope = retrofitClient.coroutineScope
    }

    fun setDeploymentEnvironment(environment: TMXDeploymentEnvironment) =
      apply { this.deploymentEnvironment = environment }

    fun setDeploymentRegion(deploymentRegion: TMXDeploymentRegion) =
      apply { this.deploymentRegion = deploymentRegion }

    fun setConfiguration(configuration: TMApigeeConfig) = apply { this.configuration = configuration }

    fun setAuthenticator(authenticator: Authenticator) = apply { this.authenticator = authenticator }

    fun setCoroutineScope(coroutineScope: CoroutineScope) =
      apply { this.coroutineScope = coroutineScope }

    fun build() = RetrofitClient(this)
  }

  fun toBuilder() = Builder(this)
}
