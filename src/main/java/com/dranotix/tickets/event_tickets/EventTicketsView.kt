/*
 * Shows the tickets of one event and the Google Wallet flows around them. The event comes from a
 * "selected_event" extra, or, for a VIEW_EVENT intent, from a case-insensitive id search over the
 * cached event list and then over network event-list responses, which are retried with a shrinking
 * delay. Once eventInfo is known, setupTicketsView builds a TicketsContainerViewModel, fetches
 * tickets and observes the result. The result swaps the content frame between loading, error and
 * pager fragments, and each outcome is reported through JumpToOrderEventDelegate. Wallet links are
 * opened directly, after the Google binding returns "OK", or when a watched package is installed.
 * Receivers and the login listener are registered and released in paired lifecycle callbacks.
 */
package com.dranotix.tickets.event_tickets

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.edit
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.appbar.MaterialToolbar
import com.dranotix.tickets.R
import com.dranotix.tickets.SDKState
import com.dranotix.tickets.TmxConstants
import com.dranotix.tickets.base.TmxBaseActivity
import com.dranotix.tickets.common.TmxNotificationInfoView
import com.dranotix.tickets.common.TmxNotificationInfoView.AfterAction
import com.dranotix.tickets.common.TmxNotificationInfoView.NotificationInfoState
import com.dranotix.tickets.common.getActivity
import com.dranotix.tickets.customui.TmxSnackbar
import com.dranotix.tickets.datastore.TmxListDataStorage
import com.dranotix.tickets.entry.PresenceEntry
import com.dranotix.tickets.eventanalytic.TmxProxyAnalyticsApi
import com.dranotix.tickets.eventlist.TmxEventListModel.EventInfo
import com.dranotix.tickets.eventlist.TmxEventListRepoImpl
import com.dranotix.tickets.eventlist.TmxEventListResponseBody
import com.dranotix.tickets.eventlist.TmxEventListResponseBody.TmEvent
import com.dranotix.tickets.login.ConfigManager
import com.dranotix.tickets.login.PresenceLoginListener
import com.dranotix.tickets.login.SimpleLoginListener
import com.dranotix.tickets.login.TMLoginApi
import com.dranotix.tickets.login.TmxLoginNotifier
import com.dranotix.tickets.login.TmxSessionExpiredAlert
import com.dranotix.tickets.login.TokenManager
import com.dranotix.tickets.login.UserInfoManager
import com.dranotix.tickets.network.TmxNetworkRequestListener
import com.dranotix.tickets.network.TmxNetworkRequestQueue
import com.dranotix.tickets.network.retrofit.SessionInterceptor
import com.dranotix.tickets.safetix.GoogleBindingModel
import com.dranotix.tickets.safetix.GoogleBindingRepository
import com.dranotix.tickets.safetix.GoogleBindingService
import com.dranotix.tickets.safetix.GoogleSignInClient
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton
import com.dranotix.tickets.util.Either
import com.dranotix.tickets.util.GameDayHelper
import com.dranotix.tickets.util.Log
import com.dranotix.tickets.util.PresenceSdkFileUtils
import com.dranotix.tickets.util.persistEventId
import com.dranotix.tickets.util.persistTicketId
import kotlinx.coroutines.runBlocking
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The network listener methods onResponse and onError receive the event-list request that
 * fetchEventList starts with this activity as listener. The pager, wallet and
 * EventTicketsInterface callbacks mostly reload tickets or open wallet links.
 */
