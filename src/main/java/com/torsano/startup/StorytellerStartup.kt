package com.torsano.startup

import android.content.Context
import androidx.lifecycle.ProcessLifecycleInitializer
import androidx.startup.Initializer
import app.di2.AppComponent
import app.di2.ComponentHolder
import app.di2.StorytellerModule
import com.torsano.Storyteller
import com.torsano.scope.EmptyScope

/**
 * Creates the SDK's own component when the app process starts (androidx.startup), before
 * Storyteller.initialize or any SDK view needs it: ComponentHolder keeps the application
 * component and the global scope's component, which Storyteller.globalScopeHandle holds open.
 */
class StorytellerStartup : Initializer<AppComponent> {

    override fun create(context: Context): AppComponent {
        val component = AppComponent(StorytellerModule(), context.applicationContext)
        ComponentHolder.sharedFactory = component
        ComponentHolder.sharedComponent = component.storytellerDatasourceManager()
            .create(EmptyScope(), Storyteller.globalScopeHandle)
        return component
    }

    // Storyteller.initialize waits for the process lifecycle, which this initializer starts.
    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(ProcessLifecycleInitializer::class.java)
}
