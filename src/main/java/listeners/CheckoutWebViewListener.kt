package listeners

import app.analytics.UALPageView
import app.analytics.UserAction
import com.dranotix.purchase.entity.UALCommerceEvent
import java.net.URL

/** Told by the purchase screens what their web pages show, do and fail on. */
interface CheckoutWebViewListener {

    fun onPageViewed(pageView: UALPageView)

    fun onActionPerformed(action: UserAction)

    fun onCommerceEvent(event: UALCommerceEvent)

    fun onWebViewError(url: URL, error: Exception)

    fun onWebViewLoadError(url: URL, error: Exception)
}
