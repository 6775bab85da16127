package com.dranotix.tickets.ticketssdk

import android.content.Context
import android.content.Intent
import androidx.annotation.ColorInt
import androidx.compose.ui.graphics.toArgb
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ProcessLifecycleOwner
import com.dranotix.authenticationsdk.TMApigeeConfig
import com.dranotix.authenticationsdk.TMAuthentication
import com.dranotix.authenticationsdk.TMMemberInfo
import com.dranotix.tickets.AppObserver
import com.dranotix.tickets.TmxConstants
import com.dranotix.tickets.datastore.TmxObjectDataStorage
import com.dranotix.tickets.eventanalytic.TmxProxyAnalyticsApi
import com.dranotix.tickets.eventlist.EventsContainerFragment
import com.dranotix.tickets.localization.LocalLocalizationRepository
import com.dranotix.tickets.localization.RemoteLocalizationRepository
import com.dranotix.tickets.network.monitoring.TMTicketsNetworkConnectivity
import com.dranotix.tickets.ticketssdk.internal.configuration.oldbridge.ApigeeSetter
import com.dranotix.tickets.ticketssdk.internal.configuration.oldbridge.ConfigurationAbstractFactory
import com.dranotix.tickets.ticketssdk.internal.configuration.oldbridge.ConfigurationSetter
import com.dranotix.tickets.ticketssdk.internal.configuration.oldbridge.LogoutInteractor
import com.dranotix.tickets.ticketssdk.internal.configuration.oldbridge.UserInfoUpdaterWithSingleton
import com.dranotix.tickets.util.CommonUtils
import com.dranotix.tickets.util.addObserverOnMainThread
import com.dranotix.tickets.util.TMTicketsBrandingColor
import com.dranotix.tickets.util.TMTicketsTheme
import com.dranotix.tickets.util.TMTicketsThemeUtil
import kotlinx.coroutines.runBlocking
import theme.AdTracker

/**
 * Construction throws unless the builder has a TMAuthentication. The no-argument constructor uses
 * an empty Builder, whose authentication is null, so it always throws.
 */
class TicketsSDKClient(builder: Builder) {
    internal val tmAuthentication: TMAuthentication? = builder.tmAuthentication
    internal val colors: TicketsColors = builder.colors
    internal val tmTicketsTheme: TMTicketsTheme = builder.tmTicketsTheme

    constructor() : this(Builder())

    /**
     * Validation runs first, so a missing authentication throws before any observer is added or
     * the global file name is changed.
     */
    init {
        validateConfiguration()
        registerAppObserver()
        setEventListFileName()
    }

    private fun onInit() {

    }

    private fun registerAppObserver() {
        AppObserver().addObserverOnMainThread()
    }

    private fun setEventListFileName() {
        // This is a process-wide value, so the most recently built client sets it for everyone.
        // For example, apiKey "abc" gives "abc_events.ser".
        TmxConstants.Events.EVENTLIST_SER_FILENAME = "${tmAuthentication?.apiKey}_events.ser"
    }

    /**
     * This is called from build rather than init because it needs a Context. Each build adds
     * another observer to the process lifecycle.
     */
    private fun registerNetworkMonitoring(context: Context) {
        ProcessLifecycleOwner.get().lifecycle.addObserver(
            TMTicketsNetworkConnectivity.getNetworkMonitoringLifeCycleObserver(context)
        )
    }

    private fun validateConfiguration() {
        onInit()
        if (tmAuthentication == null) {
            throw IllegalStateException("TMAuthentication cannot be null")
        }
        // The colors reach AdTracker only after the authentication check has passed.
        AdTracker.setColors(colors)
    }

    /**
     * @param context : Android Context
     * @return TMMemberInfo - please refer doc to get clarification related to TMMemberInfo
     * @see TMMemberInfo
     */
    fun getDetails(context: Context): TMMemberInfo? {
        return tmAuthentication?.let {
            UserInfoUpdaterWithSingleton(context).getUserInfoUpdater().updateUserInfo(it)
        }
    }

