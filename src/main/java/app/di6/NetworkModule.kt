/*
 * Wires the remote layer. SportsApi and ReadOnlyApi are bound to their remote repository classes.
 * The NBA, Uber and user services are each built by a provider object from a connectivity
 * interceptor plus a token interceptor. The service providers are unscoped, so each injection
 * calls provideService again. The AuthInterceptor that two of the services share is a singleton
 * built on the singleton FirebaseAuth from AppModule.
 */
package app.di6

import android.app.Application
import app.data.ReadOnlyApi
import app.data.SportsApi
import app.network2.AuthInterceptor
import app.network2.ConnectivityInterceptor
import app.network2.MissingTokenInterceptor
import app.remote.NbaServiceProvider
import app.remote.ResourceReader
import app.remote.UberServiceProvider
import app.remote.UserServiceProvider
import com.daltafen.remote.RemoteRepository
import com.daltafen.remote.NbaRemoteRepository
import com.daltafen.remote.service.NBAService
import com.daltafen.remote.service.UberService
import com.daltafen.remote.service.UserService
import com.google.firebase.auth.FirebaseAuth
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import connectivity.ApplicationConnectivity
import connectivity.InternetChecker

@Module
abstract class NetworkModule {

    @Binds
    internal abstract fun bindNbaRemote(nbaRemoteImp: NbaRemoteRepository): SportsApi
    @Binds
    internal abstract fun bindProjectsRemote(projectsRemote: RemoteRepository): ReadOnlyApi

    @Module
    companion object {

        /**
         * One AuthInterceptor per component, so NBAService and UserService instances built at
         * different times still share it.
         */
        @JvmStatic
        @Singleton
        @Provides
        fun provideAuthTokenInterceptor(fireBaseAuth: FirebaseAuth): AuthInterceptor = AuthInterceptor(fireBaseAuth)

        /**
         * This provider is unscoped, so ResourceReader.getInstance runs for every request. The name
         * does not reflect the type it provides.
         */
        @JvmStatic
        @Provides
        fun provideUberSessionRepository(context: Application): ResourceReader = ResourceReader.getInstance(context)

        @JvmStatic
        @Provides
        fun provideNbaService(
            authTokenInterceptor: AuthInterceptor,
            networkConnectionInterceptor: ConnectivityInterceptor
        ): NBAService {
            return NbaServiceProvider.provideService(
                false,
                networkConnectionInterceptor,
                authTokenInterceptor
            )
        }

        /**
         * Unlike the NBA and user services, this one is given MissingTokenInterceptor instead of
         * AuthInterceptor. The first argument is false for all three services.
         */
        @JvmStatic
        @Provides
        fun provideUberService(
            authTokenUberInterceptor: MissingTokenInterceptor,
            networkConnectionInterceptor: ConnectivityInterceptor
        ): UberService {
            return UberServiceProvider
                .provideService(
                    false,
                    networkConnectionInterceptor,
                    authTokenUberInterceptor
                )
        }

        @JvmStatic
        @Provides
        fun provideUserService(
            authTokenInterceptor: AuthInterceptor,
            networkConnectionInterceptor: ConnectivityInterceptor
        ): UserService {
            return UserServiceProvider
                .provideService(
                    false,
                    networkConnectionInterceptor,
                    authTokenInterceptor
                )
        }

        /**
         * Unscoped: each injection of InternetChecker builds a new ApplicationConnectivity from
         * the Application.
         */
        @JvmStatic
        @Provides
        fun provideLocationRepository(application: Application): InternetChecker = ApplicationConnectivity(application)

    }

}
