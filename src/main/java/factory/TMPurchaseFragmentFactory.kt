package factory

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.analytics.CheckoutAnalyticsListener
import checkout.CheckoutUiListener
import com.dranotix.purchase.internal.ui.checkout.CheckoutFragment
import com.dranotix.purchase.internal.ui.ticket.PurchaseFragment

/**
 * The fragment factory that a host activity sets before it shows the purchase screens: it hands
 * the host's listeners to the ticket-selection and checkout fragments it creates.
 */
class TMPurchaseFragmentFactory(
    private val checkoutUiListener: CheckoutUiListener?,
    private val viewModel: CheckoutAnalyticsListener?
) : FragmentFactory() {

    /** The ticket-selection screen, which starts the purchase. */
    fun createFragment(classLoader: ClassLoader): Fragment =
        instantiate(classLoader, PurchaseFragment::class.java.name)

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
        super.instantiate(classLoader, className).also {
            when (it) {
                is PurchaseFragment -> {
                    it.checkoutUiListener = checkoutUiListener
                    it.checkoutAnalyticsListener = viewModel
                }
                is CheckoutFragment -> {
                    it.setCheckoutListener(checkoutUiListener)
                    it.setNavigator(viewModel)
                }
            }
        }
}
