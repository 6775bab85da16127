/*
 * Dagger subcomponent that exposes a FederatedTokenRefresh through a getter instead of injecting
 * into a target. Its module binds the FederatedRefreshRepository interface to its Impl and creates
 * the repository's Retrofit Service from a Retrofit instance that the enclosing graph must supply,
 * since nothing here provides one.
 */
package ticketmaster.federated.di

import com.dranotix.authenticationsdk.internal.federated.data.FederatedRefreshRepository
import com.dranotix.authenticationsdk.internal.federated.domain.FederatedTokenRefresh
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import retrofit2.Retrofit

@Subcomponent(modules = [FederatedRefreshSubcomponent.FederatedRefreshModule::class])
interface FederatedRefreshSubcomponent {

  @Subcomponent.Builder
  interface FederatedRefreshSubcomponentBuilder {
    fun build(): FederatedRefreshSubcomponent
  }

  fun getTokenRefresh(): FederatedTokenRefresh

  @Module
  interface FederatedRefreshModule {
    @Binds
    fun bindRepository(repository: FederatedRefreshRepository.Impl): FederatedRefreshRepository

    @Module
    companion object FederatedRefreshModuleProviders {
      @Provides
      fun provideService(retrofit: Retrofit): FederatedRefreshRepository.Service =
        retrofit.create(FederatedRefreshRepository.Service::class.java)
    }
  }
}
