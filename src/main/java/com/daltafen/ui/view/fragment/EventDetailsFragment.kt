/*
 * Shows the details of one event, which EventDetailsViewModel loads from the eventID argument. The
 * single bound action button maps to buy, manage, remind-me or attending actions, and each is
 * tracked in analytics first. Login and ticket purchase callbacks from the ticket base class make
 * the view model recompute its buttons. onCreate wires the error listener and starts loading,
 * onCreateView binds the layout and an optional share button, and onResume tracks the page view
 * once the details have arrived.
 */
package com.daltafen.ui.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.state.ResourceState
import com.daltafen.ui.utils.observeWhile
import com.daltafen.ui.view.fragment.base.BaseTicketFragment
import com.belravel.nba.warriors.R
import app.data2.Resource
import app.databinding.AccountOverviewBinding
import dagger.android.support.AndroidSupportInjection
import logging.Logger2
import app.ui.inject.FoxtrotProduct
import app.data3.stringOrEmpty
import app.viewmodel.EventDetailsViewModel

class EventDetailsFragment: BaseTicketFragment(), FoxtrotProduct {

    /**
     * Reads viewModelFactory, which AndroidSupportInjection.inject in onAttach must have set before first
     * access.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(EventDetailsViewModel::class.java)
    }

    /**
     * The code comes from viewModel.buttonAction, and values with no branch here, such as 5, do
     * nothing. Codes 2, 3 and 6 differ only in their analytics label, and so do codes 1 and 7.
     */
    private fun handleAction(action: Int) {
        when (action) {
            1 -> trackAndManage("manage tickets")
            2 -> trackAndBuy("buy more tickets")
            3 -> trackAndBuy("tickets")
            4 -> {
                analytics.trackButtonClick("remind me")
                viewModel.toggleRemindMe()
            }
            6 -> trackAndBuy("buy tickets")
            7 -> trackAndManage("have tickets?")
            8 -> {
                analytics.trackButtonClick("i am going")
                viewModel.toggleAttending()
            }
        }
    }

    private fun trackAndBuy(analyticsString: String) {
        analytics.trackButtonClick(analyticsString)
        // Reads the provider id from the latest loaded details, which may be absent if loading has
        // not finished.
        selectTicketProviderEvent(viewModel.eventDetailsState.value?.data?.ticketProviderId.stringOrEmpty())
    }

    private fun trackAndManage(analyticsString: String) {
        analytics.trackButtonClick(analyticsString)
        updateBackCallbackEnabled()
    }

    override fun onBack() {
        analytics.trackButtonClick("back")
        gswActivity?.gswNavigator?.stepBack()
    }

    override fun onUserLoggedIn() {
        Logger2.tag("TicketMasterViewModel").log("EventDetailsFragment::onLoginSuccess")
        // Passes the current details, which are null if loading has not finished.
        viewModel.updateButtons(viewModel.eventDetailsState.value?.data)
    }

    override fun onUserLoggedOut() {
        // no-op
    }

    override fun onTicketProviderEventSelected(ticketProviderId: String) {
        Logger2.tag("TicketMasterViewModel").log("EventDetailsFragment::onPurchaseComplete")
        viewModel.refreshButtons()
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(EventDetailsFragment::class.simpleName)
        super.onCreate(savedInstanceState)

        // Registered before start() and before the missing-id branch posts an error, so the
        // listener is in place for either outcome.
        setErrorListener(viewModel.eventDetailsState)

        val eventId = arguments?.getString("eventID")

        if (eventId != null) {
            viewModel.eventId = eventId
            viewModel.start()
        } else {
            // Without an event id nothing is loaded. An ERROR resource with null data is posted
            // instead, and postValue delivers it on the main thread later.
            viewModel.eventDetailsState.postValue(
                Resource(ResourceState.ERROR, null, Exception("Invalid Event"))
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding =
            DataBindingUtil.inflate<AccountOverviewBinding>(
                inflater,
                R.layout.fragment_event_details,
                container,
                false
            )

        binding?.apply {
            viewModel = this@EventDetailsFragment.viewModel
            state = this@EventDetailsFragment
            lifecycleOwner = this@EventDetailsFragment

            setCloseButtonListener(root, View.OnClickListener { onBack() })
            // Checked once when the view is built. If the details, or a non-empty shareUrl, are
            // not in eventDetailsState yet, no share button is added.
            this@EventDetailsFragment.viewModel.eventDetailsState.value?.data?.shareUrl?.let {
                if (it.isNotEmpty()) {
                    setIconSectionButton(
                        drawableEnd = R.drawable.ic_share1,
                        listener = View.OnClickListener { shareEvent() },
                        rootView = root
                    )
                }
            }
        }

        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreenView(this, "Event Detail Page")

        // Keeps observing until the event details have been loaded and tracked
        viewModel.eventDetailsState.observeWhile(this) {
            // Returning false after tracking stops the observation, and returning true keeps
            // waiting. For example, a loading emission with null data returns true, and the first
            // emission with data is tracked once and then stops. Each resume registers again, so
            // the page view is tracked once per resume.
            it.data?.let { details ->
                analytics.trackPageView(Analytics.ADOBE_PAGE_EVENT.invoke(details.title, details.date))
                false
            } ?: true
        }
    }

    override fun onButtonClicked() {
        // Dispatches on whichever action the view model has set for the button at the moment of
        // the click.
        handleAction(viewModel.buttonAction)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun shareEvent() {
        // Uses the share URL from the details loaded at the time of the tap.
        gswActivity?.shareLink(viewModel.eventDetailsState.value?.data?.shareUrl.stringOrEmpty())
    }
}
