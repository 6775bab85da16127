package com.quadarix.core;

import androidx.annotation.Nullable;

/**
 * Controls one indoor map: the selected location and what is drawn. Registered with
 * {@link QuadaRix}, which tells it when content has been synchronized and destroys it on
 * terminate.
 */
public class MapControl {
    private final DisplayManager displayManager = new DisplayManager();
    private volatile boolean destroyed;
    @Nullable
    private MPLocation selectedLocation;

    MapControl() {
    }

    @Nullable
    public MPLocation getSelectedLocation() {
        return selectedLocation;
    }

    public void selectLocation(@Nullable MPLocation location) {
        selectedLocation = location;
        displayManager.invalidate();
    }

    public void deSelectLocation() {
        selectLocation(null);
    }

    /** New content arrived: everything is drawn again. */
    void onSyncCompleted() {
        displayManager.invalidate();
    }

    public void onDestroy() {
        destroyed = true;
        selectedLocation = null;
        QuadaRix.getInstance().removeMapControl(this);
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    DisplayManager getDisplayManager() {
        return displayManager;
    }

    /** Keeps track of whether what the map shows is up to date. */
    static class DisplayManager {
        private volatile boolean valid;

        void invalidate() {
            valid = false;
        }

        void markDrawn() {
            valid = true;
        }

        boolean isValid() {
            return valid;
        }
    }
}
