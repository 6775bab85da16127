/*
 * Hosts the My Tickets screen. It binds a pager of itinerary items, handles the layout and pager
 * actions through the TicketClickListener callbacks, and keeps the tickets view model in step with
 * the ticket login. Two view models work together: TicketsViewModel belongs to this fragment,
 * while SubscriptionViewModel belongs to the activity and drives the loading flag through
 * showResend and its countdown. A back-press callback starts disabled and is switched on when the
 * user goes to manage tickets. The shouldFetch flag, cleared by onRefresh before unlinking, makes
 * the next logout callback skip reopening tickets once.
 */
package com.daltafen.ui.view.fragment

import com.daltafen.ui.utils.showConfirmDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.ui.adapter.TicketsPagerAdapter
import app.databinding.TicketsFragmentBinding
import app.ui.inject.TicketClickListener
import app.util.booleanOrFalse
import app.data3.stringOrEmpty
import app.viewmodel.SubscriptionViewModel
import com.daltafen.ui.view.fragment.base.BaseTicketFragment
import com.daltafen.ui.viewmodel.TicketsViewModel
import com.belravel.nba.warriors.R

/**
 * Model fragment to show all the details of the ticket
 *
 */
class TicketsFragment : BaseTicketFragment(), TicketClickListener {
    private var pager: ViewPager? = null
    private var rootView: View? = null

