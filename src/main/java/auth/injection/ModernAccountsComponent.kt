/*
 * Dagger graph for the ModernAccounts flow, which AuthComponentFactory also builds for MicroFlex.
 * It takes the same six builder inputs and parent interfaces as the other flows. AuthRepository is
 * bound to AuthRepositoryDelegate, and MfaVerifier to the app.auth4 verifier rather than a no-op
 * type. Five child graphs are declared, and three of them are reachable through accessors.
 */
package auth.injection

import android.content.Context
import app.auth.AutoLoginCheck
import app.auth.TokenFetcher
import app.auth3.AuthRepositoryDelegate
import app.auth4.MemberInfoFetcher
import app.auth4.MfaVerifier as ModernAccountsMfaVerifier
import auth.mfa.MfaVerifier
import com.dranotix.authenticationsdk.TMAuthentication
import com.dranotix.authenticationsdk.TMXDeploymentEnvironment
import com.dranotix.authenticationsdk.internal.login.data.AuthRepository
import com.dranotix.authenticationsdk.internal.modernaccounts.domain.ModernAccountsLogoutWrapper
import com.dranotix.authenticationsdk.internal.modernaccounts.domain.ModernAccountsTokenRefreshWrapper
import accounts.AccountsComponent
import accounts.TokenRefreshComponent
import accounts.LoginComponent
import accounts.LogoutComponent
import auth.verification.MfaComponent
import dagger.Binds
import dagger.BindsInstance
import dagger.Component
import dagger.Module
import dagger.Provides
import javax.inject.Named
import retrofit2.Retrofit
import ui.UserDetailsWrapper

@Component(
    modules = [
        ModernAccountsComponent.ModernAccountsSubcomponentsModule::class,
        ModernAccountsComponent.ModernAccountsBindingsModule::class,
        AuthModule::class
]
)
/**
 * internal keeps the type within its module; AuthComponentFactory, in the same source set, can
 * build it, and it returns the result only as AuthComponentBase.
 */
internal interface ModernAccountsComponent : AuthComponentBase, TokenRefreshProvider {
    @Component.Builder
    interface ModernAccountsComponentBuilder {
        @BindsInstance
        fun setRetrofit(retrofit: Retrofit): ModernAccountsComponentBuilder
        @BindsInstance
        fun setConsumerKey(consumerKey: String): ModernAccountsComponentBuilder
        @BindsInstance
        fun setAuthenticationColors(authenticationColors: TMAuthentication.ThemeColors): ModernAccountsComponentBuilder
        @BindsInstance
        fun setEnvironment(environment: TMXDeploymentEnvironment): ModernAccountsComponentBuilder
        @BindsInstance
        fun setApplicationContext(applicationContext: Context): ModernAccountsComponentBuilder
        @BindsInstance
        fun setUniqueId(uniqueId: String): ModernAccountsComponentBuilder
        fun build(): ModernAccountsComponent
    }

    /**
     * getSignInSubcomponent returns the MfaComponent builder, getCheckoutSubcomponent the
     * TokenRefreshComponent builder and getTicketSubcomponent the LoginComponent builder.
     */
    fun getSignInSubcomponent(): MfaComponent.Builder
    fun getCheckoutSubcomponent(): TokenRefreshComponent.Builder
    fun getTicketSubcomponent(): LoginComponent.Builder

    @Module
    interface ModernAccountsBindingsModule {
        @Binds
        fun bindAuthRepository(authRepository: AuthRepositoryDelegate): AuthRepository

        /**
         * Two types named MfaVerifier are imported; the alias keeps the app.auth4 implementation
         * apart from the auth.mfa interface it is bound to.
         */
        @Binds
        fun bindVerifierTokenWrapper(verifierTokenWrapper: ModernAccountsMfaVerifier): MfaVerifier

        @Binds
        fun bindUserDetailsWrapper(userDetailsWrapper: MemberInfoFetcher): UserDetailsWrapper

        @Binds
        fun bindLogoutWrapper(logoutWrapper: ModernAccountsLogoutWrapper): AutoLoginCheck

        @Binds
        fun bindTokenRefreshWrapper(refreshTokenWrapper: ModernAccountsTokenRefreshWrapper): TokenFetcher

        /**
         * Companion module of the bindings module, supplying under its own qualifier a preferences
         * name that differs from AuthModule's unqualified one.
         */
        @Module
        companion object ModernAccountsPreferencesModule {
            @Provides
            @Named("ModernAccountsPreferencesName")
            fun providePreferencesName(): String {
                return "ModernAccountsAuthPreferencesTMAuthenticationSDK"
            }
        }
    }

    /**
     * LogoutComponent and AccountsComponent have no accessor; declaring them here lets their
     * builders be injected within this graph.
     */
    @Module(
        subcomponents = [
            LoginComponent::class,
            LogoutComponent::class,
            AccountsComponent::class,
            TokenRefreshComponent::class,
            MfaComponent::class
    ]
    )
    interface ModernAccountsSubcomponentsModule
}
