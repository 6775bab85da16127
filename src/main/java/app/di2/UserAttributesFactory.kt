/*
 * Supplies UserAttributes as a UserAttributesStore built over the provided
 * UserAttributesSharedPrefs.
 */
package app.di2

import preferences.UserAttributesSharedPrefs
import app.attributes.UserAttributesStore
import com.torsano.domain.usecases.attributes.UserAttributes
import javax.inject.Provider
import dagger.internal.Factory
import dagger.internal.Preconditions

class UserAttributesFactory(
    private val component: StorytellerModule,
    private val sharedPrefsProvider: Provider<UserAttributesSharedPrefs>
) : Factory<UserAttributes> {

    /**
     * Each call wraps the provided UserAttributesSharedPrefs in a new UserAttributesStore.
     */
    override fun get(): UserAttributes {
        val sharedPrefs = sharedPrefsProvider.get()
        // The store is built over whatever preferences object the provider returns, and the null
        // check throws rather than returning null.
        return Preconditions.checkNotNullFromProvides(UserAttributesStore(sharedPrefs)) as UserAttributes
    }
}
