package com.quadarix.core;

import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.quadarix.core.models.MPLatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a route on a MapControl's Google map: every leg in the secondary colour, the selected leg
 * on top in the primary colour. Drawing always happens on the main thread, as the map requires.
 */
public class MPDirectionsRenderer {
    private final MapControl mapControl;
    private final List<Polyline> polylines = new ArrayList<>();
    @ColorInt
    private int primaryColor = Color.BLUE;
    @ColorInt
    private int secondaryColor = Color.GRAY;
    @Nullable
    private MPRoute route;
    private int legIndex;

    public MPDirectionsRenderer(@NonNull MapControl mapControl) {
        this.mapControl = mapControl;
    }

    public void setPolylineColors(@ColorInt int primary, @ColorInt int secondary) {
        primaryColor = primary;
        secondaryColor = secondary;
        TaskExecutor.runOnMainThread(this::draw);
    }

    /** Shows the route from its first leg; null removes what is drawn. */
    public void setRoute(@Nullable MPRoute route) {
        TaskExecutor.runOnMainThread(() -> {
            this.route = route;
            legIndex = 0;
            draw();
        });
    }

    /** An index outside the route's legs is ignored. */
    public void selectLegIndex(int index) {
        TaskExecutor.runOnMainThread(() -> {
            if (route == null || index < 0 || index >= route.getLegs().size()) {
                return;
            }
            legIndex = index;
            draw();
        });
    }

    public void clear() {
        TaskExecutor.runOnMainThread(() -> {
            route = null;
            draw();
        });
    }

    private void draw() {
        for (Polyline polyline : polylines) {
            polyline.remove();
        }
        polylines.clear();
        GoogleMap map = mapControl.getGoogleMap();
        if (route == null || map == null) {
            return;
        }
        List<MPRouteLeg> legs = route.getLegs();
        for (int i = 0; i < legs.size(); i++) {
            boolean selected = i == legIndex;
            PolylineOptions options = new PolylineOptions()
                    .color(selected ? primaryColor : secondaryColor)
                    .width(selected ? 12f : 8f)
                    .zIndex(selected ? 2f : 1f);
            for (MPRouteStep step : legs.get(i).getSteps()) {
                for (MPLatLng point : step.getLatLngs()) {
                    options.add(new LatLng(point.getLat(), point.getLng()));
                }
            }
            polylines.add(map.addPolyline(options));
        }
    }
}
