/*
 * Draws the user's position through the map provider's position presenter and keeps the last
 * position result so it can be redrawn later. updatePosition sets the opacity by comparing the
 * result's floor with the current floor, and it passes the current zoom. scheduleUpdate may be
 * called from any thread and posts the redraw to the main thread. The position indicator display
 * rule comes from a holder reached through a weak reference, and that holder may already be gone.
 * After release(), updatePosition and scheduleUpdate return early.
 */
package com.quadarix.core;

import androidx.annotation.AnyThread;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import java.lang.ref.WeakReference;

class PositionUpdater {

    private MapHost mapHost;
    private MPIPositionPresenter positionPresenter;
    private MPPositionResultInterface positionResult;

    @UiThread
    PositionUpdater(MapHost mapHost, MPIMapConfig config) {
        this.mapHost = mapHost;
        this.positionPresenter = config.getMapProvider().getPositionPresenter();
        applyShowUserPosition(config.getShowUserPosition());
    }

    @UiThread
    final void updatePosition(@Nullable final MPPositionResultInterface positionResult) {
        // mapHost must be a MapControl.MapHostImpl because it is cast below; it is null after
        // release().
        if (mapHost == null) {
            return;
        }
        final MapState state = ((MapControl.MapHostImpl) mapHost).getMapState();
        if (positionPresenter == null || state.getMapProvider() == null) {
            return;
        }
        // A null argument reuses the stored result, which allows a redraw with the current zoom
        // and floor without a new position.
        this.positionResult = positionResult != null ? positionResult : this.positionResult;
        if (this.positionResult == null) {
            return;
        }
        // A result without a floor counts as floor 0. For example, a result on floor 2 while floor
        // 0 is shown gets opacity 0.5, and a result with no floor while floor 0 is shown gets 1.0.
        int newPositionFloorIndex = this.positionResult.hasFloor() ? this.positionResult.getFloorIndex() : 0;
        // A position on another floor than the current one is drawn half transparent
        final float opacity = newPositionFloorIndex != state.getCurrentFloorIndex() ? 0.5f : 1.0f;
        positionPresenter.update(positionResult, state.getZoom(), opacity);

        // Refresh the display rule when a new position result was given
        if (positionResult != null) {
            updateDisplayRule();
        }
    }

    @AnyThread
    final void scheduleUpdate() {
        // Checks the map and provider on the calling thread, then hands the redraw to the main
        // thread, because updatePosition is marked for the UI thread only.
        if (this.mapHost == null) {
            return;
        }

        if (((MapControl.MapHostImpl) this.mapHost).getMapControl().getMap() == null
                || ((MapControl.MapHostImpl) this.mapHost).getMapState().getMapProvider() == null) {
            return;
        }

        TaskExecutor.runOnMainThread(() -> PositionUpdater.this.clearPosition());
    }

    void updateDisplayRule() {
        WeakReference<MapSolution> weakReferenceMapSolution = QuadaRix.getInstance().getDisplayRuleManagerReference();
        MapSolution mapSolution = weakReferenceMapSolution.get();
        if (mapSolution != null) {
            MPDisplayRule positionIndicatorRule = mapSolution.getDisplayRule(MPSolutionDisplayRule.POSITION_INDICATOR);
            if (positionPresenter != null)
                positionPresenter.updateDisplayRule(positionIndicatorRule);
        }
    }

    private void applyShowUserPosition(Boolean showUserPosition) {
        WeakReference<MapSolution> weakMapSolution = QuadaRix.getInstance().getDisplayRuleManagerReference();
        MapSolution mapSolution = weakMapSolution.get();
        if (mapSolution != null) {
            // A null showUserPosition counts as false. It is applied to the position indicator display rule.
            mapSolution.setDisplayRuleVisible(new WeakReference<>(mapSolution.getDisplayRule(MPSolutionDisplayRule.POSITION_INDICATOR)), showUserPosition != null && showUserPosition);
            updateDisplayRule();
        }
    }

    /**
     * Drops the host and presenter so that later updates return early; the stored position result
     * is kept.
     */
    void release() {
        mapHost = null;
        positionPresenter = null;
    }

    private void clearPosition() {
        updatePosition(null);
    }

}
