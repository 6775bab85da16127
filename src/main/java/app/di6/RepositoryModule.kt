package app.di6

import android.app.Application
import app.data3.AppDataRepository
import app.data3.NbaRepositoryImpl
import app.venue.DaltaFenApi
import app.venue.NbaDataApi
import dagger.Binds
import dagger.Module
import dagger.Provides
import connectivity.ApplicationConnectivity
import connectivity.InternetChecker

@Module
abstract class RepositoryModule {

    @Binds
    internal abstract fun bindDataRepository(dataRepository: AppDataRepository): DaltaFenApi
    @Binds
    internal abstract fun bindNbaDataRepository(nbaDataRepository: NbaRepositoryImpl): NbaDataApi

    @Module
    companion object {

        /**
         * Despite its name, this provides InternetChecker. It is unscoped, so each injection gets
         * a new ApplicationConnectivity, separate from the ones behind Connectable and
         * InternetChecker.
         */
        @JvmStatic
        @Provides
        fun provideUserRepository(application: Application): InternetChecker {
            return ApplicationConnectivity(application)
        }

    }

}