    /**
     * @param context : Android Context
     * @param memberId : String pass memberId if available
     * @return TMMemberInfo - please refer doc to get clarification related to TMMemberInfo
     * @see TMMemberInfo
     */
    fun getDetailsByMemberId(context: Context, memberId: String = ""): TMMemberInfo? {
        return tmAuthentication?.let {
            UserInfoUpdaterWithSingleton(context).getUserInfoUpdater()
                .updateUserInfoByMemberId(it, memberId)
        }
    }

    /**
     * This method will return the event listing fragment for the logged in user
     * @param context - you should pass your app's context
     * @return Fragment - event listing page UI
     */

    @JvmName(name = "getEventsFragment")
    fun getEventsFragment(context: Context): Fragment? {
        // Returns null when no member info is available, and no fragment is created.
        return getDetails(context)?.let { EventsContainerFragment.newInstance(it) }
    }

    /**
     * This method will return fragment whether user either logged in via member ID
     * or if no member id is passed then by logged in user via provided credentials
     * @param context - you should pass your app's context
     * @param memberId - it will fetch events based on member id passed as param
     * @return Fragment - event listing page UI
     */

    @JvmName(name = "getEventsFragmentByMemberId")
    fun getEventsFragmentByMemberId(context: Context, memberId: String): Fragment? {
        return getDetailsByMemberId(context, memberId)?.let {
            EventsContainerFragment.newInstance(it)
        }
    }

    /**
     * Any theme other than LIGHT uses the dark palette.
     */
    fun getPrimaryColorFromColors(tmTicketsTheme: TMTicketsTheme) =
            if (tmTicketsTheme == TMTicketsTheme.LIGHT) colors.lightColors.primary.toArgb() else
                colors.darkColors.primary.toArgb()


    /**
     * This method will use your Apigee configuration to navigate to login page
     * with your branding.
     * @param activity - current activity
     * @return Intent - Intent will navigate you to your app's branded login page
     *
     * Note: This will not work if you passed null Apigee config in ticket SDK builder
     */
    @JvmName(name = "login")
    fun login(activity: FragmentActivity) =
        tmAuthentication?.apigeeConfig?.let {
                tmAuthentication?.createLoginIntent(activity)
        }


    /**
     * This method allows you to change UI colors
     * @param context - you should pass your app's context
     * @param brandingColor - you can pass branding color
     * @param headerColor - you can pass header color
     * @param ticketColor - you can pass ticket color
     * Note: If any or all colors are not passed then theme (Dark/Light) based color will applied
     */
    fun setBrandingColors(
        context: Context,
        @ColorInt brandingColor: Int? = null,
        @ColorInt headerColor: Int? = null,
        @ColorInt ticketColor: Int? = null
    ) {
        // Each color that is not passed falls back separately to the theme's primary color. For
        // example, passing only brandingColor still sets the header and ticket colors to the
        // primary color.
        getPrimaryColorFromColors(tmTicketsTheme).apply {
            TMTicketsBrandingColor.setBrandingColor(context, brandingColor ?: this)
            TMTicketsBrandingColor.setHeaderColor(context, headerColor ?: this)
            TMTicketsBrandingColor.setTicketColor(context, ticketColor ?: this)
        }
    }

    /**
     * This method will logout your existing member.
     * It logs out of the authentication SDK, then calls [LogoutInteractor.logout]
     * and finally the optional listener. The calling thread is blocked until this is done.
     * @param logoutInteractor this interface object will provide final logout from you ticket sdk
     * @param listener called after the logout is done
     */
    @JvmName(name = "logout")
    fun logout(logoutInteractor: LogoutInteractor, listener: (() -> Unit)? = null) {
        // Blocks the calling thread until every step finishes. The steps run in order:
        // authentication logout, then interactor logout, then the listener on the calling thread.
        runBlocking {
            tmAuthentication?.logout()
            logoutInteractor.logout()
            listener?.invoke()
        }
    }

