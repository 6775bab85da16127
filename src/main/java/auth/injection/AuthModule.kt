/*
 * Bindings installed by all three login-flow components: LocalUserDetailsWrapperImpl serves
 * LocalUserDetailsWrapper, and the companion module provides an unqualified preferences-name
 * String.
 */
package auth.injection

import dagger.Binds
import dagger.Module
import dagger.Provides
import ui.LocalUserDetailsWrapper
import userdetails.LocalUserDetailsWrapperImpl

@Module
interface AuthModule {
    @Binds
    fun bindUserDetailsWrapper(localUserDetailsWrapper: LocalUserDetailsWrapperImpl): LocalUserDetailsWrapper

    @Module
    companion object PreferencesNameModule {

        @Provides
        fun providePreferencesName(): String {
            return "GeneralAuthPreferencesTMAuthenticationSDK"
        }
    }
}
