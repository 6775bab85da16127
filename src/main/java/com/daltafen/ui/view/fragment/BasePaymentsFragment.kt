/*
 * Routes cards entered on Square's card entry screen to subclasses. Each instance registers itself
 * as the SDK's background handler in onCreate and forwards the entered details to onCardEntered. A
 * companion field records the latest registered instance, so that only this instance swaps in a
 * finish-only handler when it is destroyed.
 */
package com.daltafen.ui.view.fragment

import android.os.Bundle
import com.daltafen.ui.view.fragment.base.BaseTopBarFragment
import sqip.CardDetails
import sqip.CardEntry
import sqip.CardEntryActivityCommand
import sqip.CardNonceBackgroundHandler
import sqip.InAppPaymentsSdk

abstract class BasePaymentsFragment : BaseTopBarFragment(), CardNonceBackgroundHandler {

    companion object {
        /**
         * Shared by every instance and set to the most recent one created.
         */
        private var registeredHandler: BasePaymentsFragment? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(this::class.simpleName)
        super.onCreate(savedInstanceState)
        CardEntry.setCardNonceBackgroundHandler(this)
        registeredHandler = this
    }

    override fun onDestroy() {
        // If a newer fragment was created before this one is destroyed, it has already replaced
        // the handler, and this check leaves its registration in place.
        if (registeredHandler === this) {
            registeredHandler = null
            CardEntry.setCardNonceBackgroundHandler(object : CardNonceBackgroundHandler {
                override fun handleEnteredCardInBackground(cardDetails: CardDetails): CardEntryActivityCommand =
                    CardEntryActivityCommand.Finish()
            })
        }
        super.onDestroy()
    }

    protected fun startCardEntry() {
        // Does nothing when gswActivity is null.
        gswActivity?.let { CardEntry.startCardEntryActivity(it) }
    }

    protected fun setSquareApplicationId(paymentID: String) {
        InAppPaymentsSdk.setSquareApplicationId(
            paymentID
        )
    }

    abstract fun onCardEntered(cardDetails: CardDetails)

    override fun handleEnteredCardInBackground(cardDetails: CardDetails): CardEntryActivityCommand {
        onCardEntered(cardDetails)
        // Finish closes the card entry screen after the subclass has handled the details.
        return CardEntryActivityCommand.Finish()
    }
}
