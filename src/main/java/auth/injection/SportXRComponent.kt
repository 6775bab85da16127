/*
 * Dagger graph for the SportXR flow, built by AuthComponentFactory from the same six inputs as the
 * other flows. AuthRepository and MfaVerifier get the same AuthRepositoryImpl and NoOpMfaVerifier
 * types as the federated graph. Logout, user details and token refresh use SportXR and app.auth5
 * types.
 */
package auth.injection

import android.content.Context
import app.auth.AutoLoginCheck
import app.auth.TokenFetcher
import app.auth.services.LoginComponent
import app.auth.services.LogoutComponent
import app.auth.services.RefreshComponent
import app.auth.services.UserDetailsComponent
import app.auth5.MemberInfoFetcher
import auth.mfa.MfaVerifier
import com.dranotix.authenticationsdk.TMAuthentication
import com.dranotix.authenticationsdk.TMXDeploymentEnvironment
import com.dranotix.authenticationsdk.internal.login.data.AuthRepository
import com.dranotix.authenticationsdk.internal.sportxr.domain.SportXRLogoutWrapper
import com.dranotix.authenticationsdk.internal.sportxr.domain.SportXRTokenRefreshWrapper
import dagger.Binds
import dagger.BindsInstance
import dagger.Component
import dagger.Module
import retrofit2.Retrofit
import ui.UserDetailsWrapper

@Component(
modules = [
        SportXRComponent.SportXRBindingsModule::class,
        SportXRComponent.SportXRSubcomponentsModule::class,
        AuthModule::class
    ]
)
/**
 * getTokenRefreshWrapper resolves to SportXRTokenRefreshWrapper through the TokenFetcher binding
 * below.
 */
interface SportXRComponent : AuthComponentBase, TokenRefreshProvider {
    @Component.Builder
    interface SportXRComponentBuilder {
        @BindsInstance
        fun setRetrofit(retrofit: Retrofit): SportXRComponentBuilder
        @BindsInstance
        fun setConsumerKey(consumerKey: String): SportXRComponentBuilder
        @BindsInstance
        fun setAuthenticationColors(authenticationColors: TMAuthentication.ThemeColors): SportXRComponentBuilder
        @BindsInstance
        fun setEnvironment(environment: TMXDeploymentEnvironment): SportXRComponentBuilder
        @BindsInstance
        fun setApplicationContext(applicationContext: Context): SportXRComponentBuilder
        @BindsInstance
        fun setUniqueId(uniqueId: String): SportXRComponentBuilder
        fun build(): SportXRComponent
    }

    /**
     * The only accessor, returning the builder of app.auth.services.LoginComponent, which is not
     * the accounts LoginComponent of the ModernAccounts graph.
     */
    fun getSportXRSubcomponent(): LoginComponent.Builder

    /**
     * Logout, refresh and user-details child graphs have no accessor; listing them lets their
     * builders be injected within this graph.
     */
    @Module(
        subcomponents = [
            LoginComponent::class,
            LogoutComponent::class,
            RefreshComponent::class,
        UserDetailsComponent::class
    ]
    )
    interface SportXRSubcomponentsModule

    @Module
    interface SportXRBindingsModule {
        @Binds
        fun bindAuthRepository(authRepository: AuthRepository.AuthRepositoryImpl): AuthRepository

        @Binds
        fun bindVerifierTokenWrapper(verifierTokenWrapper: MfaVerifier.NoOpMfaVerifier): MfaVerifier

        @Binds
        fun bindLogoutWrapper(logoutWrapper: SportXRLogoutWrapper): AutoLoginCheck

        @Binds
        fun bindUserDetailsWrapper(userDetailsWrapper: MemberInfoFetcher): UserDetailsWrapper

        @Binds
        fun bindTokenRefreshWrapper(refreshTokenWrapper: SportXRTokenRefreshWrapper): TokenFetcher
    }
}
