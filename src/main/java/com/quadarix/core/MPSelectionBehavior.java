package com.quadarix.core;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

/**
 * Configuration object used to set the behaviour of selecting a location on the map.
 * This is typically through clicking a {@link IMPLocation IMPLocation} in the map view.
 * @see MPMapBehavior
 */
public class MPSelectionBehavior extends MPMapBehavior
{
    /**
     * Defaults: move the camera, show the info window, animate for 500 ms, allow floor change and
     * zoom to fit. Builder starts from these values.
     */
    public final static MPSelectionBehavior DEFAULT = new MPSelectionBehavior(true, true, 500, true, true);

    /**
     * Package-private, so instances come from DEFAULT or Builder. The fields assigned here are
     * inherited from MPMapBehavior.
     */
    MPSelectionBehavior( boolean moveCamera, boolean showInfoWindow, @IntRange( from = 0 ) int animationDuration, boolean allowFloorChange, boolean zoomToFit)
    {
        this.mMoveCamera = moveCamera;
        this.mShowInfoWindow = showInfoWindow;
        this.mAnimationDuration = animationDuration;
        this.mAllowFloorChange = allowFloorChange;
        this.mZoomToFit = zoomToFit;
    }

    public static class Builder implements MPMapBehavior.Builder
    {
        private boolean moveCamera;
        private boolean showInfoWindow;
        private int     animationDuration;
        private boolean allowFloorChange;
        private boolean zoomToFit;

        public
        Builder()
        {
            // Copying from DEFAULT means options whose setters are never called keep the default
            // behaviour.
            moveCamera = MPSelectionBehavior.DEFAULT.mMoveCamera;
            showInfoWindow = MPSelectionBehavior.DEFAULT.mShowInfoWindow;
            animationDuration = MPSelectionBehavior.DEFAULT.mAnimationDuration;
            allowFloorChange = MPSelectionBehavior.DEFAULT.mAllowFloorChange;
            zoomToFit = MPSelectionBehavior.DEFAULT.mZoomToFit;
        }

        @NonNull
        @Override
        public
        MPSelectionBehavior build()
        {
            // Each call returns a new instance, so one builder can produce several behaviours.
            return new MPSelectionBehavior(moveCamera, showInfoWindow, animationDuration, allowFloorChange, zoomToFit);
        }

        /**
         * Determines whether or not the floor should be allowed to change automatically on selection.
         * If this property is set to false, the selected location might be hidden on the map.
         * By default this property is set to true.
         * @param bool boolean deciding whether or not the location selection will change the floor
         * @return MPSelectionBehavior.Builder
         */
        @NonNull
        @Override
        public
        MPSelectionBehavior.Builder setAllowFloorChange( boolean bool )
        {
            allowFloorChange = bool;
            return this;
        }

        @NonNull
        @Override
        public
        MPSelectionBehavior.Builder setAnimationDuration( int milliseconds )
        {
            // @IntRange on the constructor is only a lint hint; a negative value passed here is
            // stored as given.
            animationDuration = milliseconds;
            return this;
        }

        @NonNull
        @Override
        public
        MPSelectionBehavior.Builder setMoveCamera( boolean bool )
        {
            moveCamera = bool;
            return this;
        }

        @NonNull
        @Override
        public
        MPSelectionBehavior.Builder setShowInfoWindow( boolean bool )
        {
            showInfoWindow = bool;
            return this;
        }

        /**
         * @hide
         */
        @NonNull
        @Override
        public
        MPSelectionBehavior.Builder
        setZoomToFit( boolean bool )
        {
            zoomToFit = bool;
            return this;
        }
    }
}
