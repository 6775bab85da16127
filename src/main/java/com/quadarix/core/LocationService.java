/*
 * Keeps an in-memory index of locations that observer callbacks from the attached sources fill,
 * and answers lookups and filtered searches from it. An internal observer adds or updates
 * locations by id and drops deleted ones. The caller's observer is attached alongside it on every
 * source. Each new location gets its position in byIndex as its index, and type names and category
 * keys get numbers in list order; MPFilter's id arrays hold these numbers. The maps and lists are
 * read and written under the instance's monitor.
 */
package com.quadarix.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quadarix.core.models.MPLatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The index of all locations from the attached sources, and the searches on it. Each location
 * gets an index number; types and categories get numbers too, which {@link MPFilter} filters by.
 */
class LocationService {
    /**
     * The SDK's own source: it is attached when setLocationSources gets null, and it is the only
     * source reload acts on.
     */
    private final MPQuadaRixLocationSource quadaRixSource = new MPQuadaRixLocationSource(null);
    private final List<MPLocationSource> sources = new ArrayList<>();
    /**
     * Insertion order is kept, so searches without a near point return locations in the order they
     * first arrived.
     */
    private final Map<String, MPLocation> locations = new LinkedHashMap<>();
    /**
     * A position here is a location's index. Removal only touches the locations map, so existing
     * indexes never shift.
     */
    private final List<MPLocation> byIndex = new ArrayList<>();
    private final Map<String, Integer> typeIndexes = new HashMap<>();
    private final Map<String, Integer> categoryIndexes = new HashMap<>();
    private MPLocationsObserver externalObserver;

    /**
     * Keeps the index in step with each attached source; status changes need no work here.
     */
    private final MPLocationsObserver indexer = new MPLocationsObserver() {
        @Override
        public void onLocationsUpdated(@Nullable List<MPLocation> updated, @NonNull MPLocationSource source) {
            if (updated != null) addLocations(updated);
        }

        @Override
        public void onLocationsDeleted(@Nullable List<MPLocation> deleted, @NonNull MPLocationSource source) {
            if (deleted != null) removeLocations(deleted);
        }

        @Override
        public void onStatusChanged(@NonNull MPLocationSourceStatus status, @NonNull MPLocationSource source) {
        }
    };

    @NonNull
    MPLocationSource getQuadaRixLocationSource() {
        return quadaRixSource;
    }

    void setApiKey(@Nullable String apiKey) {
        quadaRixSource.setApiKey(apiKey);
    }

    @NonNull
    synchronized List<MPLocationSource> getLocationSources() {
        return new ArrayList<>(sources);
    }

    synchronized boolean hasSources() {
        return !sources.isEmpty();
    }

    /** Attaches the sources (the SDK's own when null) and the observer, and loads them. */
    void setLocationSources(@Nullable List<MPLocationSource> newSources, @NonNull MPLocationsObserver observer,
                            @Nullable OnResultReadyListener listener) {
        List<MPLocationSource> attach = newSources != null ? newSources : Collections.singletonList(quadaRixSource);
        // The old sources are detached from both observers, and the index is emptied under the
        // lock, before the new sources are attached.
        synchronized (this) {
            for (MPLocationSource s : sources) {
                s.removeLocationsObserver(indexer);
                if (externalObserver != null) s.removeLocationsObserver(externalObserver);
            }
            sources.clear();
            sources.addAll(attach);
            externalObserver = observer;
            clearCache();
        }
        for (MPLocationSource s : attach) {
            s.addLocationsObserver(indexer);
            s.addLocationsObserver(observer);
        }
        reload(true, null);
        // The listener gets a null error right after the reload request, whatever reload returned.
        if (listener != null) listener.onResultReady(null);
    }

    /** Asks the SDK's own source to load again, when it is attached. */
    void reload(boolean force, @Nullable OnResultReadyListener listener) {
        boolean started = false;
        // Sources other than the SDK's own are never reloaded here.
        if (getLocationSources().contains(quadaRixSource)) started = quadaRixSource.reload();
        // Error 1040 is reported only when force is true and the reload did not start; without
        // force, a failed start still reports no error.
        if (listener != null) listener.onResultReady(started || !force ? null : new com.quadarix.core.errors.MIError(1040));
    }

