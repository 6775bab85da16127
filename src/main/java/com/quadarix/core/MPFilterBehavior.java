/*
 * Holds the map behavior used when filter results are shown: whether to move the camera, show an
 * info window, allow a floor change and zoom to fit, plus an animation duration. The state lives
 * in fields inherited from MPMapBehavior, which the constructor fills. Builder collects values
 * starting from DEFAULT and passes them to that constructor in build().
 */
package com.quadarix.core;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

public class MPFilterBehavior extends MPMapBehavior {

    /**
     * Camera stays put, no info window, no animation, no floor change, zoom to fit on.
     */
    public static final MPFilterBehavior DEFAULT = new MPFilterBehavior(false, false,
            0, false, true);

    MPFilterBehavior(boolean moveCamera, boolean showInfoWindow, @IntRange(from=0) int animationDuration, boolean allowFloorChange,
                     boolean filterZoomToFit) {
        this.mMoveCamera = moveCamera;
        this.mShowInfoWindow = showInfoWindow;
        this.mAnimationDuration = animationDuration;
        this.mAllowFloorChange = allowFloorChange;
        this.mZoomToFit = filterZoomToFit;
    }

    public static class Builder implements MPMapBehavior.Builder {

        private boolean allowFloorChange;
        private boolean moveCamera;
        private boolean showInfoWindow;
        private int animationDuration;
        private boolean zoomToFit;

        /**
         * Starts from DEFAULT, so any option that is never set keeps its value.
         */
        public Builder() {
            allowFloorChange = DEFAULT.mAllowFloorChange;
            moveCamera = DEFAULT.mMoveCamera;
            animationDuration = DEFAULT.mAnimationDuration;
            showInfoWindow = DEFAULT.mShowInfoWindow;
            zoomToFit = DEFAULT.mZoomToFit;
        }

        @Override
        @NonNull
        public MPFilterBehavior build() {
            // Arguments are positional and four of them are booleans, so this order must match the
            // constructor's order.
            return new MPFilterBehavior(moveCamera, showInfoWindow, animationDuration, allowFloorChange, zoomToFit);
        }

        @Override
        @NonNull
        public MPFilterBehavior.Builder setAllowFloorChange(boolean allow) {
            this.allowFloorChange = allow;
            return this;
        }

        @Override
        @NonNull
        public MPFilterBehavior.Builder setAnimationDuration(int durationMs) {
            this.animationDuration = durationMs;
            return this;
        }

        @Override
        @NonNull
        public MPFilterBehavior.Builder setMoveCamera(boolean moveCamera) {
            this.moveCamera = moveCamera;
            return this;
        }

        @Override
        @NonNull
        public MPFilterBehavior.Builder setShowInfoWindow(boolean show) {
            this.showInfoWindow = show;
            return this;
        }

        @Override
        @NonNull
        public MPFilterBehavior.Builder setZoomToFit(boolean filterZoomToFit) {
            this.zoomToFit = filterZoomToFit;
            return this;
        }
    }
}
