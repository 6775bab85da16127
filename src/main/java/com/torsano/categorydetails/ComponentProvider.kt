/*
 * Gets the preferencesProvider value from the storyteller component on every invoke; the component
 * must be an AppComponent.
 */
package com.torsano.categorydetails

import app.di2.AppComponent
import app.di2.ComponentHolder2

object ComponentProvider : () -> Any? {
   override fun invoke(): Any? {
      return (ComponentHolder2.storytellerComponent() as AppComponent).preferencesProvider.get()
   }
}
