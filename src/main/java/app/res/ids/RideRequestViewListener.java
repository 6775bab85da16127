package app.res.ids;

import com.uber.sdk.android.rides.RideRequestViewError;

/**
 * Interface to implement for receiving {@link RideRequestViewError} callbacks.
 */
public interface RideRequestViewListener {

    /**
     * Called when a ride request view error occurs.
     *
     * @param rideRequestViewError The type of error that occurred.
     */
    void onViewError(RideRequestViewError rideRequestViewError);
}
