/*
 * Receives sheet events as a SheetListener. Page views and user actions arrive as string maps, are
 * converted by the injected mappers into UALPageView or UserAction, and are then forwarded. The
 * remaining events log and then invoke a nullable callback. Each set*Listener method stores its
 * lambda in a field whose name differs from the setter: setDismissListener feeds
 * onLoginStatusRequested, setTextChangeListener feeds onShowSignInJson, setTitleListener feeds
 * onInitMFA, setSelectionListener feeds onPageViewed, and setItemSelectedListener feeds
 * onActionPerformed. The public callback vars can also be set directly.
 */
package app.sheet

import android.webkit.JavascriptInterface
import app.analytics.UALPageView
import app.analytics.UserAction
import app.analytics.mapper.UalPageViewMapper
import app.analytics.mapper.UalUserActionMapper
import app.analytics.payload.Product
import app.analytics.payload.Transaction
import app.cart.Cart
import logging.Logger

class TicketWebViewListenerImpl(ualPageViewMapper: UalPageViewMapper,ualUserActionMapper:UalUserActionMapper):
        SheetListener {

    private var onStopOfferCard: (() -> Unit)? = null
    private var onPresentError: ((String) -> Unit)? = null
    private var onStopAnimating: (() -> Unit)? = null
    private var onStartAnimating: (() -> Unit)? = null
    var onLoginStatusRequested: (() -> Unit)? = null
    private var onShowSignIn: (() -> Unit)? = null
    private var onUpdateLogin: (() -> Unit)? = null
    var onInitMFA: ((String) -> Unit)? = null
    var onShowSignInJson: ((String) -> Unit)? = null
    var onPageViewed: ((UALPageView) -> Unit)? = null
    var onActionPerformed: ((UserAction) -> Unit)? = null


    /**
     * Fixed at construction and used on every onPageView and onAction call.
     */
    private val pageViewMapper = ualPageViewMapper
    private val userActionMapper = ualUserActionMapper

    /**
     * The map is converted before the null check, so pageViewMapper runs even when no onPageViewed
     * callback is set.
     */
    override fun onPageView(pageView: Map<String, String>) {
        Logger.i("TicketWebViewListener: didViewPage called")
        val ualPageView = pageViewMapper.map(pageView)
        onPageViewed?.invoke(ualPageView)
    }

    /**
     * A null message is replaced with "" before the callback runs.
     */
    @JavascriptInterface
    fun didPresentError(errorMessage: String?) {
        Logger.i("TicketWebViewListener.didPresentError")
        onPresentError?.invoke(errorMessage ?: "")
    }

    @JavascriptInterface
    fun didStopOfferCard() {
        Logger.i("TicketWebViewListener.didStopOfferCard")
        onStopOfferCard?.invoke()
    }

    /**
     * Runs the lambda given to setTitleListener, or one assigned to onInitMFA directly, passing
     * the JSON unchanged.
     */
    override fun onInitMFA(json: String) {
        Logger.i("TicketWebViewListener.onInitMFA")
        onInitMFA?.invoke(json)
    }

    /**
     * Runs the lambda stored by setDismissListener, since that setter writes this same property.
     */
    override fun onLoginStatusRequested() {
        Logger.i("TicketWebViewListener.onLoginStatusRequested")
        onLoginStatusRequested?.invoke()
    }

    override fun onShowSignIn() {
        Logger.i("TicketWebViewListener.onShowSignIn")
        onShowSignIn?.invoke()
    }

    override fun onUpdateLogin() {
        Logger.i("TicketWebViewListener.onUpdateLogin")
        onUpdateLogin?.invoke()
    }

    @JavascriptInterface
    fun startAnimating() {
        Logger.i("TicketWebViewListener.startAnimating")
        onStartAnimating?.invoke()
    }

    @JavascriptInterface
    fun stopAnimating() {
        Logger.i("TicketWebViewListener.stopAnimating")
        onStopAnimating?.invoke()
    }

    /**
     * As in onPageView, userActionMapper.map runs for every action, whether or not
     * onActionPerformed is set.
     */
    override fun onAction(action: Map<String, String>) {
        Logger.i("TicketWebViewListener: didPerformActionWith called")
        val userAction = userActionMapper.map(action)
        onActionPerformed?.invoke(userAction)
    }

    /**
     * The JSON sign-in call reaches whatever setTextChangeListener stored.
     */
    override fun onShowSignIn(json: String) {
        Logger.i("TicketWebViewListener.onShowSignIn(json)")
        onShowSignInJson?.invoke(json)
    }

    /**
     * Each call replaces the previous lambda, so only one dismiss listener is active at a time.
     */
    override fun setDismissListener(listener: () -> Unit) {
        onLoginStatusRequested = listener
    }

    /**
     * Sets the target of onAction, which receives the mapped UserAction.
     */
    override fun setItemSelectedListener(listener: (UserAction) -> Unit) {
        onActionPerformed = listener
    }

    /**
     * Sets the target of onPageView, which receives the mapped UALPageView.
     */
    override fun setSelectionListener(listener: (UALPageView) -> Unit) {
        onPageViewed = listener
    }

    override fun onPurchase(
        transaction: Transaction,
        products: List<Product>,
        customAttributes: Map<String, String>
    ) {
        TODO("Not yet implemented")
    }

    override fun setTextChangeListener(listener: (String) -> Unit) {
        onShowSignInJson = listener
    }

    override fun onAddToCart(
        cart: Cart,
        products: List<Product>,
        customAttributes: Map<String, String>
    ) {
        TODO("Not yet implemented")
    }

    /**
     * The title listener receives the JSON string passed to onInitMFA.
     */
    override fun setTitleListener(listener: (String) -> Unit) {
        onInitMFA = listener
    }

}
