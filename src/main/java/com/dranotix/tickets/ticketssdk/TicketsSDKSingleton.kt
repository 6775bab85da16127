/*
 * Holds one process-wide TicketsSDKClient and forwards most calls to it, returning null or doing
 * nothing until setTicketsSdkClient has stored one, so the client must be set first. Beside the
 * client it keeps shared state for the host app: a weakly held context menu listener, a logout
 * callback, delegates and a one-shot cache-invalidation flag. The jumpToOrderOrEvent calls set
 * that flag, which needInvalidateCache later clears. They also refresh any event list fragment
 * already on screen and start the chosen event tickets activity with search extras. The
 * environment setters pass their choices to TmxGlobalConstants and ConfigManager.
 */
package com.dranotix.tickets.ticketssdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.dranotix.authenticationsdk.TMAuthentication
import com.dranotix.tickets.EventTicketsConfiguration
import com.dranotix.tickets.EventTicketsManager
import com.dranotix.tickets.EventsConfiguration
import com.dranotix.tickets.EventsManager
import com.dranotix.tickets.TicketsModuleDelegate
import com.dranotix.tickets.TicketsOrderDelegate
import com.dranotix.tickets.TmxGlobalConstants
import com.dranotix.tickets.event_tickets.EventTicketsActivityChooser
import com.dranotix.tickets.eventlist.ContextMenuListener
import com.dranotix.tickets.eventlist.TmxEventListView
import com.dranotix.tickets.login.ConfigManager
import com.dranotix.tickets.orderupgrade.OrderUpgrade
import com.dranotix.tickets.ticketssdk.internal.configuration.oldbridge.LogoutInteractor
import com.dranotix.tickets.ticketssdk.internal.configuration.oldbridge.LogoutInteractorWithTmLoginApi
import com.dranotix.tickets.util.CommonUtils
import com.dranotix.tickets.util.Log
import com.dranotix.tickets.util.TMTicketsTheme
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

object TicketsSDKSingleton {
    /**
     * Stays null until setTicketsSdkClient runs; every member that reads it falls back to null or
     * a no-op.
     */
    private var ticketsSdkClient: TicketsSDKClient? = null

    fun getTMAuthentication(): TMAuthentication? {
        return ticketsSdkClient?.tmAuthentication
    }

    private val TAG = TicketsSDKSingleton::class.java.name

    val primaryColor: Int?
        get() {
            // Derives the color from the client's current theme through getPrimaryColorFromColors,
            // or gives null while no client is set.
            return if (ticketsSdkClient != null) {
                ticketsSdkClient?.let { it.getPrimaryColorFromColors(it.tmTicketsTheme) }
            } else {
                null
            }
        }
    val versionNumber: String?
        get() = CommonUtils.getPsdkVersionString();

    var moduleDelegate: TicketsModuleDelegate? = null
    var orderDelegate: TicketsOrderDelegate? = null

    fun setThemeColor(context: Context, themeColor: TMTicketsTheme) {
        ticketsSdkClient?.setThemeColor(context, themeColor)
    }

    fun setBrandingColors(context: Context,
                          @ColorInt brandingColor: Int? = null,
                          @ColorInt headerColor: Int? = null,
                          @ColorInt ticketColor: Int? = null) {

        ticketsSdkClient?.setBrandingColors(context,
                brandingColor,
                headerColor,
                ticketColor)
    }

    /**
     * A weak reference lets the listener be garbage collected even though this object lives for
     * the whole process, so callers of get() may receive null.
     */
    private var contextMenuListenerRef: WeakReference<ContextMenuListener>? = null

    fun registerContextMenuListener(listener: ContextMenuListener) {
        this.contextMenuListenerRef = WeakReference<ContextMenuListener>(listener)
    }

    fun unregisterContextMenuListener() {
        this.contextMenuListenerRef = null
    }

    /**
     * Reads and writes the same reference that register and unregister use, so setting null here
     * equals unregistering.
     */
    var contextMenuListener: WeakReference<ContextMenuListener>?
        get() = contextMenuListenerRef
        set(c) {
            this.contextMenuListenerRef = c
        }

