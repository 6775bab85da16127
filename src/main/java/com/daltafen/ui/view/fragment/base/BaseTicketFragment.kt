/*
 * Connects ticket-purchase flow events to analytics, home refreshes and subclass hooks, and
 * manages a back-press callback for the hosting activity. Injection runs in onAttach, so the lazy
 * view models (which need viewModelFactory and requireActivity) can only be read after attach.
 * onCreate registers every observer with the fragment as lifecycle owner, and subclasses supply
 * the login, logout and event-selection reactions. The back callback starts disabled and is
 * switched on only through updateBackCallbackEnabled.
 */
package com.daltafen.ui.view.fragment.base

import android.content.Context
import android.os.Bundle
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.utils.isTicketsSdkReady
import com.daltafen.ui.viewmodel.HomeModuleViewModel
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton
import app.data3.stringOrEmpty
import app.location.SingleEventLiveData
import app.result.Result2
import app.ticketing.TicketViewModel
import app.data3.booleanOrFalse
import app.viewmodel.TicketMasterViewModel
import app.di5.ViewModelFactory
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

abstract class BaseTicketFragment : BaseTopBarFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var analytics: Analytics

    var backPressedCallback: OnBackPressedCallback? = null

    /**
     * Scoped to the activity, so every fragment of that activity sharing this base gets the same
     * instance; first access needs injection done and the fragment attached.
     */
    val ticketMasterViewModel: TicketMasterViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(
            TicketMasterViewModel::class.java
        )
    }

    val tmUserNavigationListener: TicketViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(
            TicketViewModel::class.java
        )
    }

    private val homeModuleViewModel: HomeModuleViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(HomeModuleViewModel::class.java)
    }

    abstract fun onUserLoggedIn()

    abstract fun onUserLoggedOut()

    abstract fun onTicketProviderEventSelected(ticketProviderId: String)

    fun selectTicketProviderEvent(ticketProviderEventId: String){
        gswActivity?.gswNavigator?.openTicketMasterEvent(ticketProviderEventId)
    }

    /**
     * Posts nothing when the SDK is not ready or the member info call fails, so observers of
     * dataToUpdate then receive no value.
     */
    fun getLoggedInTMEmail(dataToUpdate: SingleEventLiveData<String>){
        if(TicketsSDKSingleton.isTicketsSdkReady()){
            TicketsSDKSingleton.getTMAuthentication()?.launchMemberInfoForActivity(requireActivity()){
                when(it){
                    is Result2.ErrorResult -> {
                        // The error is read but discarded; no value is posted on this branch.
                        it.error
                    }
                    is Result2.Success -> {
                        // Host member email takes precedence; the Archtics member is only used without a host member
                        dataToUpdate.postValue(
                            if (it.data.hostMember != null) it.data.hostMember?.email.stringOrEmpty()
                            else it.data.archticsMember?.email.stringOrEmpty()
                        )
                    }
                }
            }
        }
    }

    /**
     * Can only turn the callback on, never off; a null activity, navigator or result counts as
     * false.
     */
    fun updateBackCallbackEnabled(){
        if (gswActivity?.gswNavigator?.openPresenceSdk().booleanOrFalse()){
            backPressedCallback?.isEnabled = true
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so injected fields are set before any base-class
        // lifecycle code can use them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(this::class.simpleName)
        super.onCreate(savedInstanceState)
        // Bound to this fragment's lifecycle, so it is removed on destroy. When the activity is
        // ready it refreshes home and disables itself, letting the next back press reach other
        // handlers; otherwise the navigator steps back.
        backPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            if (isBackNavigationEnabled()) {
                resetHostActivity()
                backPressedCallback?.isEnabled = false
            } else {
                gswActivity?.gswNavigator?.stepBack()
            }
        }
        // Starts disabled, so back presses pass to the dispatcher's other handlers until
        // updateBackCallbackEnabled enables it.
        backPressedCallback?.isEnabled = false

        tmUserNavigationListener.checkoutDismissedEvents.observe(this) {
            it?.let {
                analytics.trackCheckoutCancelEvent()
                analytics.trackCheckoutCancel(it.first, it.second)
                resetHostActivity()
            }
        }

        // Only an explicit true starts the ticketing login; false or null is ignored.
        tmUserNavigationListener.ticketsSdkReady.observe(this) {
            if (it == true) gswActivity?.logInToTicketing()
        }
        tmUserNavigationListener.ticketSelectionDismissedEvents.observe(this) {
            it?.let {
                analytics.trackSelectionCancelEvent()
                resetHostActivity()
                analytics.trackTicketSelectionCancel(it)
            }
        }
        tmUserNavigationListener.checkoutStartEvents.observe(this) {
            it?.let {
                analytics.trackCheckout()
                analytics.trackCheckoutStart(it)
            }
        }
        tmUserNavigationListener.ticketSelectionStartEvents.observe(this) {
            it?.let {
                analytics.trackSelectionStart(it.hostId.stringOrEmpty())
                analytics.trackTicketSelectionStart(it)
            }
        }

        // Order matters: analytics, home refresh, then the subclass hook with the host id from the
        // pair's second element (empty if null). Payment success is forwarded only when the home
        // session is not valid.
        tmUserNavigationListener.orderCompletedEvents.observe(this) {
            it?.let {
                analytics.trackPurchaseCompleted(it.first.identifier.stringOrEmpty())
                analytics.trackPurchase(it.first, it.second)
                resetHostActivity()
                onTicketProviderEventSelected(it.second.hostId.stringOrEmpty())
                if (!homeModuleViewModel.isSessionValid()) {
                    ticketMasterViewModel.onPaymentSuccessful(it)
                }
            }
        }

        // A toast appears only for an error result that carries a message; successes are silent.
        ticketMasterViewModel.getUploadResult().observe(this) {
            if (it?.isError == true && it.message != null) {
                Toast.makeText(requireActivity(), it.message.toString(), Toast.LENGTH_SHORT).show()
            }
        }

        ticketMasterViewModel.getHostLoginEvent().observe(this) {
            onUserLoggedIn()
        }

        ticketMasterViewModel.getLogoutEvent().observe(this) {
            onUserLoggedOut()
        }

        // Both dialog choices dismiss and log out. Positive may re-enable back handling, while
        // negative refreshes home instead.
        setErrorListener(
            ticketMasterViewModel.getPaymentResult(),
            positiveListener = { dialog, _ ->
                dialog.dismiss()
                logOutFromTicketMaster()
                updateBackCallbackEnabled()
            },
            negativeListener = { dialog, _ ->
                dialog.dismiss()
                logOutFromTicketMaster()
                resetHostActivity()
            })
    }

    fun resetHostActivity(){
        gswActivity?.refreshHome()
    }

    /**
     * Returns false when the fragment has no activity or readiness is null.
     */
    fun isBackNavigationEnabled(): Boolean {
        return gswActivity?.isActivityReady().booleanOrFalse()
    }

    /**
     * SDK readiness is used as the login state; no separate session check is made.
     */
    fun isTicketMasterLoggedIn(): Boolean {
        return TicketsSDKSingleton.isTicketsSdkReady()
    }

    /**
     * Does nothing when detached; after logout completes, the view model is told with a null
     * argument.
     */
    fun logOutFromTicketMaster() {
        context?.let {
            TicketsSDKSingleton.logout(it) {
                ticketMasterViewModel.onLogoutSuccessful(null)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
