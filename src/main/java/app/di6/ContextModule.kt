/*
 * Binds Context to Application, so every injected Context is the application itself.
 */
package app.di6

import android.app.Application
import android.content.Context
import dagger.Binds
import dagger.Module

@Module
abstract class ContextModule {

    @Binds
    internal abstract fun bindContext(application: Application): Context

}