    /**
     * Scoped to this fragment, so each instance of the fragment gets its own TicketsViewModel.
     */
    private val ticketsViewModel: TicketsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[TicketsViewModel::class.java]
    }

    /**
     * Scoped to the activity, so timerRunning and showResend outlive this fragment.
     */
    private val activityViewModel: SubscriptionViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[SubscriptionViewModel::class.java]
    }

    override fun onSeatMap() {
        analytics.trackButtonClick("seat map")
        gswActivity?.gswNavigator?.openSeatMap(ticketMasterViewModel.isDefaultTeam())
    }

    override fun onManageTickets() {
        analytics.trackButtonClick("manage tickets")
        manageTickets()
        // Once enabled, the next back press runs the handler built in onCreate instead of the
        // default back behaviour.
        backPressedCallback?.isEnabled = true
    }

    override fun openClearApp() {
        startActivity(
            Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("https://clear.app.link/Chase_Center_Attendee")
            }
        )
    }

    override fun onSeatUpgrade() {
        analytics.trackButtonClick("seat upgrade")

        // A null state, null data or null URL all become an empty string here, so the check below
        // covers every missing case.
        val url = ticketsViewModel.ticketsState.value?.data?.ticketUpgradeUrl.stringOrEmpty()
        when {
            url.isEmpty() || url.isBlank() -> {
                gswActivity?.run {
                    // Shown only while the activity is present. The OK button just dismisses the
                    // dialog through the companion helper.
                    requireContext().showConfirmDialog(
                        R.string.account_skip_dialog_header,
                        R.string.tickets_upgrade_my_tickets_not_available_message, R.string.button_ok,
                        positiveListener = ::dismissDialog
                    )
                }
            }

            else -> {
                gswActivity?.gswNavigator?.openWebView("", url to url)
            }
        }
    }

    override fun onRefresh() {
        // Cleared before unlinking so that an onUserLoggedOut arriving while it is false skips
        // openTickets and loadTeamName.
        ticketsViewModel.shouldFetch = false
        ticketsViewModel.unlinkTickets()
    }

    override fun onReportProblem() {
        analytics.trackButtonClick("Arena Feedback/Report a problem")
        gswActivity?.gswNavigator?.openSendFeedback(0)
    }

    override fun onUtilityTrayEvent(eventId: String, gameId: String?, ticketProviderId: String?) {
        analytics.trackButtonClick("Utility tray event")
        // Checked in order: a non-blank provider id wins over a game id, and the event id is the
        // fallback. Each !! runs only after its blank check, which also rules out null.
        when {
            ticketProviderId.orEmpty().isNotBlank() -> {
                // Open Ticketmaster event tickets screen
                gswActivity?.gswNavigator?.openTicketMasterEventTickets(ticketProviderId!!)
            }

            gameId.orEmpty().isNotBlank() -> {
                // Game day
                gswActivity?.gswNavigator?.openUpcomingGameDetails(gameId!!, eventId)
            }

            else -> {
                gswActivity?.gswNavigator?.openEventDetails(eventId)
            }
        }
    }

    override fun onUserLoggedIn() {
        ticketsViewModel.apply {
            // columnCount is 0 when archtics-authenticated, otherwise 4. Because postValue is
            // used, observers get the value later on the main thread, not at once.
            showFooter = gswActivity?.isHostAuthenticated().booleanOrFalse()
            columnCount.postValue(if (gswActivity?.isArchticsAuthenticated().booleanOrFalse()) 0 else 4)
            refreshTickets()
            updateLoginState(true)
        }
    }

    override fun onUserLoggedOut() {
        ticketsViewModel.isLoggedIn.postValue(false)
        if (ticketsViewModel.shouldFetch) {
            openTickets()
            ticketsViewModel.loadTeamName()
        }

        // Reset whether or not tickets were reopened, so only the first logout after onRefresh is
        // skipped.
        ticketsViewModel.shouldFetch = true
    }

    override fun onSettingsChanged() {
        activityViewModel.showResend.postValue(false)
        // Hides the resend state and syncs tickets for the team currently held by
        // ticketMasterViewModel.
        ticketsViewModel.syncTeamTickets(ticketMasterViewModel.getTeam())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Recorded before super.onCreate. If gswActivity is null, nothing is appended.
        gswActivity?.appendClassTrail(TicketsFragment::class.simpleName)
        super.onCreate(savedInstanceState)

        // Tied to this fragment's lifecycle and added disabled, so it only takes effect while the
        // fragment is started and after something enables it.
        backPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(this, false) {
            if (isBackNavigationEnabled()) {
                resetHostActivity()
            }

            ticketsViewModel.updateLoginState(isTicketMasterLoggedIn())
            // Repeats the logged-in refresh from onUserLoggedIn, so backing out of ticket
            // management shows fresh tickets.
            if (isTicketMasterLoggedIn()) {
                ticketsViewModel.apply {
                    showFooter = gswActivity?.isHostAuthenticated().booleanOrFalse()
                    columnCount.postValue(if (gswActivity?.isArchticsAuthenticated().booleanOrFalse()) 0 else 4)
                    refreshTickets()
                }
            }
        }

        // While the activity countdown runs, loading copies the current showResend value;
        // otherwise the screen starts in the loading state. The observer below then keeps loading
        // equal to every later showResend value.
        if (activityViewModel.timerRunning) {
            ticketsViewModel.isLoading.value = activityViewModel.showResend.value
        } else {
            ticketsViewModel.isLoading.value = true
        }

        activityViewModel.showResend.observe(this) {
            ticketsViewModel.isLoading.value = it
        }

        ticketsViewModel.apply {
            start()
            refreshEvent.observe(this@TicketsFragment) {
                activityViewModel.startCountdown()
            }

            unlinkState.observe(this@TicketsFragment) {
                // A successful unlink logs out of the ticket account. The unlinkEvent observer
                // below reopens tickets if the user is no longer logged in, and otherwise only
                // updates the back callback.
                if (it.isSuccess) {
                    logOutFromTicketMaster()
                }
            }

            unlinkEvent.observe(this@TicketsFragment) {
                if (!isTicketMasterLoggedIn()) {
                    openTickets()
                } else {
                    updateBackCallbackEnabled()
                }
            }
        }

        // Disabled again after the observers are set, so the back callback stays off until
        // onManageTickets or onManageOrAdd enables it.
        backPressedCallback?.isEnabled = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: TicketsFragmentBinding? = DataBindingUtil.inflate(inflater, R.layout.fragment_tickets, container, false)

        binding?.run {
            lifecycleOwner = this@TicketsFragment
            setActions(this@TicketsFragment)
            viewModel = ticketsViewModel
            // Same refresh as onUserLoggedIn, done here so an already logged-in user gets fresh
            // tickets each time the view is created.
            if (isTicketMasterLoggedIn()) {
                ticketsViewModel.apply {
                    showFooter = gswActivity?.isHostAuthenticated().booleanOrFalse()
                    columnCount.postValue(if (gswActivity?.isArchticsAuthenticated().booleanOrFalse()) 0 else 4)
                    refreshTickets()
                }
            }

            setupTopBarWithTitleOnly(getString(R.string.my_tickets_title), this.root)
            setCloseButtonVisibility(this.root, false)
            bindPager(featuredMyTicketsPager)
            // The login state is pushed after binding and again in onResume, so the layout shows a
            // login that changed while the fragment was stopped.
            ticketsViewModel.updateLoginState(isTicketMasterLoggedIn())
            rootView = root
        }

        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreenView(this, "My Tickets")
        ticketsViewModel.updateLoginState(isTicketMasterLoggedIn())
        analytics.trackPageView("my-tickets")
    }

    override fun onChatRequested() {
        analytics.trackWebView("My Tickets Screen", "my tickets chat", "https://chat.satis.fi/?pageID=10213")
        gswActivity?.gswNavigator?.openWebView("", "https://chat.satis.fi/?pageID=10213" to "https://chat.satis.fi/?pageID=10213")
    }

    override fun onManageOrAdd() {
        if (isTicketMasterLoggedIn()) {
            analytics.trackButtonClick("manage tickets")
        } else {
            analytics.trackButtonClick("have tickets?")
        }
        manageTickets()
        backPressedCallback?.isEnabled = true
    }

    private fun manageTickets() {
        ticketsViewModel.apply {
            // A null login value counts as logged out through booleanOrFalse. In that case the
            // team is set to "GSW" and its name reloaded. unlinkEvent is cleared on both paths.
            if (!isLoggedIn.value.booleanOrFalse()) {
                ticketMasterViewModel.setTeam("GSW")
                loadTeamName()
                unlinkEvent.clearValue()
            } else {
                unlinkEvent.clearValue()
            }
        }
    }

    override fun onTicketProviderEventSelected(ticketProviderId: String) {
        // NA
    }

    /**
     * Bind featured elements to the pager
     *
     * @param featuredPager
     */
    private fun bindPager(featuredPager: ViewPager?) {
        pager = featuredPager
        pager?.clipToPadding = false
        // These padding values are pixels, not dp. With clipToPadding off, the edges of the
        // neighbouring pages show beside the current one.
        pager?.setPadding(28, 0, 28, 0)
        // Observed with viewLifecycleOwner, so the observer is removed when the view is destroyed.
        // Each non-null emission replaces the adapter with a new one built from that list.
        ticketsViewModel.itineraryItems.observe(viewLifecycleOwner) {
            if (it != null && pager != null) {
                pager?.adapter = TicketsPagerAdapter(it, this)
            }
        }
    }

    override fun onSuitExchange() {
        gswActivity?.gswNavigator?.openWebView("suit_xchange", "Suit XChange" to "https://www.suitexchange.com")
    }

    /**
     * Configures the SDK for whether the default team is selected, then updates the back
     * callback's enabled state.
     */
    private fun openTickets() {
        gswActivity?.configurePresenceSdk(ticketMasterViewModel.isDefaultTeam())
        updateBackCallbackEnabled()
    }

    override fun onCloseRequested() {
        updateBackCallbackEnabled()
    }

    override fun onSiteLink(url: String?, site: String) {
        gswActivity?.gswNavigator?.openWebView("TODO", site to url.stringOrEmpty())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Matches the positive-button listener signature so it can be passed as a function
         * reference in onSeatUpgrade.
         */
        private fun dismissDialog(di: DialogInterface, i: Int) {
            di.dismiss()
        }
    }
}
