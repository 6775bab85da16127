/*
 * Dagger module supplying a KeyValueStore backed by SharedPreferences.
 */
package auth.module

import android.content.Context
import app.prefs.KeyValueStore
import dagger.Module
import dagger.Provides

@Module
interface AppModule {

    @Module
    companion object Providers {
        /**
         * Unscoped, so Dagger calls this for each KeyValueStore request.
         */
        @Provides
        fun provideAuthClient(applicationContext: Context): KeyValueStore =
            KeyValueStore.SharedPreferencesStore(applicationContext)
    }
}
