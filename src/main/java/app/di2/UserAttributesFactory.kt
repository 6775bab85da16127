package app.di2

import app.prefs.PreferencesRepository
import app.prefs.PreferencesUserAttributes
import com.torsano.domain.usecases.attributes.UserAttributes
import javax.inject.Provider
import dagger.internal.Factory
import dagger.internal.Preconditions

class UserAttributesFactory(
    private val component: StorytellerModule,
    private val sharedPrefsProvider: Provider<PreferencesRepository>
) : d<UserAttributes> {

    /**
     * Each call wraps the provided PreferencesRepository in a new PreferencesUserAttributes.
     */
    override fun get(): UserAttributes {
        val sharedPrefs = sharedPrefsProvider.get()
        return Preconditions.checkNotNullFromProvides(PreferencesUserAttributes(sharedPrefs)) as UserAttributes
    }
}
