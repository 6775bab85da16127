/*
 * Declares a Dagger subcomponent that hands out a SportXRTokenRefresh for the SportXR passed to
 * bindSportXR, which must be called before build. SportXRTokenRefresh has no binding here, so
 * Dagger must construct it from the graph. The graph holds the refresh repository binding and the
 * refresh Service.
 */
package app.auth.services

import com.dranotix.authenticationsdk.SportXR
import com.dranotix.authenticationsdk.internal.sportxr.data.SportXRRefreshRepository
import com.dranotix.authenticationsdk.internal.sportxr.domain.SportXRTokenRefresh
import dagger.Binds
import dagger.BindsInstance
import dagger.Provides
import dagger.Subcomponent
import retrofit2.Retrofit

@Subcomponent(modules = [RefreshComponent.RefreshModule::class])
interface RefreshComponent {
    @Subcomponent.Builder
    interface Builder {
        fun build(): RefreshComponent

        @BindsInstance
        fun bindSportXR(sportXR: SportXR): Builder
    }

    fun getTokenRefresh(): SportXRTokenRefresh

    @dagger.Module
    interface RefreshModule {
        @dagger.Module
        companion object RefreshServiceProvider {
            // Base URL comes from SportXR; empty when it has none
            @Provides
            fun provideRefreshService(
                retrofit: Retrofit,
                sportXR: SportXR
            ): SportXRRefreshRepository.Service {
                // The derived Retrofit leaves the shared parent instance unchanged, so only this
                // Service uses the SportXR host.
                val serviceInstance = retrofit.newBuilder()
                    .baseUrl(sportXR.host ?: "")
                    .build()
                return serviceInstance.create(SportXRRefreshRepository.Service::class.java)
            }
        }

        @Binds
        fun bindRefreshRepository(
            repository: SportXRRefreshRepository.Impl
        ): SportXRRefreshRepository
    }
}
