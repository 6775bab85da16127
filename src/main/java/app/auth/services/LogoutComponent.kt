/*
 * Declares a Dagger subcomponent that exposes a LogoutUseCase for one SportXR instance. That
 * instance must be given through bindSportXR before build. getInteractor returns the
 * LogoutRepositoryAdapter that Dagger constructs. The repository binding and the provider put the
 * logout repository and its Retrofit Service into this graph.
 */
package app.auth.services

import com.dranotix.authenticationsdk.SportXR
import com.dranotix.authenticationsdk.internal.sportxr.data.SportXRLogoutRepository
import dagger.Binds
import dagger.BindsInstance
import dagger.Provides
import dagger.Subcomponent
import app.auth5.LogoutUseCase
import retrofit2.Retrofit

@Subcomponent(modules = [LogoutComponent.LogoutModule::class])
interface LogoutComponent {
    @Subcomponent.Builder
    interface Builder {
        fun build(): LogoutComponent

        @BindsInstance
        fun bindSportXR(sportXR: SportXR): Builder
    }

    fun getInteractor(): LogoutUseCase

    @dagger.Module
    interface LogoutModule {
        @dagger.Module
        companion object LogoutServiceProvider {
            // Base URL comes from SportXR; empty when it has none
            @Provides
            fun logoutService(
                retrofit: Retrofit,
                sportXR: SportXR
            ): SportXRLogoutRepository.Service {
                // The derived Retrofit keeps the shared parent's configuration and leaves the
                // parent untouched, so other components keep their own base URLs.
                val serviceInstance = retrofit.newBuilder()
                    .baseUrl(sportXR.host ?: "")
                    .build()
                return serviceInstance.create(SportXRLogoutRepository.Service::class.java)
            }
        }

        /**
         * LogoutUseCase is served by the adapter over the logout repository.
         */
        @Binds
        fun bindInteractor(interactor: LogoutUseCase.LogoutRepositoryAdapter): LogoutUseCase

        @Binds
        fun bindLogoutRepository(
            repository: SportXRLogoutRepository.Impl
        ): SportXRLogoutRepository
    }
}
