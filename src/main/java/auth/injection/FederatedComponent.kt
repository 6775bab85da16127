/*
 * Dagger graph for the federated login flow, filled and registered by AuthComponentFactory.
 * FederatedBindingsModule maps the shared auth interfaces to federated types, with MfaVerifier
 * bound to MfaVerifier.NoOpMfaVerifier. FederatedSubcomponentsModule declares the child graphs
 * built on top of it.
 */
package auth.injection

import android.content.Context
import app.auth.AutoLoginCheck
import app.auth.TokenFetcher
import auth.mfa.MfaVerifier
import com.dranotix.authenticationsdk.TMAuthentication
import com.dranotix.authenticationsdk.TMXDeploymentEnvironment
import com.dranotix.authenticationsdk.internal.federated.domain.FederatedTokenRefreshWrapper
import com.dranotix.authenticationsdk.internal.login.data.AuthRepository
import dagger.Binds
import dagger.BindsInstance
import dagger.Component
import dagger.Module
import federated.domain.FederatedLogoutWrapper
import federated.domain.FederatedUserDetailsWrapper
import retrofit2.Retrofit
import ticketmaster.federated.di.FederatedLoginSubcomponent
import ticketmaster.federated.di.FederatedRefreshSubcomponent
import ticketmaster.federated.di.ViewSubcomponent
import ui.UserDetailsWrapper

@Component(
    modules = [
        FederatedComponent.FederatedSubcomponentsModule::class,
        FederatedComponent.FederatedBindingsModule::class,
        AuthModule::class
]
)
interface FederatedComponent : AuthComponentBase, TokenRefreshProvider {
    @Component.Builder
    interface FederatedComponentBuilder {
        @BindsInstance
        fun setRetrofit(retrofit: Retrofit): FederatedComponentBuilder
        @BindsInstance
        fun setConsumerKey(consumerKey: String): FederatedComponentBuilder
        @BindsInstance
        fun setAuthenticationColors(authenticationColors: TMAuthentication.ThemeColors): FederatedComponentBuilder
        @BindsInstance
        fun setEnvironment(environment: TMXDeploymentEnvironment): FederatedComponentBuilder
        @BindsInstance
        fun setApplicationContext(applicationContext: Context): FederatedComponentBuilder
        @BindsInstance
        fun setUniqueId(uniqueId: String): FederatedComponentBuilder
        fun build(): FederatedComponent
    }

    /**
     * This accessor hands out the FederatedLoginSubcomponent builder and getLoginSubcomponent the
     * FederatedRefreshSubcomponent builder; each child graph can use this component's bindings.
     */
    fun getProfileSubcomponent(): FederatedLoginSubcomponent.FederatedLoginSubcomponentBuilder
    fun getLoginSubcomponent(): FederatedRefreshSubcomponent.FederatedRefreshSubcomponentBuilder

    /**
     * Listing ViewSubcomponent lets its builder be injected inside this graph, though no accessor
     * returns it.
     */
    @Module(
        subcomponents = [
            FederatedLoginSubcomponent::class,
            FederatedRefreshSubcomponent::class,
            ViewSubcomponent::class
    ]
    )
    interface FederatedSubcomponentsModule

    @Module
    interface FederatedBindingsModule {
        @Binds
        fun bindUserDetailsWrapper(userDetailsWrapper: FederatedUserDetailsWrapper): UserDetailsWrapper

        @Binds
        fun bindTokenRefreshWrapper(refreshTokenWrapper: FederatedTokenRefreshWrapper): TokenFetcher

        @Binds
        fun bindAuthRepository(authRepository: AuthRepository.AuthRepositoryImpl): AuthRepository

        @Binds
        fun bindVerifierTokenWrapper(verifierTokenWrapper: MfaVerifier.NoOpMfaVerifier): MfaVerifier

        @Binds
        fun bindLogoutWrapper(logoutWrapper: FederatedLogoutWrapper): AutoLoginCheck
    }
}
