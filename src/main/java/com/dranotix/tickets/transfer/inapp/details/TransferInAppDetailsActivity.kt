/*
 * Shows one in-app ticket transfer invite, read from a serialized EventDetailUIModel extra, and
 * lets the user accept it or leave. onCreate builds an EventDetailsDIFactory on the shared network
 * request queue, hands the model to its uiActions for display and starts screenController
 * listening for the invite. Accepting passes the invite id to the same controller, while deny and
 * back just finish.
 */
package com.dranotix.tickets.transfer.inapp.details

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.MaterialToolbar
import com.dranotix.tickets.R
import com.dranotix.tickets.base.TmxBaseActivity
import com.dranotix.tickets.network.TmxNetworkRequestQueue
import com.dranotix.tickets.transfer.inapp.common.widget.ButtonAcceptInvite
import com.dranotix.tickets.transfer.inapp.details.di.EventDetailsDIFactory
import com.dranotix.tickets.transfer.inapp.details.ui.model.EventDetailUIModel

class TransferInAppDetailsActivity : TmxBaseActivity() {

    companion object {
        const val EXTRA_EVENT_DETAILS = "EVENT_DETAILS"

        /**
         * Starts the activity from the fragment's host instead of returning it, so the model must
         * be Serializable to travel under EXTRA_EVENT_DETAILS.
         */
        fun newInstance(from: Fragment, eventDetails: EventDetailUIModel) {
            val intent = Intent(from.activity, TransferInAppDetailsActivity::class.java).apply {
                putExtra(EXTRA_EVENT_DETAILS, eventDetails)
            }
            from.startActivity(intent)
        }
    }

    /**
     * Lazy, so the lookup runs only after setContentView and is then cached.
     */
    private val toolbarLazy: Lazy<MaterialToolbar> = lazy {
        findViewById<MaterialToolbar>(R.id.tickets_tb_transfer_inapp_details)
    }

    override fun getToolbar(): MaterialToolbar {
        return toolbarLazy.value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout is set before super.onCreate so the toolbar already exists if the base class
        // asks for it there.
        setContentView(R.layout.tickets_fragment_transfer_inapp_details)
        super.onCreate(savedInstanceState)
        getToolbar().setNavigationOnClickListener(::onNavigationClick)
        val requestQueue = TmxNetworkRequestQueue.getInstance(this)
        val diFactory = EventDetailsDIFactory(this, requestQueue)
        // A missing or wrongly typed extra gives null, which leaves the details unshown and the
        // accept button without a listener.
        val eventDetails = intent.extras?.getSerializable(EXTRA_EVENT_DETAILS) as? EventDetailUIModel
        eventDetails?.let {
            diFactory.uiActions.showDetails(it)
            findViewById<ButtonAcceptInvite>(R.id.tickets_transfer_inapp_details_accept_button).setOnClickListener { v ->
                onAcceptClick(diFactory, it, v)
            }
        }
        findViewById<View>(R.id.tickets_transfer_inapp_details_deny_button).setOnClickListener(::onDenyClick)
        diFactory.screenController.listenInvite()
    }

    private fun onNavigationClick(view: View) = finish()

    private fun onAcceptClick(diFactory: EventDetailsDIFactory, event: EventDetailUIModel, view: View) {
        diFactory.screenController.acceptTicket(event.inviteId)
    }

    private fun onDenyClick(view: View) {
        finish()
    }

}
