/* Stand-in for Square In-App Payments' CardEntry (com.squareup.sdk.in-app-payments), which no registry here serves.
 * The payment service's card form is not rebuilt: the handler is kept, and starting card entry
 * opens no form, so no card is ever entered through it. */
package sqip;

import android.app.Activity;

public final class CardEntry {
    private static CardNonceBackgroundHandler handler;

    private CardEntry() {
    }

    public static void setCardNonceBackgroundHandler(CardNonceBackgroundHandler nonceHandler) {
        handler = nonceHandler;
    }

    public static void startCardEntryActivity(Activity activity) {
    }
}
