package com.valrorio.meridian.maps.directions;

import androidx.annotation.NonNull;

import com.valrorio.meridian.editor.EditorKey;
import com.valrorio.meridian.log.MeridianLogger;
import com.valrorio.meridian.requests.DirectionsRequest;
import com.valrorio.meridian.requests.MeridianRequest;

/**
 * Runs one directions request at a time and reports its progress to a DirectionsRequestListener. A
 * non-null request field is what marks a calculation as in progress.
 */
public class Directions {
    private static final MeridianLogger logger = MeridianLogger.forTag("Directions").andFeature(MeridianLogger.Feature.DIRECTIONS);

    private EditorKey appKey;
    private DirectionsSource source;
    private DirectionsDestination destination;
    private TransportType transportType;
    private DirectionsRequestListener listener;
    private boolean reroute;
    private DirectionsRequest request;


    // This constructor is private to prevent direct instantiation. Encourages use of the Builder.
    private Directions(@NonNull EditorKey appKey,
                       @NonNull DirectionsSource source,
                       @NonNull DirectionsDestination destination,
                       @NonNull TransportType transportType,
                       boolean reroute,
                       DirectionsRequestListener listener) {
        // Builder.build has already rejected a missing appKey, source or destination.
        // transportType and listener arrive here unchecked.
        this.appKey = appKey;
        this.source = source;
        this.destination = destination;
        this.transportType = transportType;
        this.listener = listener;
        this.reroute = reroute;
    }

    /**
     * Calculates turn-by-turn directions based on the state (settings and listeners) of the Directions object.
     *
     * Use {@link Builder#setAppKey(EditorKey)}, {@link Builder#setSource(DirectionsSource)},
     * {@link Builder#setDestination(DirectionsDestination)} and {@link Builder#setTransportType(TransportType)}
     * to configure the state.
     *
     * @see Builder
     */
    public void calculate() {
        logger.d("Calculating directions");
        // A second call while a request is pending is reported to the listener as an error and
        // starts nothing; the pending request carries on. The listener is called without a null
        // check, so one must have been set.
        if (isCalculating()) {
            listener.onDirectionsRequestError(new Exception("Directions calculation already in progress."));
            return;
        }
        // Start is reported before the request is built or sent.
        listener.onDirectionsRequestStart();

        // Assigned before sendRequest so that cancel and isCalculating already see the pending
        // request.
        request = new DirectionsRequest.Builder()
                .setAppKey(appKey)
                .setSource(source)
                .setDestination(destination)
                .setTransportType(transportType)
                .setListener(new MeridianRequest.Listener<DirectionsResponse>() {
                    @Override
                    public void onResponse(DirectionsResponse response) {
                        request = null;
                        listener.onDirectionsRequestComplete(response);
                    }
                })
                .setErrorListener(new MeridianRequest.ErrorListener() {
                    @Override
                    public void onError(Throwable error) {
                        logger.e("Local Search request error", error);
                        // Cleared before notifying, so a listener that calls calculate again from
                        // onDirectionsRequestError is not rejected as already in progress.
                        request = null;
                        listener.onDirectionsRequestError(error);
                    }
                })
                .build();
        request.sendRequest();
    }

    /**
     * Cancels an in-progress calculation.
     *
     * If there's not an in-progress calculation this method does nothing.
     */
    public void cancel() {
        // Only a pending request is cancelled and reported. With none, the listener is not called.
        if (request != null) {
            request.cancel();
            request = null;
            listener.onDirectionsRequestCanceled();
        }
    }

    /**
     * Returns the destination that these directions are to (or are being calculated to).
     *
     * @return Returns this Directions object's destination.
     */
    public DirectionsDestination getDestination() {
        return destination;
    }

    /**
     * If this Directions object is in the middle of calculating.
     *
     * @return boolean indicating the calculating state of this Directions object.
     */
    public boolean isCalculating() {
        return request != null;
    }


