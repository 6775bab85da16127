/*
 * Supplies storage objects to the graph. SessionPreferences is bound as SessionConfig and
 * GswCacheRepository as AppCache. The database, file system, ComponentHolder and PrefsCache are
 * singletons, built from the Application or from the Context that ContextModule maps to it.
 */
package app.di6

import android.app.Application
import android.content.Context
import app.cache.repository.GswCacheRepository
import app.cache.repository.SessionPreferences
import app.data.AppCache
import app.data.SessionConfig
import app.di4.ComponentHolder
import com.daltafen.cache.database.GSWDatabase
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import prefs.PrefsCache
import storage.AndroidFileSystem
import storage.FileSystem

@Module
abstract class DatabaseModule {

    @Binds
    internal abstract fun bindNbaCache(sessionPreferences: SessionPreferences): SessionConfig

    @Binds
    internal abstract fun bindProjectsUserCache(gswCacheRepository: GswCacheRepository): AppCache

    @Module
    companion object {

        @JvmStatic
        @Singleton
        @Provides
        fun provideDatabase(application: Application): GSWDatabase {
            return GSWDatabase.getDatabase(application)
        }

        @JvmStatic
        @Singleton
        @Provides
        fun provideStoreRepository(context: Context): FileSystem {
            return AndroidFileSystem(context)
        }

        @JvmStatic
        @Singleton
        @Provides
        fun provideSettingsCache(): ComponentHolder {
            return ComponentHolder()
        }

        /**
         * The parameter is typed Application despite its name. The PrefsCache returned here is the
         * same one AuthManager receives in AppModule.
         */
        @Singleton
        @JvmStatic
        @Provides
        fun provideSharedPreferences(context: Application): PrefsCache = PrefsCache.getInstance(context)

    }

}
