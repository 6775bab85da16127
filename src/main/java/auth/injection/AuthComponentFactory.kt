/*
 * Builds the Dagger component for the login flow named in the injected configuration and records
 * it in AuthSessionRegistry. createAuthComponent picks one of three private creators. Each creator
 * feeds the same six inputs into a generated builder, stores the result under the API key and
 * returns it. Two of those inputs are the constructor's Retrofit and application context; the
 * other four are the caller's API key, unique id, environment and colors.
 */
package auth.injection

import android.content.Context
import com.dranotix.authenticationsdk.LoginFlow
import com.dranotix.authenticationsdk.TMApigeeConfig
import com.dranotix.authenticationsdk.TMAuthentication
import com.dranotix.authenticationsdk.TMXDeploymentEnvironment
import retrofit2.Retrofit

class AuthComponentFactory(
    private val configuration: TMApigeeConfig,
    private val retrofit: Retrofit,
    private val applicationContext: Context
) {
    fun createAuthComponent(
        apiKey: String,
        uniqueId: String,
        environment: TMXDeploymentEnvironment,
        colors: TMAuthentication.ThemeColors
    ): AuthComponentBase {
        // The when is an expression with no else branch, so it must cover every LoginFlow value;
        // adding a value fails compilation until a branch handles it.
        return when (configuration.base.loginFlow) {
            LoginFlow.Federated -> createFederatedComponent(apiKey, uniqueId, environment, colors)
            // MicroFlex is built with the ModernAccounts component and its bindings.
            LoginFlow.ModernAccounts, LoginFlow.MicroFlex -> createModernAccountsComponent(apiKey, uniqueId, environment, colors)
            LoginFlow.SportXR -> createSportXRComponent(apiKey, uniqueId, environment, colors)
        }
    }

    private fun createFederatedComponent(
        apiKey: String,
        uniqueId: String,
        environment: TMXDeploymentEnvironment,
        colors: TMAuthentication.ThemeColors
    ): AuthComponentBase {
        // The generated build() requires each @BindsInstance setter to have been called; dropping
        // one compiles but makes build() throw IllegalStateException at runtime.
        val federatedComponent = DaggerFederatedComponent.builder()
            .setRetrofit(retrofit)
            .setConsumerKey(apiKey)
            .setUniqueId(uniqueId)
            .setEnvironment(environment)
            .setApplicationContext(applicationContext)
            .setAuthenticationColors(colors)
            .build()

        // Assignment replaces any component already stored for this key: two calls with key "k1"
        // leave only the second in the registry, while the first stays usable by whoever received
        // it.
        AuthSessionRegistry.clients[apiKey] = federatedComponent
        return federatedComponent
    }

    private fun createModernAccountsComponent(
        apiKey: String,
        uniqueId: String,
        environment: TMXDeploymentEnvironment,
        colors: TMAuthentication.ThemeColors
    ): AuthComponentBase {
        val modernAccountsComponent = DaggerModernAccountsComponent.builder()
            .setRetrofit(retrofit)
            .setConsumerKey(apiKey)
            .setUniqueId(uniqueId)
            .setEnvironment(environment)
            .setApplicationContext(applicationContext)
            .setAuthenticationColors(colors)
            .build()

        AuthSessionRegistry.clients[apiKey] = modernAccountsComponent
        return modernAccountsComponent
    }

    private fun createSportXRComponent(
        apiKey: String,
        uniqueId: String,
        environment: TMXDeploymentEnvironment,
        colors: TMAuthentication.ThemeColors
    ): AuthComponentBase {
        val sportXRComponent = DaggerSportXRComponent.builder()
            .setRetrofit(retrofit)
            .setConsumerKey(apiKey)
            .setUniqueId(uniqueId)
            .setEnvironment(environment)
            .setApplicationContext(applicationContext)
            .setAuthenticationColors(colors)
            .build()

        AuthSessionRegistry.clients[apiKey] = sportXRComponent
        return sportXRComponent
    }
}
