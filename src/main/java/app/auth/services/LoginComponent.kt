/*
 * Declares a Dagger subcomponent that injects a SportXRLoginScreen with login dependencies built
 * for one SportXR instance. The builder must receive that SportXR through bindSportXR before
 * build, because the service provider reads its host. The provider turns the shared Retrofit into
 * the login Service. The two bindings map the Impl classes onto the token fetcher and repository
 * interfaces.
 */
package app.auth.services

import com.dranotix.authenticationsdk.SportXR
import com.dranotix.authenticationsdk.internal.sportxr.data.SportXRLoginRepository
import com.dranotix.authenticationsdk.internal.sportxr.domain.SportXRTokenFetcher
import com.dranotix.authenticationsdk.internal.sportxr.presentation.SportXRLoginScreen
import dagger.Binds
import dagger.BindsInstance
import dagger.Provides
import dagger.Subcomponent
import retrofit2.Retrofit

@Subcomponent(modules = [LoginComponent.LoginModule::class])
interface LoginComponent {
    @Subcomponent.Builder
    interface Builder {
        fun build(): LoginComponent

        @BindsInstance
        fun bindSportXR(sportXR: SportXR): Builder
    }

    fun inject(sportXRLoginScreen: SportXRLoginScreen)

    @dagger.Module
    interface LoginModule {
        @dagger.Module
        companion object LoginServiceProvider {
            // Base URL comes from SportXR; empty when it has none
            @Provides
            fun provideLoginService(
                retrofit: Retrofit,
                sportXR: SportXR
            ): SportXRLoginRepository.Service {
                // newBuilder copies the parent Retrofit's settings and leaves the parent
                // unchanged, so only this derived instance gets the SportXR base URL.
                val serviceInstance = retrofit.newBuilder()
                    .baseUrl(sportXR.host ?: "")
                    .build()
                return serviceInstance.create(SportXRLoginRepository.Service::class.java)
            }
        }

        @Binds
        fun bindTokenFetcher(fetcher: SportXRTokenFetcher.Impl): SportXRTokenFetcher

        @Binds
        fun bindLoginRepository(repository: SportXRLoginRepository.Impl): SportXRLoginRepository
    }
}