    /**
     * Only the location entries are dropped; type and category numbers stay until setTypes or
     * updateData replaces them.
     */
    synchronized void clearCache() {
        locations.clear();
        byIndex.clear();
    }

    synchronized void terminate() {
        for (MPLocationSource s : sources) {
            s.removeLocationsObserver(indexer);
            if (externalObserver != null) s.removeLocationsObserver(externalObserver);
        }
        sources.clear();
        clearCache();
    }

    /**
     * Names are lowercased and numbered by the map's size at insertion, so a type with no name
     * takes no number: [Office, (no name), Toilet] gives office 0 and toilet 1.
     */
    synchronized void setTypes(@NonNull List<MPPOIType> types) {
        typeIndexes.clear();
        for (MPPOIType type : types) {
            if (type.getName() != null) typeIndexes.put(type.getName().toLowerCase(), typeIndexes.size());
        }
    }

    synchronized void updateData(@NonNull List<MPVenue> venues, @NonNull List<MPBuilding> buildings, @NonNull List<MPCategory> categories) {
        // Category keys are lowercased and numbered the same way as type names in setTypes.
        categoryIndexes.clear();
        for (MPCategory category : categories) {
            if (category.getKey() != null) categoryIndexes.put(category.getKey().toLowerCase(), categoryIndexes.size());
        }
    }

    synchronized int typeIndex(@NonNull String type) {
        Integer i = typeIndexes.get(type.toLowerCase());
        // Lookups ignore case; -1 stands for an unknown name.
        return i != null ? i : -1;
    }

    synchronized int categoryIndex(@NonNull String category) {
        Integer i = categoryIndexes.get(category.toLowerCase());
        return i != null ? i : -1;
    }

    @Nullable
    synchronized MPLocation getLocation(@NonNull String id) {
        return locations.get(id);
    }

    @Nullable
    MPLocation getLocationById(@NonNull String id) {
        return getLocation(id);
    }

    @NonNull
    synchronized List<MPLocation> getAllLocations() {
        return new ArrayList<>(locations.values());
    }

    @NonNull
    synchronized List<MPLocation> getLocationsByExternalIds(@NonNull List<String> externalIds) {
        // The result follows the order of the locations map, not the order of externalIds, and
        // each call scans every location.
        List<MPLocation> result = new ArrayList<>();
        for (MPLocation l : locations.values()) {
            if (l.getExternalId() != null && externalIds.contains(l.getExternalId())) result.add(l);
        }
        return result;
    }

    void getLocationsAsync(@Nullable MPQuery query, @Nullable MPFilter filter, @NonNull OnLocationsReadyListener listener) {
        // The search runs on the compute executor, and the listener is called from there with no
        // error, not on the caller's thread.
        TaskExecutor.runCompute(() -> listener.onLocationsReady(getLocations(query, filter), null));
    }

    /** The locations that match the query and pass the filter, after its skip and up to its take. */
    @NonNull
    synchronized List<MPLocation> getLocations(@Nullable MPQuery query, @Nullable MPFilter filter) {
        List<MPLocation> result = new ArrayList<>();
        int skipped = 0;
        MPLatLng near = query != null ? query.getNear() : null;
        for (MPLocation l : locations.values()) {
            if (query != null && !query.matches(l)) continue;
            if (filter != null && !passes(l, filter)) continue;
            // Without a near point, skip is applied during the scan in map order. With one, it
            // must wait until after sorting, so skip 2 over 5 matches returns the 3rd to 5th
            // nearest.
            if (filter != null && near == null && skipped < filter.skip) {
                skipped++;
                continue;
            }
            result.add(l);
        }
        if (near != null) {
            // Longitude differences are scaled by cos of the near point's latitude so that ranking
            // needs no trigonometry per location; at 60° k is 0.5, so a degree of longitude counts
            // as half a degree of latitude.
            double k = Math.cos(Math.toRadians(near.getLat()));
            // Each matched location needs a point here, because squaredDistance reads
            // getPoint().getLatLng().
            result.sort((a, b) -> Double.compare(squaredDistance(a, near, k), squaredDistance(b, near, k)));
            if (filter != null && filter.skip > 0) {
                result.subList(0, Math.min(filter.skip, result.size())).clear();
            }
        }
        // A take of 0 or less means no limit; 10 results with take 3 return a new list of the
        // first 3.
        if (filter != null && filter.take > 0 && result.size() > filter.take) {
            return new ArrayList<>(result.subList(0, filter.take));
        }
        return result;
    }

