package app.di2

import app.prefs.PreferencesRepository
import app.prefs.PreferencesUserAttributes
import com.torsano.domain.usecases.attributes.UserAttributes
import javax.inject.Provider
import zl.d
import zl.g

class UserAttributesFactory(
    private val component: StorytellerModule,
    private val sharedPrefsProvider: Provider<PreferencesRepository>
) : d<UserAttributes> {

    /**
     * Each call wraps the provided PreferencesRepository in a new PreferencesUserAttributes.
     */
    override fun get(): UserAttributes {
        val sharedPrefs = sharedPrefsProvider.get()
        return g.e(PreferencesUserAttributes(sharedPrefs)) as UserAttributes
    }
}
