/*
 * Sets up process-wide services when the application starts: console logging, the time zone
 * helper, Firebase with a Play Integrity App Check provider, Dagger injection of this object's
 * fields, the Adobe mobile SDK, Remote Config, QuadaRix, Places and Meridian. The class also hosts
 * the Dagger-Android injector for other components. Its companion lets other code start the
 * Storyteller SDK with an optional user id.
 */
package com.daltafen.ui

import android.app.Application
import android.content.res.Configuration
import com.adobe.marketing.mobile.Analytics
import com.adobe.marketing.mobile.Assurance
import com.adobe.marketing.mobile.Extension
import com.adobe.marketing.mobile.Identity
import com.adobe.marketing.mobile.Lifecycle
import com.adobe.marketing.mobile.LoggingMode
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.Signal
import com.adobe.marketing.mobile.UserProfile
import com.valrorio.meridian.Meridian
import com.google.android.libraries.places.api.Places
import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import com.google.firebase.appcheck.appCheck
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory
import com.google.firebase.initialize
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.quadarix.core.QuadaRix
import com.quadarix.core.errors.MIError
import com.torsano.Storyteller
import com.torsano.domain.entities.Error
import com.torsano.domain.entities.UserInput
import com.belravel.nba.warriors.R
import dagger.android.DispatchingAndroidInjector
import app.di5.DaggerAppComponent
import dagger.android.HasAndroidInjector
import logging.Logger2
import prefs.PrefsCache
import timezone.TimeZoneHelper
import javax.inject.Inject

open class GSWApplication : Application(), HasAndroidInjector {

    companion object {
        /**
         * A null userId passes no UserInput, and the log line is written as soon as initialize
         * returns, without waiting for onSuccess or onFailure.
         */
        fun initializeStoryteller(
            userId: String?,
            onSuccess: () -> Unit = {},
            onFailure: (error: Error) -> Unit = {}
        ) {
            Storyteller.initialize(
                "YOUR_STORYTELLER_API_KEY",
                userId?.let { UserInput(it) },
                onSuccess = onSuccess,
                onFailure = onFailure
            )
            Logger2.getLogger("StorytellerSDK").i("Storyteller SDK initialized.")
        }

        private fun onAdobeInitialized(ignore: Any?) {
            Logger2.getLogger("Adobe").i("AEP Mobile SDK is initialized")
        }

        private fun onQuadaRixError(error: MIError?) {

        }
    }

    /**
     * Filled by the inject call in onCreate; reading it through androidInjector before that call
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>


    private fun initAdobeMobile() {
        // The application is handed to MobileCore before configuration and extension registration,
        // and onAdobeInitialized runs once registration completes.
        MobileCore.setApplication(this)
        MobileCore.setLogLevel(LoggingMode.DEBUG)
        MobileCore.configureWithAppID("YOUR_ADOBE_APP_ID")

        val extensions = mutableListOf<Class<out Extension>>()
        extensions.add(Lifecycle.EXTENSION)
        extensions.add(Signal.EXTENSION)
        extensions.add(UserProfile.EXTENSION)
        extensions.add(Assurance.EXTENSION)
        extensions.add(Identity.EXTENSION)
        extensions.add(Analytics.EXTENSION)
        MobileCore.registerExtensions(extensions, ::onAdobeInitialized)
    }

    @Inject
    lateinit var remoteConfig: FirebaseRemoteConfig

    @Inject
    lateinit var appDependency: PrefsCache

    private fun configureRemoteConfig() {
        // The fetch timeout and the 12-hour minimum fetch interval keep their defaults.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .build()
        // Neither returned task is awaited, so values from the remote_config_defaults XML resource
        // apply until fetched values are activated.
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
    }

    override fun onCreate() {
        super.onCreate()
        // Logging is set up first so that log calls made by later steps, such as
        // onAdobeInitialized, already have a service.
        initLogging()
        TimeZoneHelper.init(this)
        Firebase.initialize(context = this)
        Firebase.appCheck.installAppCheckProviderFactory(
            PlayIntegrityAppCheckProviderFactory.getInstance()
        )

        FirebaseApp.initializeApp(this)

        // Must run before configureRemoteConfig and any use of androidInjector, since both depend
        // on lateinit fields that only this call fills.
        DaggerAppComponent.builder().application(this).build().inject(this)
        initAdobeMobile()
        configureRemoteConfig()
        initQuadaRix()
        Places.initializeWithNewPlacesApiEnabled(this, getString(R.string.google_maps_key))

        val oauthToken =
            "YOUR_MERIDIAN_TOKEN"
        Meridian.configure(this, oauthToken)
        // Meridian requests carry the same token in an Authorization header of the form "Token
        // <token>".
        Meridian.getShared().customHttpHeaders = mapOf(
            Pair(
                "Authorization",
                "Token $oauthToken"
            )
        )
    }

    private fun initQuadaRix() {
        QuadaRix.load(this, "YOUR_QUADARIX_API_KEY", ::onQuadaRixError)
    }

    private fun initLogging() {
        Logger2.setLogService(Logger2.ConsoleLogService())
    }

    override fun androidInjector(): DispatchingAndroidInjector<Any> {
        return dispatchingAndroidInjector
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

    }
}
