package app.res.ids;

import com.uber.sdk.rides.client.error.ApiError;

/**
 * Callback handler for ride request events.
 */
public interface RideRequestListener {
    /**
     * Called when an API error is encountered.
     *
     * @param apiError the error that caused the event.
     */
    void onApiError(ApiError apiError);

    /**
     * Called on completion; it takes no arguments, so implementers receive no result data here.
     */
    void onRequestComplete();

    /**
     * Called when a generic error is encountered.
     *
     * @param error the error.
     */
    void onError(Throwable error);
}
