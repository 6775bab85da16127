/*
 * Holds the app configuration in one injected singleton; update takes isReady from the resource's
 * success flag and replaces value on every call, including unsuccessful ones.
 */
package app.ui

import app.data2.Resource
import app.model.AppConfig
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppConfigState @Inject constructor() {
    var value: AppConfig? = null
        private set

    var isReady = false
        private set

    fun update(resource: Resource<AppConfig>) {
        isReady = resource.isSuccess
        value = resource.data
    }
}