    private boolean passes(@NonNull MPLocation l, @NonNull MPFilter f) {
        FloorRange range = f.floorRange;
        // Integer.MAX_VALUE in floorIndex turns the range check off. Otherwise the bounds are
        // inclusive, so range 1..2 keeps floors 1 and 2.
        if (f.floorIndex != Integer.MAX_VALUE && range != null
                && (l.getFloorIndex() < range.min || l.getFloorIndex() > range.max)) return false;
        // Each id array filters only when it is non-empty, and a location with no type is looked
        // up as -1.
        if (f.typeIds != null && f.typeIds.length > 0 && !contains(f.typeIds, l.getType() != null ? typeIndex(l.getType()) : -1)) return false;
        // Location ids are matched against the index that addLocations assigned.
        if (f.locationIds != null && f.locationIds.length > 0 && !contains(f.locationIds, l.getIndex())) return false;
        if (f.groupIds != null && f.groupIds.length > 0) {
            boolean any = false;
            if (l.getCategories() != null) {
                // A location passes when any of its categories' numbers is listed; a location with
                // no categories fails once groupIds is set.
                for (String c : l.getCategories()) any |= contains(f.groupIds, categoryIndex(c));
            }
            if (!any) return false;
        }
        if (f.parentIds != null && f.parentIds.length > 0) {
            boolean any = false;
            for (int p : f.parentIds) {
                // Parent ids are location indexes, and out-of-range ones are ignored. A location
                // passes when its building or venue id equals a parent's location id.
                MPLocation parent = p >= 0 && p < byIndex.size() ? byIndex.get(p) : null;
                if (parent != null && (parent.getLocationId().equals(l.getBuilding()) || parent.getLocationId().equals(l.getVenue()))) any = true;
            }
            if (!any) return false;
        }
        if (f.mapExtend != null && l.getGeometry() != null) {
            MPGeometry g = l.getGeometry();
            // Points must lie inside the extent. Other shapes pass when they contain the extent's
            // centre, south-west corner or north-east corner. Locations without geometry skip this
            // check.
            if (g instanceof MPPoint) {
                if (!f.mapExtend.contains(((MPPoint) g).getLatLng())) return false;
            } else {
                MPLatLng center = f.mapExtend.getCenter();
                if (!g.isInside(center) && !g.isInside(f.mapExtend.getSouthWest()) && !g.isInside(f.mapExtend.getNorthEast())) return false;
            }
        }
        return true;
    }

    /**
     * Returns a squared planar distance in degrees, which ranks correctly without the square root.
     */
    private static double squaredDistance(@NonNull MPLocation l, @NonNull MPLatLng p, double k) {
        MPLatLng q = l.getPoint().getLatLng();
        double dx = (q.getLng() - p.getLng()) * k, dy = q.getLat() - p.getLat();
        return dx * dx + dy * dy;
    }

    private static boolean contains(@NonNull int[] values, int value) {
        for (int v : values) if (v == value) return true;
        return false;
    }

    private synchronized void addLocations(@NonNull List<MPLocation> added) {
        for (MPLocation l : added) {
            // An id seen before is updated in place, so it keeps its index and map position; only
            // new ids take the next index, and a first batch of three gets 0, 1 and 2.
            MPLocation old = locations.get(l.getLocationId());
            if (old != null) {
                old.updateFrom(l);
            } else {
                l.setIndex(byIndex.size());
                byIndex.add(l);
                locations.put(l.getLocationId(), l);
            }
        }
    }

    private synchronized void removeLocations(@NonNull List<MPLocation> removed) {
        // Only the id map drops the location, so searches and id lookups stop returning it;
        // byIndex still holds it, and the same id added again gets a new index.
        for (MPLocation l : removed) locations.remove(l.getLocationId());
    }
}