class EventTicketsView : TmxBaseActivity(), TmxTicketsPagerView.RequestTickets,
    TmxSingleTicketView.AndroidPayCallback,
    TmxSingleTicketView.GoogleWalletCallback, EventTicketsInterface, TmxNetworkRequestListener {

    companion object {
        val TAG: String = EventTicketsView.javaClass.name

        /**
         * Bound for retryCount: onResponse and onError keep retrying while retryCount <= 3. A
         * lookup that never matches therefore sends four event-list requests (counts 1, 2, 3, 4)
         * before it gives up with NOT_FOUND or NETWORK_ERROR.
         */
        const val MAX_NUMBER_OF_RETRYS = 3

        /**
         * Held in the companion, so it is shared by every instance; onResume sets it and onPause
         * clears it.
         */
        var isTicketsShown: Boolean = false

        /**
         * Matched in onActivityResult to move the pager to the ticket chosen on the barcode
         * screen.
         */
        const val REQUEST_VIEW_BARCODES = 2001

        const val MAX_NUMBER_OF_SUCCESS_RETRYS = 3

    }

    private lateinit var sharedPreferences: SharedPreferences
    private lateinit var addToPhoneBanner: FanBannerView
    private var googleSignInClient = GoogleSignInClient()
    private lateinit var googleBindingModel: GoogleBindingModel
    /**
     * Set from intent extras, the cached list or an event-list response. setupTicketsView and
     * fetchTickets do nothing while it is null, so the loading view stays up.
     */
    private var eventInfo: EventInfo? = null
    private var snackbar: TmxSnackbar? = null
    private var containerViewModel: TicketsContainerViewModel? = null
    /**
     * Compared case-insensitively with event and order ids, and later passed to createWalletIntent
     * as the analytics id in handleWalletOk.
     */
    private var searchString: String? = null
    private var eventIdType: TicketsSDKSingleton.EventIdType? = null
    /**
     * Incremented on every fetchEventList call, including refetches after a cancelled wallet flow,
     * and never reset, so the retry bound covers the whole activity lifetime.
     */
    private var retryCount = 0
    private var ticketsPagerView: TmxTicketsPagerView? = null
    /**
     * savedTicket and walletUrl are written by onSaveToPhoneTapped so that packageReceiver can
     * reopen the same wallet link after the package is installed.
     */
    private var savedTicket: TmxEventTicketsResponseBody.EventTicket? = null
    private var walletUrl: String? = null

    /**
     * Lazy, because the view exists only after setContentView in onCreate; reading it earlier
     * would find no view.
     */
    private val toolbarLazy: Lazy<MaterialToolbar> =
        lazy { findViewById(R.id.tickets_tb_event_tickets) }


    /**
     * Runs delayed event-list retries on the main thread; onDestroy empties its queue so that no
     * retry fires after the screen is gone.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Registered in onStart and unregistered in onStop through LocalBroadcastManager, so failure
     * dialogs appear only while the screen is visible.
     */
    private val failureReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            showFailureDialog(intent)
        }
    }
    /**
     * Registered in onCreate and unregistered in onDestroy. It reacts to package installs and
     * reuses the walletUrl kept by onSaveToPhoneTapped.
     */
    private val packageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            val action: String? = intent?.action
            val data: Uri? = intent?.data
            if (action == null || data == null) {
                return
            }
            // Only this one package counts: the data URI must equal "package:" followed by that
            // exact name.
            if (action == Intent.ACTION_PACKAGE_ADDED && data == Uri.parse("package:com.google.android.apps.nbu.paisa.user")) {
                if (!walletUrl.isNullOrEmpty()) {
                    val intent = createWalletIntent(savedTicket?.eventId, walletUrl)
                    intent?.run { startActivity(this) }
                } else {
                    Toast.makeText(
                        applicationContext,
                        "Google Wallet error",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }

            }
        }
    }
    /**
     * Registered with TmxLoginNotifier between onStart and onStop.
     */
    private val loginListener: PresenceLoginListener = object : SimpleLoginListener() {
        override fun onLoginSuccessful(backendName: TMLoginApi.BackendName, accessToken: String) {
            val previousBackendName =
                TMLoginApi.getInstance(this@EventTicketsView).mReloginPreviousBackend
            // A re-login that ends with another user (or one without an email) closes this screen
            if (previousBackendName != null) {
                val loginApi = TMLoginApi.getInstance(this@EventTicketsView)
                val previousUserInfo = UserInfoManager.getInstance(this@EventTicketsView)
                    .getMemberInfoFromStorage(previousBackendName)
                val previousMemberEmail = previousUserInfo?.email
                // Example: the stored email for the previous backend is a@x and the re-login user
                // is b@x, so the screen closes. A null stored email closes it as well.
                if (previousMemberEmail == null || previousMemberEmail != loginApi.mReloginPreviousUser) {
                    finish()
                }
            }
        }

        // Only a cancelled re-login, one with a previous backend recorded, closes the screen;
        // other cancellations leave it open.
        override fun onLoginCancelled(backendName: TMLoginApi.BackendName) {
            val loginApi = TMLoginApi.getInstance(this@EventTicketsView)
            if (loginApi.mReloginPreviousBackend != null)
                finish()
        }

        override fun onMemberUpdated(
            backendName: TMLoginApi.BackendName,
            member: UserInfoManager.MemberInfo?
        ) {
        }
    }

    /**
     * Registered as a field initializer, so it exists before the activity starts, as the Activity
     * Result API requires.
     */
    private val walletLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        handleWalletResult(result)
    }

    private fun handleWalletResult(result: ActivityResult) {
        // A cancelled wallet flow refetches the event list. This also raises retryCount, and the
        // reply goes through onResponse, which rebuilds the tickets view when an event matches
        // searchString.
        if (result.resultCode == RESULT_CANCELED) {
            fetchEventList()
        }
    }

    /**
     * Sends the event as a local broadcast with action "com.dranotix.presencesdk.eventupdate". A
     * null event sends nothing.
     */
    internal fun broadcastEventUpdate(eventInfo: EventInfo?) {
        if (eventInfo == null) {
            return
        }
        val updateIntent = Intent()
        updateIntent.action = "com.dranotix.presencesdk.eventupdate"
        updateIntent.putExtra("selected_event", eventInfo)
        LocalBroadcastManager.getInstance(this)
            .sendBroadcast(updateIntent)
    }

    /**
     * True when any of the four event ids equals searchString, ignoring case. Example: "ABC12"
     * matches an archtics id "abc12".
     */
    private fun matchesEventId(eventItem: TmEvent): Boolean {
        return eventItem.mHostEventId.equals(searchString, ignoreCase = true) ||
            eventItem.mArchticsEventId.equals(searchString, ignoreCase = true) ||
            eventItem.tapEventId.equals(searchString, ignoreCase = true) ||
            eventItem.mArchticsEventCode.equals(searchString, ignoreCase = true)
    }

    /**
     * Takes one of three paths by intent action: the ACTION_VIEW sign-in return, the VIEW_EVENT id
     * lookup, or the plain "selected_event" extra.
     */
    private fun handleIncomingIntent() {
        val action: String? = intent?.action
        val data: Uri? = intent?.data
        if (action != null && action.equals(Intent.ACTION_VIEW, ignoreCase = true)) {
            // The ticket id observer is attached before the token is handed on, so the wallet URL
            // step can follow the binding.
            observeTicketId()
            data?.let {
                val path = data.path
                // A success path without a "token" query parameter does nothing. A path containing
                // neither "success" nor "failure" shows "Unexpected Error".
                if (!path.isNullOrEmpty() && path.contains("success")) {
                    data.getQueryParameter("token")?.let { completeGoogleBinding(it) }
                } else if (!path.isNullOrEmpty() && path.contains("failure")) {
                    Toast.makeText(
                        this, "There was an error retrieving google id token",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    Toast.makeText(
                        this, "Unexpected Error",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        } else if (action != null && action.equals("android.intent.action.VIEW_EVENT", ignoreCase = true)) {

            searchString = intent.getStringExtra("JUMPTOEVENT_search_string")
            val idType = intent.getStringExtra("JUMPTOEVENT_id_type")
            eventIdType = if (idType.isNullOrBlank()) {
                null
            } else {
                // Enum valueOf throws IllegalArgumentException for a name that is not an
                // EventIdType constant. A blank or missing type leaves eventIdType null, and with
                // a null type both lookups return null.
                TicketsSDKSingleton.EventIdType.valueOf(idType)
            }
            if (searchString.isNullOrBlank()) {
                // An empty search id is reported, but eventInfo stays null, so no tickets are
                // loaded.
                JumpToOrderEventDelegate.handler.sendResponseMessage(
                    JumpToOrderOrEventResult(
                        JumpToOrderOrEventResultType.EMPTY_ID,
                        "Event/Order id is empty"
                    )
                )
            } else {
                // The cached list is tried first; the network list is fetched only when the cache
                // has no match.
                eventInfo = loadEventFromLocalFile()
                if (eventInfo == null)
                    fetchEventList()
            }
        } else {
            val extras = intent.extras
            if (extras != null) {
                // Any other action uses the parcelable event from the extras directly, and its id
                // is persisted.
                eventInfo = extras
                    .getParcelable("selected_event")
                persistEventId(eventInfo)
            }
        }
    }
    /**
     * True when any host order has an order, legacy or display id equal to searchString, ignoring
     * case. A null or empty order list gives false.
     */
    private fun matchesOrderId(eventItem: TmEvent): Boolean {
        val hostOrders = eventItem.hostOrders
        return if (hostOrders != null && !hostOrders.isEmpty()) {
            for (order in hostOrders) {
                if (order.mOrderId.equals(searchString, ignoreCase = true) ||
                    order.mLegacyOrderId.equals(searchString, ignoreCase = true) ||
                    order.mDisplayOrderId.equals(searchString, ignoreCase = true)
                ) {
                    return true
                }
            }
            false
        } else {
            false
        }
    }

    /**
     * Valid only after setupTicketsView has run with a non-null eventInfo, because
     * addToPhoneBanner is lateinit and assigned there.
     */
    override val isAddToPhoneBannerDisplayed: Boolean
        get() = addToPhoneBanner.isShowing

    internal fun showSaveToPhoneBanner(
        text: String,
        tickets: List<TmxEventTicketsResponseBody.EventTicket>?
    ) {
        // No banner is shown while a snackbar is already showing.
        if (snackbar != null && snackbar!!.isShown) {
            return
        }
        var display = false
        // Only the first ticket's delivery field decides whether the banner is shown.
        if (!tickets.isNullOrEmpty()) {
            val ticket = tickets.first()
            if (ticket.delivery != null) {
                val dateDisplayed = sharedPreferences.getLong(
                    "addToPhoneBannerDisplayedDate",
                    0L
                )
                // Throttles the banner to one showing per 24 hours. Example: shown at time T, a
                // call at T plus 25 hours passes, while a call at T plus 2 hours does not. A
                // stored 0 means the banner was never shown.
                val isDateElapsed = Date().time > dateDisplayed + TimeUnit.DAYS.toMillis(
                    1
                )
                if (dateDisplayed == 0L || isDateElapsed) {
                    display = true
                }
            }
        }
        if (display) {
            // The time is stored before the banner shows, so the next call within a day skips it.
            sharedPreferences.edit {
                putLong("addToPhoneBannerDisplayedDate", Date().time)
            }
            addToPhoneBanner.show(text, true)
        }
    }

    /**
     * Starts an asynchronous request whose result arrives in onResponse or onError. The counter is
     * raised right after the request is sent, and those callbacks check it.
     */
    private fun fetchEventList() {
        val eventListRepo = TmxEventListRepoImpl(
            applicationContext,
            TmxNetworkRequestQueue.getInstance(applicationContext)
        )
        eventListRepo.getEventList(this)
        retryCount += 1
        Log.d(
            TAG, String.format(
                "JTO eventId: %s Number of times refreshing eventlist : %s",
                searchString, retryCount
            )
        )
    }

    /**
     * Does nothing when eventInfo or containerViewModel is null. The result is delivered through
     * the tickets LiveData that observeTickets watches.
     */
    private fun fetchTickets() {
        eventInfo?.let {
            val configurationWrapper = ConfigManager.getInstance(this)
            // In the UK and MX configurations, mUseTmtt is forced to true on the shared eventInfo
            // before the fetch; otherwise it is left unchanged.
            when {
                configurationWrapper.isUKEnvironment() -> {
                    it.mUseTmtt = true
                }

                configurationWrapper.isMx() -> {
                    it.mUseTmtt = true
                }

                else -> {}
            }

            // NFC support is checked on every fetch, not cached.
            containerViewModel?.fetchTickets(
                eventInfo!!,
                PresenceEntry.shared.isNfcSupported(this)
            )
        }
    }

    /**
     * Searches the last event list saved to disk. It returns null when no type is set, when no
     * file data exists, or when nothing matches.
     */
    private fun loadEventFromLocalFile(): EventInfo? {
        val tmxDataStorage = TmxListDataStorage<TmxEventListResponseBody.TmEvent>(
            applicationContext,
            TmxEventListResponseBody.TmEvent::class.java
        )
        val items = tmxDataStorage.getLatestKnownDataFromLocalFile(
            TmxConstants.Events.EVENTLIST_SER_FILENAME
        )
        if (eventIdType == null || items == null) {
            return null
        }
        // The event type matches only event ids, the order type only order ids, and any other type
        // either. find returns the first match in list order.
        val item = when (eventIdType) {
            TicketsSDKSingleton.EventIdType.event -> items.find { matchesEventId(it) }
            TicketsSDKSingleton.EventIdType.order -> items.find { matchesOrderId(it) }
            else -> items.find {
                matchesEventId(it) || matchesOrderId(it)
            }
        }
        return item?.let { EventInfo(it) }
    }

    /**
     * Runs when a ticket id arrives after Google binding. It restores the search id saved in the
     * activity's preferences, defaulting to "", so handleWalletOk has an id for analytics. It
     * returns early if getActivity yields null.
     */
    private fun restoreEventIdFromPreferences() {
        val preferences = getActivity()?.getPreferences(
            MODE_PRIVATE
        ) ?: return
        searchString = preferences.getString(
            "JUMPTOEVENT_search_string",
            ""
        )
        eventIdType =
            TicketsSDKSingleton.EventIdType.any // the stored id is matched against both events and orders
    }

    /**
     * Collects the HOST and ARCHTICS tokens, the member id and both stored emails for the Retrofit
     * session. A missing email becomes "".
     */
    private fun buildSessionData(): SessionInterceptor.Data {
        val tokenManager = TokenManager.getInstance(this)
        val userInfoManager = UserInfoManager.getInstance(this)
        val hostToken = tokenManager.getAccessToken(TMLoginApi.BackendName.HOST)
        val archticsToken = tokenManager.getAccessToken(TMLoginApi.BackendName.ARCHTICS)
        val memberId = userInfoManager.memberId
        val hostEmail =
            userInfoManager.getMemberInfoFromStorage(TMLoginApi.BackendName.HOST)?.email ?: ""
        val archticsEmail =
            userInfoManager.getMemberInfoFromStorage(TMLoginApi.BackendName.ARCHTICS)?.email ?: ""
        return SessionInterceptor.Data(
            hostToken,
            archticsToken,
            memberId,
            hostEmail,
            archticsEmail
        )
    }

    /**
     * Wires the event's description, a session-bound Retrofit, a ticket file store and its
     * temp-file deleter into a TicketsFetcher and then into the view model. The view model built
     * here is only handed to the factory; ViewModelProvider decides which instance
     * setupTicketsView gets.
     */
    private fun createTicketsViewModelFactory(eventInfo: EventInfo): TicketsContainerViewModel.Factory {
        val sessionData = buildSessionData()
        val configurationWrapper = ConfigManager.getInstance(this)
        val eventDescription =
            EventTicketFactory(this, eventInfo).buildEventDescription()
        val retrofit = configurationWrapper.getConfigurationWrapper()
            .getRetrofit(this, sessionData)
        val fileManager = TmxListDataStorage<TmxEventTicketsResponseBody.EventTicket>(
            this,
            TmxEventTicketsResponseBody.EventTicket::class.java
        )
        val fileDeleter = TicketsTempFileDeleter(fileManager)
        val fetcherFactory = TicketsFetcher.Factory(configurationWrapper)
        val ticketsFetcher = fetcherFactory.create(
            eventInfo,
            retrofit,
            this,
            eventDescription
        )
        return TicketsContainerViewModel.Factory(
            TicketsContainerViewModel(
                ticketsFetcher,
                fileDeleter
            )
        )
    }

    /**
     * Builds the Google binding model on a Retrofit service that carries the same session data as
     * the tickets fetcher.
     */
    private fun createGoogleBindingFactory(): GoogleBindingModel.Factory {
        val sessionData = buildSessionData()
        val configurationWrapper = ConfigManager.getInstance(this)
        val service = configurationWrapper.getConfigurationWrapper()
            .getRetrofit(this, sessionData)
            .create(GoogleBindingService::class.java)
        return GoogleBindingModel.Factory(
            GoogleBindingModel(
                GoogleBindingRepository(service)
            )
        )
    }

    /**
     * Returns null when the JSON does not parse, when no id type is set, when there is no event
     * list, or when nothing matches. Matching follows loadEventFromLocalFile.
     */
    private fun parseEventInfoFromResponse(response: String): EventInfo? {
        val respObj = TmxEventListResponseBody.fromJson(response)
            ?: return null
        val events = respObj.events
        if (eventIdType == null || events == null) {
            return null
        }
        val item = when (eventIdType) {
            TicketsSDKSingleton.EventIdType.event -> events.find { matchesEventId(it) }
            TicketsSDKSingleton.EventIdType.order -> events.find { matchesOrderId(it) }
            else -> events.find { matchesEventId(it) || matchesOrderId(it) }
        }
        return item?.let { EventInfo(it) }
    }

    /**
     * Called from onCreate and again from onResponse after a network lookup.
     */
    private fun setupTicketsView() {
        eventInfo?.let {
            val factory = createTicketsViewModelFactory(it)
            containerViewModel =
                ViewModelProvider(this, factory).get(
                    TicketsContainerViewModel::class.java
                )
            // Assigned before the fetch starts, because a successful result calls
            // showSaveToPhoneBanner, which uses it.
            addToPhoneBanner =
                FanBannerView(findViewById<CoordinatorLayout>(R.id.tickets_cl_activity_tickets_root))
            fetchTickets()
            observeTickets()
        }
    }

    private fun completeGoogleBinding(googleToken: String) {
        googleBindingModel.completeGoogleBinding(googleToken)
    }

    private fun unregisterFailureReceiver() {
        LocalBroadcastManager.getInstance(applicationContext)
            .unregisterReceiver(failureReceiver)
    }

    /**
     * Estimates the keyboard height as the root layout height, minus the visible window frame,
     * minus the status bar. Example: a 2000 px root, a 1200 px visible frame and an 80 px status
     * bar give 720.
     */
    public override fun calcSoftKeyboardSize(): Int {
        val r = Rect()
        val decorView = window.decorView
        decorView.getWindowVisibleDisplayFrame(r)
        val screenHeight =
            r.bottom - r.top
        val rootLayout = findViewById<CoordinatorLayout>(R.id.tickets_cl_activity_tickets_root)
        val rootLayoutHeight = rootLayout.height
        var result = 0
        // If the status_bar_height dimension is not found, the id is 0 and no status bar height is
        // subtracted.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId)
        }
        return rootLayoutHeight - screenHeight - result
    }

    /**
     * Replaces the content frame with a generic error fragment whose retry goes back to loading
     * and refetching.
     */
    private fun showErrorView() {
        val notificationInfoView = TmxNotificationInfoView.newInstance(
            Bundle().apply {
                putString("error_type_key", "tickets_list_error")
                putSerializable(
                    "notification_info_state_key",
                    NotificationInfoState.GENERIC_ERROR
                )
            }
        )
        notificationInfoView.setRetryCallback { state -> handleRetryClick(state) }

        // commitAllowingStateLoss keeps a transaction that arrives after onSaveInstanceState, such
        // as a late async result, from throwing.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.tickets_fl_ticket_content, notificationInfoView,
                "ErrorView"
            )
            .commitAllowingStateLoss()
    }

    /**
     * Stores the URL synchronously. handleWalletOk later builds its intent from this value once
     * the binding response arrives.
     */
    private fun fetchAndroidWalletUrl(ticketId: String) {
        walletUrl = googleBindingModel.getAndroidWalletUrl(applicationContext, ticketId)
    }

    /**
     * The three ticket lists are written to fixed files, and the bundle carries only the file
     * names, keeping large lists out of the fragment arguments.
     */
    internal fun showTicketsPager(
        eventInfo: EventInfo?,
        ticketInfoList: List<TmxEventTicketsResponseBody.EventTicket>?,
        resellableTickets: List<TmxEventTicketsResponseBody.EventTicket>?,
        transferrableTickets: List<TmxEventTicketsResponseBody.EventTicket>?,
        ticketToSelect: TmxEventTicketsResponseBody.EventTicket?
    ) {
        val bundle = Bundle().apply {
            putParcelable(
                "selected_event",
                eventInfo
            )
            putString(
                "event_tickets",
                "presence_sdk_tickets_for_barcode_view.ser"
            )
            putString(
                "resellable_tickets",
                "presence_sdk_tickets_store_for_resell_flow.ser"
            )
            putString(
                "transferrable_tickets",
                "presence_sdk_tickets_store_for_send_flow.ser"
            )
        }

        PresenceSdkFileUtils.storeTicketList(
            applicationContext,
            ticketInfoList, "presence_sdk_tickets_for_barcode_view.ser"
        )
        PresenceSdkFileUtils.storeTicketList(
            applicationContext,
            resellableTickets, "presence_sdk_tickets_store_for_resell_flow.ser"
        )
        PresenceSdkFileUtils.storeTicketList(
            applicationContext,
            transferrableTickets, "presence_sdk_tickets_store_for_send_flow.ser"
        )

        // Defaults to the view action when the launch intent has none.
        var actionType =
            intent.getStringExtra("JUMPTOEVENT_action_type")
        if (actionType == null) {
            actionType = TicketsSDKSingleton.ActionType.view.name
        }
        bundle.putString(
            "JUMPTOEVENT_action_type",
            actionType
        )
        if (ticketToSelect != null) {
            bundle.putSerializable(
                "ticket_to_select",
                ticketToSelect
            )
        }

        // These flags come from the launch intent's own "selected_event" extra, not from the
        // eventInfo argument, so a VIEW_EVENT launch without that extra sets none of them.
        intent?.extras?.let { extras ->
            extras.getParcelable<EventInfo>("selected_event")?.let { eventInfo ->
                bundle.putBoolean("is_series_child", eventInfo.isSeriesChild)
                bundle.putBoolean("transfer_enabled", eventInfo.canBeTransfered)
                bundle.putBoolean("resale_enabled", eventInfo.canBeSold)
            }
        }
        ticketsPagerView = TmxTicketsPagerView.newInstance(bundle)

        ticketsPagerView?.let {
            supportFragmentManager.beginTransaction()
                .replace(R.id.tickets_fl_ticket_content, it, "TicketView")
                .commitAllowingStateLoss()
        }

    }

    /**
     * Acts only on an "OK" response, ignoring case. The wallet opens through walletLauncher, so a
     * cancellation refetches the event list. A null walletUrl shows the error toast instead.
     */
    private fun handleWalletOk(hasAccess: String?) {
        if (hasAccess.equals("OK", true)) {
            val intent = createWalletIntent(searchString, walletUrl)
            intent?.run { walletLauncher.launch(this) }
                ?: Toast.makeText(
                    applicationContext,
                    "Google Wallet error",
                    Toast.LENGTH_SHORT
                )
                    .show()
        }
    }

    /**
     * The search id is restored before the wallet URL is stored, so both are ready when the
     * binding response is handled.
     */
    private fun handleTicketIdReceived(id: String) {
        restoreEventIdFromPreferences()
        fetchAndroidWalletUrl(id)
    }

    /**
     * The observer is bound to this activity's lifecycle and runs again for each new tickets
     * result.
     */
    private fun observeTickets() {
        containerViewModel?.tickets?.observe(
            this
        ) { result ->
            handleTicketsResult(result)
        }
    }

    private fun registerFailureReceiver() {
        val filter = IntentFilter()
        filter.addAction("TmxEventTicketsView.failureDialogBroadcast")
        LocalBroadcastManager.getInstance(applicationContext)
            .registerReceiver(failureReceiver, filter)
    }

    private fun registerPackageReceiver() {
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_PACKAGE_ADDED)
        // Package broadcasts carry a "package:" data URI, and a filter without a data scheme would
        // not match them.
        filter.addDataScheme("package")
        registerReceiver(packageReceiver, filter)
    }

    /**
     * The delay shrinks as retries add up: (3 - retryCount) × 5 s. After the first fetch it is 10
     * s, after the second 5 s, and after the third 0 s.
     */
    private fun retryEventListLater() {
        handler.postDelayed(
            {
                handleRetryFetch()
            },
            TimeUnit.SECONDS.toMillis((MAX_NUMBER_OF_RETRYS - retryCount).toLong()) * 5
        )
    }

    private fun handleRetryFetch() {
        fetchEventList()
    }

    /**
     * The error state is ignored; a retry always reloads tickets. NONE is returned to the error
     * view as its after-action.
     */
    private fun handleRetryClick(state: NotificationInfoState?): AfterAction {
        showLoadingView()
        fetchTickets()
        return AfterAction.NONE
    }

    /**
     * Returns null, with no analytics, when the URL is null. When an event id is given, the wallet
     * event is tracked before the intent is built.
     */
    private fun createWalletIntent(eventId: String?, url: String?): Intent? {
        if (url == null)
            return null
        eventId?.let {
            TmxProxyAnalyticsApi.getInstance(this).trackWallet(it)
        }
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        return intent
    }

    /**
     * Missing extras fall back to HOST and Unknown; an unrecognised name makes valueOf throw.
     */
    private fun showFailureDialog(intent: Intent) {
        val backendNameString = intent.getStringExtra("FailureDialogParamBACKEND")
        val sdkStateString = intent.getStringExtra("FailureDialogParamSTATE")
        val backendName =
            TMLoginApi.BackendName.valueOf(backendNameString ?: TMLoginApi.BackendName.HOST.name)
        val sdkState = SDKState.valueOf(sdkStateString ?: SDKState.Unknown.name)
        TmxSessionExpiredAlert.showFailureAlertDialog(this, backendName, sdkState)
    }

    private fun showLoadingView() {
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.tickets_fl_ticket_content, TmxTicketsLoadingView.newInstance(),
                "LoadingView"
            )
            .commitAllowingStateLoss()
    }

    public override fun refreshTicketsView() {
        showLoadingView()
        fetchTickets()
    }

    /**
     * The ticket and URL are kept so packageReceiver can reopen the link once the watched package
     * is installed.
     */
    override fun onSaveToPhoneTapped(
        eventTicket: TmxEventTicketsResponseBody.EventTicket?,
        url: String?
    ) {
        savedTicket = eventTicket
        walletUrl = url
        val intent = createWalletIntent(eventTicket?.eventId, url)
        intent?.run { startActivity(this) }
            ?: Toast.makeText(
                applicationContext,
                "Google Wallet error",
                Toast.LENGTH_SHORT
            ).show()
    }


    /**
     * A per-screen preferences file that holds only the banner timestamp.
     */
    private fun initSharedPreferences() {
        sharedPreferences = getSharedPreferences(
            "EventTicketsView",
            MODE_PRIVATE
        )
    }

    private fun observeGoogleBindingResponse() {
        googleBindingModel.response.observe(this) { hasAccess: String? -> handleWalletOk(hasAccess) }
    }

    private fun observeTicketId() {
        TicketGoogleBinding.handler.getTicketId().observe(
            this
        ) { id: String -> handleTicketIdReceived(id) }
    }

    /**
     * The first callback handles the String side and the second the Response. Either way,
     * JumpToOrderEventDelegate gets a result message.
     */
    private fun handleTicketsResult(result: Either<String, TicketsFetcher.Response>) {
        result.wrap(
            { _ ->
                showErrorView()
                JumpToOrderEventDelegate.handler.sendResponseMessage(
                    JumpToOrderOrEventResult(
                        JumpToOrderOrEventResultType.NETWORK_ERROR,
                        "Something went wrong."
                    )
                )
            },
            { response ->
                val tickets = response.ticketInfoList
                showTicketsPager(
                    response.eventInfo,
                    tickets,
                    response.resealableTickets,
                    response.transferableTickets,
                    response.ticketToSelect
                )
                // The banner decision uses the main ticket list only.
                showSaveToPhoneBanner(
                    getString(R.string.tickets_save_to_phone_banner_message),
                    tickets
                )
                broadcastEventUpdate(response.eventInfo)
                JumpToOrderEventDelegate.handler.sendResponseMessage(
                    JumpToOrderOrEventResult(
                        JumpToOrderOrEventResultType.SUCCESS,
                        "Completed"
                    )
                )
            }
        )
    }

    override fun getToolbar(): MaterialToolbar = toolbarLazy.value

    /**
     * The order matters: the binding model and the preferences must exist before the intent
     * handling and observers that use them, and the loading view covers the frame until a result
     * replaces it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout is set before super.onCreate, so views looked up during the base setup or by
        // the lazy toolbar exist.
        setContentView(R.layout.tickets_activity_event_tickets)
        super.onCreate(savedInstanceState)
        val googleBindingModelFactory = createGoogleBindingFactory()
        googleBindingModel = ViewModelProvider(
            this,
            googleBindingModelFactory
        ).get(GoogleBindingModel::class.java)
        registerPackageReceiver()
        initSharedPreferences()
        showLoadingView()
        handleIncomingIntent()
        setupTicketsView()
        observeGoogleBindingResponse()
    }

    /**
     * Undoes the onCreate registration, deletes the view model's temp files and drops pending
     * retry callbacks.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(packageReceiver)
        // Blocks the main thread until the temp-file deletion finishes.
        runBlocking {
            containerViewModel?.deleteTempFiles()
        }
        handler.removeCallbacksAndMessages(null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_VIEW_BARCODES -> {
                if (resultCode == RESULT_OK
                    && ticketsPagerView?.isAdded == true
                ) {
                    // A missing result or extra selects position 0.
                    val selectedTicketPosition = data?.getIntExtra(
                        "ticket_infos", 0
                    ) ?: 0

                    ticketsPagerView?.navigateTo(
                        selectedTicketPosition
                    )
                }
            }
        }
    }

    /**
     * A null response keeps the current eventInfo. A match rebuilds the tickets view; otherwise
     * the lookup is retried until retryCount exceeds 3, and then NOT_FOUND is reported and the
     * screen closes.
     */
    override fun onResponse(response: String?) {
        response?.let {
            eventInfo = parseEventInfoFromResponse(it)
        }
        if (eventInfo != null) {
            setupTicketsView()
        } else if (retryCount <= MAX_NUMBER_OF_RETRYS) {
            retryEventListLater()
        } else {
            Log.e(
                TAG, "Could not find event / order."
            )
            JumpToOrderEventDelegate.handler.sendResponseMessage(
                JumpToOrderOrEventResult(
                    JumpToOrderOrEventResultType.NOT_FOUND, "Could not find event / order."
                )
            )
            finish()
        }
    }

    /**
     * The status code is not examined; every error uses the same retry bound as an unmatched
     * response.
     */
    override fun onError(statusCode: Int, error: String?) {
        if (retryCount <= MAX_NUMBER_OF_RETRYS) {
            retryEventListLater()
        } else {
            Log.e(
                TAG,
                "There is a failure due to an error response from the server in " +
                    "event info inquiry for JTO scenario."
            )
            JumpToOrderEventDelegate.handler.sendResponseMessage(
                JumpToOrderOrEventResult(
                    JumpToOrderOrEventResultType.NETWORK_ERROR,
                    "There is a failure due to an error response from the server in " +
                        "event info inquiry for JTO scenario."
                )
            )
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        isTicketsShown = false
    }

    /**
     * Paired with onStop, so the failure receiver, the login listener and the sign-in client are
     * active only while the screen is visible.
     */
    override fun onStart() {
        super.onStart()
        registerFailureReceiver()
        TmxLoginNotifier.getInstance().registerLoginListener(loginListener)
        googleSignInClient.bind(this)
    }

    override fun onStop() {
        super.onStop()
        unregisterFailureReceiver()
        TmxLoginNotifier.getInstance().unregisterLoginListener(loginListener)
        googleSignInClient.unbind(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The home button closes this screen
            android.R.id.home -> {
                finish()
                // This return leaves the function directly, so the home button always reports the
                // item as handled.
                return true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        isTicketsShown = true
        // Resuming this screen marks any foreground game-day flow as dismissed.
        if (GameDayHelper.isGameDayFlowInForeground()) {
            GameDayHelper.gameDayFlowIsDismissed()
        }
    }

    /**
     * After a transfer or resale action starts, or when the tickets change, the screen shows the
     * loading view and reloads tickets, so every list reflects the server.
     */
    override fun onCancelTransferStarted(transferId: String?) {
        showLoadingView()
        fetchTickets()
    }

    override fun onInitiateTransferStarted(transferTickets: List<TmxEventTicketsResponseBody.EventTicket>?) {
        showLoadingView()
        fetchTickets()
    }

    override fun onCancelPostingStarted(mPostingId: String?) {
        showLoadingView()
        fetchTickets()
    }

    override fun onInitiatePostingStarted(
        resaleTickets: List<TmxEventTicketsResponseBody.EventTicket>?,
        payoutPrice: String?
    ) {
        showLoadingView()
        fetchTickets()
    }

    override fun onTicketsChanged(curPostion: Int, hasLoaded: Boolean) {
        showLoadingView()
        fetchTickets()
    }

    /**
     * The ticket id is persisted before the sign-in tab opens, so it is available after the
     * sign-in returns through ACTION_VIEW.
     */
    override fun launchSignInWithGoogle(androidWalletJwt: String, ticketId: String) {
        persistTicketId(ticketId)
        googleSignInClient.openTab(this)
    }
}