    fun getOrderTickets(context: Context, eventTicketsConfiguration: EventTicketsConfiguration) {
        // Runs only when checkIfTmApp accepts the context; otherwise it only logs the package name
        // and returns.
        if (CommonUtils.checkIfTmApp(context)) {
            val eventsManager = EventTicketsManager(context)
            val event = eventTicketsConfiguration.psdkEvent
            if (event != null) {
                val id = eventTicketsConfiguration.orderId
                val listener = eventTicketsConfiguration.eventTicketsListener
                // A missing or empty order id or a missing listener skips the request with no
                // callback and no log.
                if (id != null && !id.isEmpty() && listener != null) {
                    eventsManager.getOrderTickets(event, id.toString(), listener)
                }
            }
        } else {
            Log.i(
                    TAG,
                    "getOrderTickets not supported for this configuration " + context.applicationContext.packageName
            )
        }
    }

    fun getEvents(context: Context, eventsConfiguration: EventsConfiguration){
        if (CommonUtils.checkIfTmApp(context)) {
            val eventsManager = EventsManager(context)
            val listener = eventsConfiguration.eventsListener
            // Without a listener no events request is made.
            listener?.let { eventsManager.getEvents(it) }
        } else {
            Log.i(
                TAG, "getEvents not supported for this configuration " + context.applicationInfo.packageName)
        }

    }

    fun getLoginIntent(activity: FragmentActivity): Intent? {
        // The extra embeds versionNumber in a string template, so a null version yields the text
        // "Tickets vnull"; a null client or null login intent makes this return null.
        return ticketsSdkClient?.login(activity)?.let {
            it.putExtra("LOGIN_LANDING_PAGE_NAME_AND_VERSION", "Tickets v${versionNumber}")
            it
        }
    }

    /**
     * Only stored by addLogoutMenuItemToEventsScreen; reading and invoking it is left to other
     * code.
     */
    var logoutMenuItemCallback: (() -> Unit)? = null
    fun addLogoutMenuItemToEventsScreen(listener: () -> Unit) {
        logoutMenuItemCallback = listener
    }

    /**
     * The overloads that take a Context wrap it in LogoutInteractorWithTmLoginApi; all of them
     * reach the client's logout and do nothing while no client is set.
     */
    fun logout(context: Context) {
        logout(LogoutInteractorWithTmLoginApi(context), null)
    }

    @JvmName("logout")
    fun logout(logoutInteractor: LogoutInteractor) {
        ticketsSdkClient?.logout(logoutInteractor, null)
    }

    @JvmName("logout")
    fun logout(logoutInteractor: LogoutInteractor, listener: (() -> Unit)? = null) {
        ticketsSdkClient?.logout(logoutInteractor, listener)
    }

    fun logout(context: Context, listener: (() -> Unit)? = null) {
        logout(LogoutInteractorWithTmLoginApi(context), listener)
    }

    fun getColors(): TicketsColors? {
        return ticketsSdkClient?.colors
    }

    fun setTicketsSdkClient(client: TicketsSDKClient) {
        this.ticketsSdkClient = client
    }

    /**
     * Set to true by each jumpToOrderOrEvent call and read once through needInvalidateCache.
     */
    private var cacheInvalidated: AtomicBoolean = AtomicBoolean(false)

    fun getEventsFragment(context: Context): Fragment? {
        return ticketsSdkClient?.getEventsFragment(context)
    }

    fun getEventsFragmentByMemberId(context: Context, memberId: String): Fragment? {
        return ticketsSdkClient?.getEventsFragmentByMemberId(context, memberId)
    }

    fun needInvalidateCache(): Boolean {
        // The compare-and-set reads and clears in one atomic step, so after one jump the first
        // call returns true and a second call returns false until another jump sets it again.
        return (cacheInvalidated.compareAndSet(true, false))
    }

    fun presentOrderUpgrade(context: Context, forClientID: String?) {
        //start webview with order upgrade page
        val orderUpgrade = OrderUpgrade()
        orderUpgrade.openOrderUpgradeWebView(context, forClientID)
    }

    /**
     * Matches by substring of the full class name, so if several child fragments match, the last
     * one in the list wins.
     */
    private fun findChildFragmentByClassName(fragment: Fragment?, className: String): Fragment? {
        var result: Fragment? = null
        try {
            fragment?.getChildFragmentManager()?.getFragments()?.forEach {
                if (it::class.java.name.contains(className)) {
                    result = it
                }
            }
        } catch (e: Exception) {
            // A failure here leaves result at whatever was matched before the exception, which is
            // null if nothing was matched.
            Log.e(TAG, "Fragment may be not attached")
        }
        return result
    }

    var canShowHelp: Boolean = false

    /**
     * The constant's name is sent as the JUMPTOEVENT_action_type string extra, so renaming a
     * constant changes what the receiving activity reads.
     */
    enum class ActionType {
        view, sell, transfer
    }

