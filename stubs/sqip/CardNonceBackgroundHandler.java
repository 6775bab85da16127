/* Stand-in for Square In-App Payments' CardNonceBackgroundHandler (com.squareup.sdk.in-app-payments), which no registry here serves.
 * Told of each card that card entry takes, off the main thread; says how card entry goes on. */
package sqip;

public interface CardNonceBackgroundHandler {
    CardEntryActivityCommand handleEnteredCardInBackground(CardDetails cardDetails);
}
