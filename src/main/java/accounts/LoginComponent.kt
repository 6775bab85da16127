/*
 * Dagger graph for login in two levels: this subcomponent binds the shared login repository, its
 * Retrofit service and a Custom Tabs launcher, and exposes builders for three child subcomponents.
 * Each child receives a ModernAccountsData through setData and binds its own LoginUrlBuilder and
 * LoginInteractor. The same ModernAccountsLoginScreen is therefore injected with a different flow
 * depending on which builder was used. The call order is: get LoginComponent, pick a child
 * builder, call setData, build, then injectLoginScreen. Dagger's generated builder throws if build
 * is called without setData.
 */
package accounts

import app.auth4.LoginUrlBuilder
import app.browser.CustomTabsLauncher
import com.dranotix.authenticationsdk.ModernAccountsData
import com.dranotix.authenticationsdk.TMAuthentication
import com.dranotix.authenticationsdk.internal.modernaccounts.data.ModernAccountsLoginRepository
import com.dranotix.authenticationsdk.internal.modernaccounts.domain.LoginInteractor
import com.dranotix.authenticationsdk.internal.modernaccounts.presentation.ModernAccountsLoginScreen
import dagger.Binds
import dagger.BindsInstance
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import retrofit2.Retrofit

@Subcomponent(
    modules = [
        LoginComponent.LoginModule::class,
        LoginComponent.MfxSubcomponentModule::class,
        LoginComponent.ArchitcsSubcomponentModule::class,
        LoginComponent.HostSubcomponentModule::class,
    ]
)
interface LoginComponent {

    /**
     * Each builder is reachable only because the matching subcomponent module below lists that
     * child.
     */
    val mfxLoginBuilder: MfxLoginComponent.Builder
    val architcsLoginBuilder: ArchitcsLoginComponent.Builder
    val hostLoginBuilder: HostLoginComponent.Builder

    @Subcomponent.Builder
    interface Builder {
        fun build(): LoginComponent
    }

    /**
     * Common contract so callers can inject the screen through any child without knowing which one
     * they hold.
     */
    interface LoginScreenInjector {
        fun injectLoginScreen(loginScreen: ModernAccountsLoginScreen)
    }

    @Subcomponent(modules = [MfxLoginModule::class])
    interface MfxLoginComponent : LoginScreenInjector {
        @Subcomponent.Builder
        interface Builder {
            @BindsInstance
            fun setData(data: ModernAccountsData): Builder
            fun build(): MfxLoginComponent
        }
    }

    @Subcomponent(modules = [ArchitcsLoginModule::class])
    interface ArchitcsLoginComponent : LoginScreenInjector {

        @Subcomponent.Builder
        interface Builder {
            @BindsInstance
            fun setData(data: ModernAccountsData): Builder
            fun build(): ArchitcsLoginComponent
        }
    }

    @Subcomponent(modules = [HostLoginModule::class])
    interface HostLoginComponent : LoginScreenInjector {
        @Subcomponent.Builder
        interface Builder {
            @BindsInstance
            fun setData(data: ModernAccountsData): Builder
            fun build(): HostLoginComponent
        }
    }

    @Module(subcomponents = [MfxLoginComponent::class])
    interface MfxSubcomponentModule

    @Module(subcomponents = [ArchitcsLoginComponent::class])
    interface ArchitcsSubcomponentModule

    @Module(subcomponents = [HostLoginComponent::class])
    interface HostSubcomponentModule

    @Module
    interface LoginModule {
        @Binds
        fun bindLoginRepository(loginRepositoryImpl: ModernAccountsLoginRepository.LoginRepository): ModernAccountsLoginRepository

        @Module
        companion object {
            /**
             * Theme colors must come from the parent graph; with no scope, each injection gets a
             * new launcher.
             */
            @Provides
            fun provideColorTheme(colorTheme: TMAuthentication.ThemeColors): CustomTabsLauncher =
                CustomTabsLauncher(colorTheme)

            /**
             * create returns a Retrofit proxy implementing the Service interface's HTTP methods.
             */
            @Provides
            fun provideLoginService(retrofit: Retrofit): ModernAccountsLoginRepository.Service =
                retrofit.create(ModernAccountsLoginRepository.Service::class.java)
        }
    }

    /*** Architics module ***/
    @Module
    interface ArchitcsLoginModule {
        @Binds
        fun bindUrlBuilder(urlBuilder: LoginUrlBuilder.ArchticsLoginUrlBuilder): LoginUrlBuilder

        @Binds
        fun bindLoginInteractor(loginInteractor: LoginInteractor.ArchitcsLoginInteractor): LoginInteractor
    }

    /*** HOST module ***/
    @Module
    interface HostLoginModule {
        @Binds
        fun bindUrlBuilder(urlBuilder: LoginUrlBuilder.HostLoginUrlBuilder): LoginUrlBuilder

        @Binds
        fun bindLoginInteractor(loginInteractor: LoginInteractor.HostLoginInteractor): LoginInteractor
    }

    /*** MFX module ***/
    @Module
    interface MfxLoginModule {
        /**
         * MFX reuses the Host URL builder, so only its interactor distinguishes it from the Host
         * flow.
         */
        @Binds
        fun bindUrlBuilder(urlBuilder: LoginUrlBuilder.HostLoginUrlBuilder): LoginUrlBuilder

        @Binds
        fun bindLoginInteractor(loginInteractor: LoginInteractor.MFXLoginInteractor): LoginInteractor
    }
}
