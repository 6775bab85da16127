/*
 * Declares the singleton-scoped Dagger graph that is built from seven modules. Its builder takes
 * the Application instance, and build() then yields a component whose inject call fills the fields
 * of GSWApplication.
 */
package app.di5

import android.app.Application
import com.daltafen.ui.GSWApplication
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjectionModule
import javax.inject.Singleton
import app.di6.AppModule
import app.di6.ContextModule
import app.di6.DatabaseModule
import app.di6.NetworkModule
import app.di6.RepositoryModule
import app.di6.ServiceModule

@Component(
    modules = [
        AndroidInjectionModule::class,
        ContextModule::class,
        AppModule::class,
        RepositoryModule::class,
        DatabaseModule::class,
        NetworkModule::class,
        ServiceModule::class
    ]
)
@Singleton
interface AppComponent {
    @Component.Builder
    interface Builder {

        /**
         * Binds the supplied Application directly into the graph, so Dagger's generated build()
         * fails if it was never set.
         */
        @BindsInstance
        fun application(application: Application): Builder

        fun build(): AppComponent
    }

    fun inject(application: GSWApplication)
}
