/*
 * Dagger wiring for user details: binds the repository interface to its implementation and builds
 * the repository's Retrofit Service.
 */
package auth.module

import com.dranotix.authenticationsdk.internal.userDetails.data.UserDetailsRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Including AppModule means any component installing this module also gets the KeyValueStore
 * provider.
 */
@Module(includes = [AppModule::class])
interface UserDetailsModule {
    @Binds
    fun bindUserDetailsRepository(userDetailsRepository: UserDetailsRepository.UserDetailsRepoImpl): UserDetailsRepository

    @Module
    companion object ServiceProvider {
        /**
         * Needs a Retrofit instance from the graph; Retrofit.create returns a proxy implementing
         * Service.
         */
        @Provides
        fun provideUserDetailsService(retrofit: Retrofit): UserDetailsRepository.Service =
            retrofit.create(UserDetailsRepository.Service::class.java)
    }
}
