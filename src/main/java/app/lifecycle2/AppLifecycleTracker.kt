/*
 * Tracks whether the app is in the foreground or background, and which activity is current, once
 * it is initialized with an Application. Initialization stores weak references and registers this
 * object for activity and component callbacks. A resume marks the app as foreground, calls the
 * single resumed listener and then records the activity, while a UI-hidden memory trim marks the
 * app as background. State changes are deduplicated before reaching queued listeners, and because
 * the references are weak, the getters may return null.
 */
package app.lifecycle2

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import com.adobe.marketing.mobile.services.AppState
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentLinkedQueue
import appcontext.AppContextProvider

object AppLifecycleTracker : ComponentCallbacks2, Application.ActivityLifecycleCallbacks,  AppContextProvider {

    /**
     * Volatile so that reads on other threads see the latest reference; weak so that this object
     * never keeps the referenced objects alive.
     */
    @Volatile
    private var applicationRef: WeakReference<Application>? = null
    @Volatile
    private var contextRef: WeakReference<Context>? = null
    @Volatile
    private var activityRef: WeakReference<Activity>? = null
    /**
     * Holds a single listener, so registering another replaces it.
     */
    private var resumedListener: Callback2<Activity>? = null

    // Tracks AppState, default is UNKNOWN
    @Volatile
    private var appState: AppState = AppState.UNKNOWN

    // Listeners notified on app state changes.
    private val stateListeners = ConcurrentLinkedQueue<AppStateListener>()

    /**
     * Initialize with an <code>Application</code>
     * @param application <code>Application</code>
     */
    override fun initialize(application: Application) {
        // Makes repeat calls no-ops while the first Application is still reachable, so the
        // callbacks are not registered twice.
        if (applicationRef?.get() != null) return

        // Use weak references to enable garbage collection.
        applicationRef = WeakReference(application)
        setAppContext(application)

        registerCallbacks(application)
    }

    fun setAppContext(appContext: Context?) {
        // Keeps the application-level context rather than the one passed in; a null argument
        // leaves the previous reference in place.
        appContext?.applicationContext?.let { contextRef = WeakReference(it) }
    }

    override fun getAppContext(): Context? {
        return contextRef?.get()
    }

    override fun getAppState(): AppState {
        return appState
    }

    override fun getApplication(): Application? {
        return applicationRef?.get()
    }

    override fun getCurrentActivity(): Activity? {
        return activityRef?.get()
    }

    /**
     * Register <code>Application.ActivityLifecycleCallbacks</code> and
     * <code>ComponentCallbacks2</code> with the <code>Application</code>.
     * @param application <code>Application</code>
     */
    private fun registerCallbacks(application: Application) {
        application.registerActivityLifecycleCallbacks(this)
        application.registerComponentCallbacks(this)
    }

    /**
     * Register resumed activity listener.
     * @param resumedListener
     */
    fun registerActivityResumedListener(resumedListener: Callback2<Activity>) {
        this.resumedListener = resumedListener
    }

    /**
     * Update Current activity.
     * @param activity
     */
    fun setCurrentActivity(activity: Activity?) {
        activityRef = if (activity != null) WeakReference(activity) else null
    }

    /**
     * Update AppState.
     * @param state <code>AppState</code>
     */
    private fun updateState(state: AppState) {
        // Skips repeats so listeners hear only real transitions; for example, resuming a second
        // activity while already FOREGROUND notifies nobody.
        if (appState == state) return

        appState = state
        notifyStateListeners()
    }

    /**
     * Dispatch AppState notifications to all registered listeners.
     */
    private fun notifyStateListeners() {
        // Reads appState at dispatch time; UNKNOWN notifies no one.
        stateListeners.forEach {
            when (appState) {
                AppState.FOREGROUND -> it.onForeground()
                AppState.BACKGROUND -> it.onBackground()
                AppState.UNKNOWN -> Unit
            }
        }
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        // no-op
    }

    override fun onActivityResumed(activity: Activity) {
        // Order matters: the resumed listener runs before setCurrentActivity, so
        // getCurrentActivity called inside it still returns the previously resumed activity.
        updateState(AppState.FOREGROUND)
        resumedListener?.call(activity)
        setCurrentActivity(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        // no-op
    }

    override fun onActivityPaused(activity: Activity) {
        // no-op
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
        // no-op
    }

    override fun onActivityStarted(activity: Activity) {
        // no-op
    }

    override fun onActivityStopped(activity: Activity) {
        // no-op
    }

    override fun onConfigurationChanged(configuration: Configuration) {
        // no-op
    }

    override fun onLowMemory() {
        // no-op
    }

    override fun onTrimMemory(level:
    Int) {
		// TRIM_MEMORY_UI_HIDDEN and the higher background trim levels all count as leaving the
		// foreground; the lower running-state levels are ignored.
		if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            // The UI is no longer visible, so the app is treated as backgrounded.
            updateState(AppState.BACKGROUND)
        }
    }
}