    /**
     * Used for building up the state of a Directions object.
     */
    public static class Builder {
        private EditorKey appKey;
        private DirectionsSource source;
        private DirectionsDestination destination;
        private TransportType transportType;
        private DirectionsRequestListener listener;
        private boolean reroute;

        /**
         * Defaults are walking and no reroute. App key, source and destination have no default and
         * must be set before build.
         */
        public Builder() {
            transportType = TransportType.WALKING;
            reroute = false;
        }

        /**
         * Copies the state of the provided Directions into a new Builder
         *
         * @param directions The Directions from which to copy state.
         */
        public Builder(Directions directions) {
            // Copies through the setters, so the same null checks apply. The values come from a
            // built Directions and pass them.
            setAppKey(directions.appKey);
            setSource(directions.source);
            setDestination(directions.destination);
            setTransportType(directions.transportType);
            setListener(directions.listener);
            setReroute(directions.reroute);
        }

        /**
         * Builds the new Directions object.
         * @return The newly built Directions object.
         */
        public Directions build() {
            // Checked in this order, so only the first missing value is named in the exception.
            if (appKey == null) {
                throw new UnsupportedOperationException("Must call Builder.setApp().");
            } else if (source == null) {
                throw new UnsupportedOperationException("Must call Builder.setSource().");
            } else if (destination == null) {
                throw new UnsupportedOperationException("Must call Builder.setDestination().");
            }
            return new Directions(appKey, source, destination, transportType, reroute, listener);
        }

        /**
         * Sets the desired app key that the directions should reference
         *
         * @param appKey The editor key to the editor that has the directions.
         *
         * @return The Builder with the new appKey in it's state.
         */
        public Builder setAppKey(@NonNull EditorKey appKey) {
            // @NonNull does not enforce anything at runtime. This check makes a null fail at the
            // setter rather than later.
            if (appKey == null) {
                throw new IllegalArgumentException("appKey parameter must not be null.");
            }
            this.appKey = appKey;
            return this;
        }

        /**
         * Sets the desired destination for the calculation. Required.
         *
         * @param destination The destination desired for the directions.
         *
         * @return The Builder with the new destination in it's state.
         */
        public Builder setDestination(@NonNull DirectionsDestination destination) {
            if (destination == null) {
                throw new IllegalArgumentException("destination parameter must not be null.");
            }
            this.destination = destination;
            return this;
        }

        /**
         * Sets the listener which you want to receive calculation events.
         *
         * @param listener The listener that you want to receive calculation events.
         *
         * @return The Builder with the new listener in it's state.
         */
        public Builder setListener(DirectionsRequestListener listener) {
            // Null is accepted here and by build.
            this.listener = listener;
            return this;
        }

        /**
         * Sets the state of the boolean determining whether calculation is reroute oriented
         *
         * @param reroute A boolean of whether the calculation request should be oriented to reroute calculation.
         *
         * @return The Builder with the newly set reroute boolean in it's state.
         */
        public Builder setReroute(boolean reroute) {
            this.reroute = reroute;
            return this;
        }

        /**
         * Sets the desired source for the calculation. Required.
         *
         * @param source The source to use for the directions calculation.
         *
         * @return The Builder with the new source in it's state.
         */
        public Builder setSource(@NonNull DirectionsSource source) {
            if (source == null) {
                throw new IllegalArgumentException("source parameter must not be null.");
            }
            this.source = source;
            return this;
        }

        /**
         * Sets the transport type that the resulting calculation should attempt to accommodate.
         *
         * @param transportType The transport type to use in the calculation.
         *
         * @return The Builder with the newly set TransportType in it's state.
         */
        public Builder setTransportType(TransportType transportType) {
            // Not null-checked, unlike the required setters. Passing null replaces the WALKING
            // default.
            this.transportType = transportType;
            return this;
        }

    }

    public interface DirectionsRequestListener {
        void onDirectionsRequestStart();
        void onDirectionsRequestCanceled();
        void onDirectionsRequestComplete(DirectionsResponse response);
        void onDirectionsRequestError(Throwable error);
    }

}
