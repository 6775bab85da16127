/*
 * Serves as the base for fragments that handle ticket selection, checkout and card payment.
 * Injection in onAttach supplies the view-model factory and analytics, and onCreate then wires a
 * back-press callback, observers on two activity-scoped view models, a payment error dialog and
 * this fragment as the card-entry nonce handler. Ticketing events from TicketViewModel go to
 * analytics, and most of them end in resetActivityState, which refreshes the activity's home. Card
 * details from the card-entry screen come back through handleEnteredCardInBackground to the
 * subclass's processCardDetails. The back callback stays disabled until updateBackCallbackEnabled
 * turns it on.
 */
package com.daltafen.ui.view.fragment.base

import android.content.Context
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import app.data3.stringOrEmpty
import dagger.android.support.AndroidSupportInjection
import app.di5.ViewModelFactory
import app.location.SingleEventLiveData
import app.result.Result2
import app.ticketing.TicketViewModel
import app.util.booleanOrFalse
import app.viewmodel.TicketMasterViewModel
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.utils.isLoggedIn
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton
import javax.inject.Inject
import sqip.CardDetails
import sqip.CardEntry
import sqip.CardEntryActivityCommand
import sqip.CardNonceBackgroundHandler
import sqip.InAppPaymentsSdk

abstract class BaseTicketPaymentsFragment : BaseTopBarFragment(), CardNonceBackgroundHandler {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    @Inject
    lateinit var analytics: Analytics

    // Both view models are scoped to the hosting activity
    val ticketMasterViewModel: TicketMasterViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(TicketMasterViewModel::class.java)
    }
    val tmUserNavigationListener: TicketViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(TicketViewModel::class.java)
    }

    var backPressedCallback: OnBackPressedCallback? = null
        private set

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach sets the @Inject fields before any lifecycle code runs,
        // and the lazy view models need viewModelFactory when they are first read.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Reads member info only when the ticketing SDK reports a login. An error result, or no login,
     * posts nothing. postValue lets the callback deliver from any thread.
     */
    fun getLoggedInTMEmail(dataToUpdate: SingleEventLiveData<String>) {
        if(TicketsSDKSingleton.isLoggedIn()){
            TicketsSDKSingleton.getTMAuthentication()?.launchMemberInfoForActivity(requireActivity()){
                when(it){
                    is Result2.ErrorResult -> {}
                    is Result2.Success -> {
                        val memberInfo = it.data
                        // Prefer the host account's email, fall back to the Archtics account
                        val email = if (memberInfo.hostMember!=null)
                            memberInfo.hostMember?.email.stringOrEmpty()
                        else memberInfo.archticsMember?.email.stringOrEmpty()
                        dataToUpdate.postValue(email)
                    }
                }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(this::class.simpleName)
        super.onCreate(savedInstanceState)
        // Passing this fragment as lifecycle owner ties the callback to the fragment's lifecycle.
        // In the payment step, one press resets the activity and disables the callback, so the
        // next press gets default back handling. Otherwise the navigator steps back.
        backPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(this){
            if(isPaymentStepActive()){
                resetActivityState()
                backPressedCallback?.isEnabled = false
            }else
                gswActivity?.gswNavigator?.stepBack()
        }
        // Disabled at start, so system back behaves normally until updateBackCallbackEnabled
        // enables it.
        backPressedCallback?.isEnabled = false

        // The pair's two parts go unchanged to the checkout-cancel tracker before home is
        // refreshed.
        tmUserNavigationListener.checkoutDismissedEvents.observe(this){
            it?.let {
                analytics.trackCheckoutCancelEvent()
                analytics.trackCheckoutCancel(it.first, it.second)
                resetActivityState()
            }
        }

        tmUserNavigationListener.ticketsSdkReady.observe(this){
            // Null or false is ignored, so only a true value triggers the login.
            if(it==true) gswActivity?.logInToTicketing()
        }

        tmUserNavigationListener.ticketSelectionDismissedEvents.observe(this){
            it?.let {
                analytics.trackSelectionCancelEvent()
                resetActivityState()
                analytics.trackTicketSelectionCancel(it)
            }
        }

        tmUserNavigationListener.checkoutStartEvents.observe(this){
            it?.let {
                analytics.trackCheckout()
                analytics.trackCheckoutStart(it)
            }
        }

        tmUserNavigationListener.ticketSelectionStartEvents.observe(this){
            it?.let {
                analytics.trackSelectionStart(it.hostId.stringOrEmpty())
                analytics.trackTicketSelectionStart(it)
            }
        }

        tmUserNavigationListener.orderCompletedEvents.observe(this){
            it?.let {
                analytics.trackPurchaseCompleted(it.first.identifier.stringOrEmpty())
                analytics.trackPurchase(it.first, it.second)
                resetActivityState()
                // After the refresh, the completed order's host id is handed to the subclass as
                // the selected ticket provider.
                onTicketProviderSelected(it.second.hostId.stringOrEmpty())
            }
        }

        ticketMasterViewModel.getHostLoginEvent().observe(this){ onSignInRequested() }
        ticketMasterViewModel.getLogoutEvent().observe(this){ onSignUpRequested() }

        // Both buttons log out of the ticketing SDK. The positive button may then re-enable back
        // handling, while the negative button refreshes home instead.
        setErrorListener(ticketMasterViewModel.getPaymentResult(),
            positiveListener = { dialog, _ ->
                dialog.dismiss()
                logOutFromTicketMaster()
                updateBackCallbackEnabled()
            }, negativeListener = { dialog, _ ->
                dialog.dismiss()
                logOutFromTicketMaster()
                resetActivityState()
            })
        // This is how details entered after startCardEntry reach handleEnteredCardInBackground.
        CardEntry.setCardNonceBackgroundHandler(this)
    }

    abstract fun processCardDetails(cardDetails: CardDetails)

    abstract fun onSignInRequested()

    abstract fun onSignUpRequested()

    abstract fun onTicketProviderSelected(ticketProviderId: String)

    fun resetActivityState(){
        gswActivity?.refreshHome()
    }

    fun isTicketMasterLoggedIn() = TicketsSDKSingleton.isLoggedIn()

    fun updateBackCallbackEnabled(){
        // Enables the callback only when openPresenceSdk returns true. It never disables the
        // callback, and a null activity or navigator counts as false.
        if (gswActivity?.gswNavigator?.openPresenceSdk().booleanOrFalse) {
            backPressedCallback?.isEnabled = true
        }
    }

    /**
     * A null activity counts as not in the payment step, so the back callback then steps back.
     */
    fun isPaymentStepActive() = gswActivity?.isActivityReady().booleanOrFalse

    override fun handleEnteredCardInBackground(cardDetails: CardDetails): CardEntryActivityCommand {
        // The card-entry screen is told to finish once processCardDetails returns, whatever the
        // subclass did with the details.
        processCardDetails(cardDetails)
        return CardEntryActivityCommand.Finish()
    }

    protected fun startCardEntry(){
        // Does nothing when gswActivity is null.
        gswActivity?.let { CardEntry.startCardEntryActivity(it) }
    }

    protected fun setSquareApplicationId(paymentID: String){
        // Sets the application id on the payments SDK as a whole, not per fragment.
        InAppPaymentsSdk.setSquareApplicationId(paymentID)
    }

    fun logOutFromTicketMaster() {
        // Needs an attached context; a detached fragment skips the logout. When logout completes,
        // the view model is notified with null.
        context?.let { TicketsSDKSingleton.logout(it) {
            ticketMasterViewModel.onLogoutSuccessful(null)
        }
        }
    }
}