    /**
     * Sent by name as JUMPTOEVENT_id_type; any is the default when the caller gives no type.
     */
    enum class EventIdType {
        event, order, any
    }

    fun jumpToOrderOrEvent(context: Context, eventId: String) {
        jumpToOrderOrEvent(context, eventId, EventIdType.any)
    }

    fun jumpToOrderOrEvent(context: Context, eventId: String, eventIdType: EventIdType) {
        // A missing events fragment is only logged; the activity launch below still happens.
        if (getEventsFragment(context) == null) {
            Log.i(TAG, "jumpToOrder but SDK is not started! It could be that JTO from Experience flow.")
        }
        Log.d(TAG, "jumpToOrder launched");
        // Set before launching so the next needInvalidateCache call reports true.
        cacheInvalidated.set(true)

        val resBundle = getEventsFragment(context)
        val fragment = findChildFragmentByClassName(resBundle, TmxEventListView::class.java.name)
        // Refreshes the list already on screen with false so it shows current data when the user
        // comes back from the launched activity.
        if (fragment != null && fragment is TmxEventListView) {
            Log.d(TAG, "EventListView is not found, launching in background to have the way to return")
            fragment.refreshEventList(false)
        }

        val eventTicketActivity = EventTicketsActivityChooser
            .chooseActivity(context, ConfigManager.getInstance(context))

        // SINGLE_TOP with CLEAR_TOP reuses an existing instance of the target activity and removes
        // activities above it instead of stacking a new copy.
        val intent = eventTicketActivity
                .setAction("android.intent.action.VIEW_EVENT")
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("JUMPTOEVENT_search_string", eventId)
                .putExtra("JUMPTOEVENT_id_type", eventIdType.name)

        // Android needs FLAG_ACTIVITY_NEW_TASK when startActivity is called from a context that is
        // not an Activity, such as the application context.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /**
     * Same flow as the overload above, but eventId may be null, the id type is always any, and the
     * action type is added as an extra.
     */
    fun jumpToOrderOrEvent(context: Context, eventId: String?, actionType: ActionType) {
        if (getEventsFragment(context) == null) {
            Log.i(TAG, "jumpToOrder but SDK is not started! It could be that JTO from Experience flow.")
        }
        Log.d(TAG, "jumpToOrder launched");
        cacheInvalidated.set(true)

        val resBundle = getEventsFragment(context)
        val fragment = findChildFragmentByClassName(resBundle, TmxEventListView::class.java.name)
        if (fragment != null && fragment is TmxEventListView) {
            Log.d(TAG, "EventListView is not found, launching in background to have the way to return")
            fragment.refreshEventList(false)
        }

        val eventTicketActivity = EventTicketsActivityChooser
            .chooseActivity(context, ConfigManager.getInstance(context))

        val intent = eventTicketActivity
                .setAction("android.intent.action.VIEW_EVENT")
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("JUMPTOEVENT_search_string", eventId)
                .putExtra("JUMPTOEVENT_id_type", EventIdType.any.name)
                .putExtra("JUMPTOEVENT_action_type", actionType.name)

        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /**
     * Passed whole to TmxGlobalConstants.setWebEnvironment, separately from SDKEnvironment.
     */
    enum class WebEnvironment {
        Production,
        Staging,
        Preprod,
        QA,
        Alpha,
        Beta,
        AppDemo
    }

    enum class SDKEnvironment{
        Production,
        Staging,
        Preprod,
        QA,
        TEST
    }

    /**
     * US is the fallback whenever the caller passes no host.
     */
    enum class HostEnvironment {
        US,
        UK
    }

    fun setEnvironment(context: Context, env: SDKEnvironment?) {
        // Unlike the three-argument overload, this one leaves ConfigManager's hostEnvironment
        // unchanged and only passes US to TmxGlobalConstants.
        TmxGlobalConstants.setEnvironment(env, HostEnvironment.US, context)
    }

    fun setEnvironment(context: Context, env: SDKEnvironment?, hostEnvironment: HostEnvironment?) {
        // A null host becomes US in both ConfigManager and TmxGlobalConstants, so the two always
        // store the same host.
        ConfigManager.getInstance(context).hostEnvironment = hostEnvironment ?: HostEnvironment.US
        TmxGlobalConstants.setEnvironment(env, hostEnvironment ?: HostEnvironment.US, context)
    }

    /**
     * Forwards unchanged; the name's spelling is part of the public API that callers use.
     */
    fun setWebEnvronment(webEnv: WebEnvironment) {
        TmxGlobalConstants.setWebEnvironment(webEnv)
    }
}
