/*
 * Dagger subcomponent that injects a FederatedLoginScreen. Its module binds the
 * FederatedLoginRepository interface to its Impl and creates the repository's Retrofit Service.
 * Retrofit itself is not provided here, so the enclosing graph must supply it, and the
 * subcomponent is obtained through its builder.
 */
package ticketmaster.federated.di

import com.dranotix.authenticationsdk.internal.federated.data.FederatedLoginRepository
import com.dranotix.authenticationsdk.internal.federated.presentation.FederatedLoginScreen
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import retrofit2.Retrofit

@Subcomponent(modules = [FederatedLoginSubcomponent.FederatedLoginModule::class])
interface FederatedLoginSubcomponent {

  @Subcomponent.Builder
  interface FederatedLoginSubcomponentBuilder {
    fun build(): FederatedLoginSubcomponent
  }

  fun inject(federatedScreen: FederatedLoginScreen)

  @Module
  interface FederatedLoginModule {
    @Binds
    fun bindRepository(repository: FederatedLoginRepository.Impl): FederatedLoginRepository

    @Module
    companion object FederatedLoginModuleProviders {
      @Provides
      fun provideService(retrofit: Retrofit): FederatedLoginRepository.Service =
        retrofit.create(FederatedLoginRepository.Service::class.java)
    }
  }
}
