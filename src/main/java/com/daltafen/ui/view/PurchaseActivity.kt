/*
 * Shows a purchase fragment for the event whose id arrives in the intent extras. On first creation
 * it builds a TMPurchaseFragmentFactory and installs it as the fragment manager's factory. The
 * factory's checkout listener closes the activity when the fragment is dismissed. When an
 * authentication session exists, its parameters are bundled as the fragment's arguments. Both view
 * models come lazily from the injected ViewModelFactory, so they can be read only after
 * AndroidInjection.inject. Each time the TicketViewModel's ticketsSdkReady reports true, the
 * activity finds the logged-in auth source and passes that source's token to
 * TicketMasterViewModel.
 */
package com.daltafen.ui.view

import app.ticketing.TicketViewModel
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import checkout.CheckoutUiListener
import app.data3.stringOrEmpty
import com.daltafen.ui.utils.isLoggedIn
import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.discoveryapi.enums.TMMarketDomain
import com.dranotix.foundation.entity.TMAuthenticationParams
import com.dranotix.purchase.TMPurchase
import com.dranotix.purchase.TMPurchaseWebsiteConfiguration
import com.dranotix.tickets.login.TMLoginApi
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton
import com.belravel.nba.warriors.R
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.AndroidInjection
import dagger.android.HasAndroidInjector
import factory.TMPurchaseFragmentFactory
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.viewmodel.TicketMasterViewModel
import app.di5.ViewModelFactory
import javax.inject.Inject

/**
 * Implements HasAndroidInjector so that fragments hosted here get their injection from
 * fragmentInjector.
 */
class PurchaseActivity : AppCompatActivity(), HasAndroidInjector {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    /**
     * Holds the TicketViewModel, which is given to the fragment factory and observed for
     * ticketsSdkReady.
     */
    private val tmPurchaseUserAnalyticsListener by lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        ).get(TicketViewModel::class.java)
    }

    private val ticketMasterViewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        ).get(TicketMasterViewModel::class.java)
    }

    /**
     * ARCHTICS is checked before HOST, so if both are logged in only the ARCHTICS token is sent.
     * Nothing happens if no authentication object exists. The token is fetched in lifecycleScope,
     * so the work stops when the activity is destroyed.
     */
    private fun onLogInSuccess() {
        if (TicketsSDKSingleton.isLoggedIn(AuthSource.ARCHTICS)) {
            val authentication = TicketsSDKSingleton.getTMAuthentication() ?: return
            lifecycleScope.launch {
                val token = authentication.getToken(AuthSource.ARCHTICS)
                ticketMasterViewModel.onLoginSuccessful(TMLoginApi.BackendName.ARCHTICS, token)
            }
        } else if (TicketsSDKSingleton.isLoggedIn(AuthSource.HOST)) {
            val authentication = TicketsSDKSingleton.getTMAuthentication() ?: return
            lifecycleScope.launch {
                val token = authentication.getToken(AuthSource.HOST)
                ticketMasterViewModel.onLoginSuccessful(TMLoginApi.BackendName.HOST, token)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before either lazy view model is first read, because both need
        // viewModelFactory.
        AndroidInjection.inject(this)
        setContentView(R.layout.activity_layout_purchase)

        // The fragment is added only when there is no saved state, so a recreation does not add a
        // second copy.
        if (savedInstanceState == null) {
            val sdkInitData = TMPurchase("YOUR_TICKETMASTER_API_KEY")

            // With no extras or no event_id, the id falls back to an empty string.
            val config = TMPurchaseWebsiteConfiguration(
                eventId = intent.extras?.getString("event_id", "").stringOrEmpty(),
                hostType = TMMarketDomain.US
            )

            val factory = TMPurchaseFragmentFactory(
                checkoutUiListener = object : CheckoutUiListener {
                    override fun onDismissed() {
                        finish()
                    }

                    override fun onError(error: Exception) {
                    }
                },
                viewModel = tmPurchaseUserAnalyticsListener
            )

            // Set on the fragment manager before the add transaction below.
            supportFragmentManager.fragmentFactory = factory

            // Copies the current session's key, client name, region and environment, turns quick
            // login off and forces a new session. It is null when no authentication object exists.
            val authParams: TMAuthenticationParams? = TicketsSDKSingleton.getTMAuthentication()?.run {
                TMAuthenticationParams(
                    apiKey = apiKey,
                    clientName = clientName,
                    region = region,
                    environment = environment,
                    quickLogin = false,
                    forceNewSession = true
                )
            }

            // Without an authenticated session the fragment gets no arguments
            val args = authParams?.let { sdkInitData.toBundle(config, it) }

            // The factory builds the fragment directly, given the activity's class loader.
            val purchaseFragment =
                factory.createFragment(classLoader)

            purchaseFragment.arguments = args

            supportFragmentManager.beginTransaction()
                .add(
                    android.R.id.content,
                    purchaseFragment
                )
                .commit()
        }

        // Registered on every creation, including recreations. Every true value calls
        // onLogInSuccess again, and the observer stops once the activity is destroyed.
        tmPurchaseUserAnalyticsListener.ticketsSdkReady.observe(
            this,
            Observer {
                if (it == true) {
                    onLogInSuccess()
                }
            }
        )
    }

    /**
     * Hands the injected dispatcher to fragments that ask this host for injection.
     */
    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector
}
