/* Stand-in for Square In-App Payments' Callback (com.squareup.sdk.in-app-payments), which no registry here serves.
 * Receives the result of an enqueued call. */
package sqip;

public interface Callback<T> {
    void onResult(T result);
}
