/*
 * Dagger graph for logout in two levels: the parent binds the logout repository and its Retrofit
 * service, and exposes builders for two children. Each child needs a ModernAccountsData passed to
 * setData before build, and binds LogoutUseCase to a different implementation, read through
 * logoutInteractor. The caller picks the logout flow by picking the builder.
 */
package accounts

import com.dranotix.authenticationsdk.ModernAccountsData
import com.dranotix.authenticationsdk.internal.modernaccounts.data.ModernAccountsLogoutRepository
import app.auth4.LogoutUseCase
import dagger.Binds
import dagger.BindsInstance
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import retrofit2.Retrofit

@Subcomponent(
    modules = [
        LogoutComponent.LogoutRepositoryModule::class,
        LogoutComponent.AlternateLogoutModule::class,
        LogoutComponent.StandardLogoutModule::class
    ]
)
interface LogoutComponent {
    val alternateLogoutBuilder: AlternateLogoutComponent.Builder
    val standardLogoutBuilder: StandardLogoutComponent.Builder

    @Subcomponent.Builder
    interface Builder {
        fun build(): LogoutComponent
    }

    /**
     * Shared getter lets code treat either child alike once it is built.
     */
    interface LogoutInteractorHolder {
        val logoutInteractor: LogoutUseCase
    }

    @Module(subcomponents = [AlternateLogoutComponent::class])
    interface AlternateLogoutModule

    @Subcomponent(modules = [AlternateLogoutComponent.AlternateLogoutBindingsModule::class])
    interface AlternateLogoutComponent : LogoutInteractorHolder {
        @Subcomponent.Builder
        interface Builder {
            @BindsInstance
            fun setData(data: ModernAccountsData): Builder
            fun build(): AlternateLogoutComponent
        }

        @Module
        interface AlternateLogoutBindingsModule {
            /**
             * The alternate child resolves to the Host use case.
             */
            @Binds
            fun bindAlternateLogoutInteractor(logoutInteractor: LogoutUseCase.HostLogoutUseCase): LogoutUseCase
        }
    }

    @Module(subcomponents = [StandardLogoutComponent::class])
    interface StandardLogoutModule

    @Subcomponent(modules = [StandardLogoutComponent.StandardLogoutBindingsModule::class])
    interface StandardLogoutComponent : LogoutInteractorHolder {
        @Subcomponent.Builder
        interface Builder {
            @BindsInstance
            fun setData(data: ModernAccountsData): Builder
            fun build(): StandardLogoutComponent
        }

        @Module
        interface StandardLogoutBindingsModule {
            /**
             * The standard child resolves to the Archtics use case.
             */
            @Binds
            fun bindStandardLogoutInteractor(logoutInteractor: LogoutUseCase.ArchticsLogoutUseCase): LogoutUseCase
        }
    }

    @Module
    interface LogoutRepositoryModule {
        /**
         * Bound in the parent so both children reuse one repository binding instead of each
         * declaring its own.
         */
        @Binds
        fun bindLogoutRepository(
            logoutRepositoryImpl: ModernAccountsLogoutRepository.ModernAccountsLogoutRepositoryImpl
        ): ModernAccountsLogoutRepository

        @Module
        companion object {
            /**
             * Unscoped, so a new Retrofit service proxy is created for each request of this
             * binding.
             */
            @Provides
            fun provideLogoutService(retrofit: Retrofit): ModernAccountsLogoutRepository.Service =
                retrofit.create(ModernAccountsLogoutRepository.Service::class.java)
        }
    }
}
