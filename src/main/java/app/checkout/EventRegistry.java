/*
 * Extends WebViewListener with registration for four kinds of callback: user actions, page views,
 * and two handlers that each receive a cart or a transaction together with a product list and a
 * string-keyed map.
 */
package app.checkout;

import app.analytics.UALPageView;
import app.analytics.UserAction;
import app.analytics.payload.Product;
import app.analytics.payload.Transaction;
import app.cart.Cart;
import app.webview.WebViewListener;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public interface EventRegistry extends WebViewListener {

    void addStateListener(Function1<? super UserAction, Unit> listener);

    void addEventListener(Function1<? super UALPageView, Unit> action);

    void addRequestHandler(Function3<? super Cart, ? super List<Product>, ? super Map<String, String>, Unit> action);

    void addResponseHandler(Function3<? super Transaction, ? super List<Product>, ? super Map<String, String>, Unit> action);

}