    /**
     * This method is mainly use for theme change.
     * @param context - you should pass your app's context
     * @param ticketsTheme Tickets theme
     */
    fun setThemeColor(context: Context, ticketsTheme: TMTicketsTheme = tmTicketsTheme) {
        TMTicketsThemeUtil.setTheme(context, ticketsTheme)
    }

    /**
     * This class will help you to build ticket sdk so that this can be used in your application.
     */
    class Builder {
        /**
         * These can only be set through the fluent methods below.
         */
        internal var tmAuthentication: TMAuthentication? = null
            private set
        internal var colors: TicketsColors = TicketsColors(
        )
            private set
        internal var tmTicketsTheme: TMTicketsTheme = TMTicketsTheme.LIGHT
            private set

        constructor() {}

        /**
         * Only the authentication is copied; colors and theme go back to their defaults.
         */
        constructor(ticketsSDKClient: TicketsSDKClient) {
            this.tmAuthentication = ticketsSDKClient.tmAuthentication
        }

        fun authenticationSDKClient(tmAuthentication: TMAuthentication): Builder
        {
            this.tmAuthentication = tmAuthentication
            return this
        }

        fun theme(tmTicketsTheme: TMTicketsTheme) = apply { this.tmTicketsTheme = tmTicketsTheme }

        fun colors(ticketsColors: TicketsColors) = apply {
            this.colors = ticketsColors
        }

        private fun fetchLocalization(context: Context) {
            // Fetches at most once per process; it is skipped once the remote repository reports
            // that it has fetched.
            if (!RemoteLocalizationRepository.isFetched()) {
                val localLocalizationRepository =
                    LocalLocalizationRepository(TmxObjectDataStorage(context))
                val customerRepository =
                    RemoteLocalizationRepository(localLocalizationRepository, context)
                customerRepository.fetch()
            }
        }

        private fun configureApigee(
            context: Context,
            apigeeConfig: TMApigeeConfig,
            authenticationSDKClient: TMAuthentication
        ) {
            val configurationSetter: ConfigurationSetter =
                ConfigurationAbstractFactory.OldConfigurationFactory().createConfigurationFactory()
            // The configurator gets the application context, not the caller's context.
            val oldConfigurator = configurationSetter.getConfigurator(context.applicationContext)
            oldConfigurator.setConfiguration(
                ApigeeSetter.ApigeeConfigurationData(
                    apigeeConfig,
                    authenticationSDKClient.clientName,
                    authenticationSDKClient.apiKey
                )
            )
        }


        private fun initializeSdk(
            application: Context,
            apigeeConfig: TMApigeeConfig,
            authenticationSDKClient: TMAuthentication
        ) {
            // Apigee is configured before the analytics key is set, the secure entry clock is
            // started and localization is fetched.
            configureApigee(application, apigeeConfig, authenticationSDKClient)
            TmxProxyAnalyticsApi.getInstance(application)
                .setApiKey(authenticationSDKClient.apiKey)
            CommonUtils.getSecureEntryClock(application).start()
            fetchLocalization(application)
        }

        fun build(context: Context): TicketsSDKClient {
            // SDK initialization runs only when both the authentication and its Apigee config are
            // present. Otherwise it is skipped, but the client is still constructed, and that
            // throws if authentication is null.
            tmAuthentication?.let {
                it.apigeeConfig?.let { apigeeConfig ->
                    initializeSdk(context, apigeeConfig, it)
                }
            }
            // These steps need a Context, so they run after construction. They apply the
            // theme-based colors, save the theme and register network monitoring.
            return TicketsSDKClient(this).also {
                it.setBrandingColors(context)
                it.setThemeColor(context)
                it.registerNetworkMonitoring(context)
            }
        }
    }
}
