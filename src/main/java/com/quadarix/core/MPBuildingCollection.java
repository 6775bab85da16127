package com.quadarix.core;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quadarix.core.models.MPLatLng;
import com.quadarix.core.models.MPLatLngBounds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Buildings plus lookup indexes by id and by lowercase admin id. The list passed to the
 * constructor is kept by reference, so updateBuildings changes that list.
 */
public class MPBuildingCollection
{
    // === FIELDS =========================================

    final List<MPBuilding> buildings;

    private final HashMap<String, MPBuilding> buildingsById;
    private final HashMap<String, MPBuilding> buildingsByAdminId;

    @NonNull
    private final AtomicBoolean updating = new AtomicBoolean();

    // === CONSTRUCTORS ===================================

    MPBuildingCollection( @NonNull List<MPBuilding> data )
    {
        this.buildings = data;

        // To avoid another strike at the garbage collector when
        // the new data sets are added, create the indexes with the right
        // initial capacity
        int approximateCount = data.size();
        this.buildingsById = new HashMap<>( approximateCount );
        this.buildingsByAdminId = new HashMap<>( approximateCount );
        this.rebuildIndexes();
    }

    // === IMPLEMENTATION =================================

    private void rebuildIndexes()
    {
        // Normalizes each building and fills both indexes. When two buildings share an id or admin
        // id, the later one replaces the earlier entry.
        HashMap<String, MPBuilding> byId = this.buildingsById;
        HashMap<String, MPBuilding> byAdminId = this.buildingsByAdminId;
        byId.clear();
        byAdminId.clear();

        for ( MPBuilding entry : this.buildings )
        {
            entry.clearEmptyAliases();
            entry.clearEmptyFields();

            byId.put( entry.getId(), entry );
            // Stored lowercase with Locale.ROOT, so the result does not depend on the device
            // locale and getBuildingByAdminId matches case-insensitively.
            byAdminId.put( entry.getAdministrativeId().toLowerCase( Locale.ROOT ), entry );
        }
    }

    /**
     * Returns the building with any polygon edge nearest the target. Only squared distances are
     * compared, because ordering is all that matters. A null target or a null or empty list gives
     * null.
     */
    static public @Nullable MPBuilding getBuildingClosestToCameraTarget( @Nullable MPLatLng targetPos, @Nullable List<MPBuilding> buildings )
    {
        if( targetPos == null || ( buildings == null || buildings.isEmpty() ) )
        {
            return null;
        }
        MPBuilding closestBuilding = null;

        double targetLng = targetPos.getLng();
        double targetLat = targetPos.getLat();

        double aLng, bLng, aLat, bLat;
        double previous = Double.MAX_VALUE;

        List<MPBuilding> temp = new ArrayList<>( buildings );

        for( MPBuilding current : temp )
        {
            double[][][] currentPolygonData = current.getCoordinates();

            // rings
            for(double[][] polygonData : currentPolygonData )
            {
                int totalPoints = polygonData.length;

                // Walking backwards from the last point, each (p0, p1) pair is one edge. For
                // example, 4 points give the edges 3-2, 2-1 and 1-0. A ring closes only if its
                // last point repeats its first.
                double[] p0 = polygonData[ totalPoints - 1 ];

                // Loop over coordinates
                for ( int i = totalPoints - 1; i-- > 0; )
                {
                    double[] p1 = polygonData[ i ];

                    aLng = p0[0];
                    aLat = p0[1];
                    bLng = p1[0];
                    bLat = p1[1];

                    double currentDistance = MPFastSphericalUtils.getSquaredDistanceToLine( targetLng, targetLat, aLng, aLat, bLng, bLat );
                    if( currentDistance < previous )
                    {
                        closestBuilding = current;
                        previous = currentDistance;
                    }

                    p0 = p1;
                }
            }
        }
        return closestBuilding;
    }

    /**
     * The bbox layout is {minLng, minLat, maxLng, maxLat}, and the result is the overlap area in
     * squared degrees. Disjoint boxes give 0. For example, {0,0,2,2} against SW(1,1) NE(3,3) gives
     * 1.
     */
    public static double intersectionArea (@NonNull double[] boundingBox, @NonNull MPLatLngBounds visibleBounds)
    {
        double x1 = Math.min(boundingBox[2], visibleBounds.getNorthEast().getLng());
        double x2 = Math.max(boundingBox[0], visibleBounds.getSouthWest().getLng());
        double y1 = Math.min(boundingBox[3], visibleBounds.getNorthEast().getLat());
        double y2 = Math.max(boundingBox[1], visibleBounds.getSouthWest().getLat());

        double dx = x1 - x2;
        double dy = y1 - y2;

        if (dx < 0 || dy < 0)
        {
            return 0;
        }
        return dx * dy;
    }

    /**
     * Same overlap area as above, computed from two bounds objects.
     */
    public static double intersectionArea (@NonNull MPLatLngBounds boundingBox, @NonNull MPLatLngBounds visibleBounds)
    {
        double x1 = Math.min(boundingBox.getNorthEast().getLng(), visibleBounds.getNorthEast().getLng());
        double x2 = Math.max(boundingBox.getSouthWest().getLng(), visibleBounds.getSouthWest().getLng());
        double y1 = Math.min(boundingBox.getNorthEast().getLat(), visibleBounds.getNorthEast().getLat());
        double y2 = Math.max(boundingBox.getSouthWest().getLat(), visibleBounds.getSouthWest().getLat());

        double dx = x1 - x2;
        double dy = y1 - y2;

        if (dx < 0 || dy < 0)
        {
            return 0;
        }
        return dx * dy;
    }

    // === PUBLIC API =====================================

    /**
     * Returns the first building in the MPBuildingCollection instance that contains the provided location.
     */
    public @Nullable MPBuilding getBuilding( @NonNull MPLatLng location )
    {
        // Convert the location to a coordinate which can be
        // used with the Location models
        final double lat = location.getLat();
        final double lng = location.getLng();

        // for each building in the collection
        // check if the location is inside its bounding box (excl. borderline)
        for (MPBuilding b : this.buildings)
        {
            double[] bbox = b.getBoundingBoxAsArray();

            // Strict comparisons exclude points on the box edge. Only the bounding box is tested,
            // not the polygon, and the first match in list order wins.
            if ( lat < bbox[3] && lat > bbox[1] && lng < bbox[2] && lng > bbox[0] )
            {
                return b;
            }
        }

        // the position isn't inside any of the buildings
        return null;
    }

    public @Nullable MPBuilding getBuildingByAdminId( @Nullable String adminId )
    {
        if ( ! TextUtils.isEmpty( adminId ) )
        {
            return this.buildingsByAdminId.get( adminId.toLowerCase( Locale.ROOT ) );
        }
        return null;
    }

    /**
     * Returns the MPBuilding with the given id (case-insensitive).
     *
     * @return Returns MPBuilding or null.
     */
    public @Nullable MPBuilding getBuildingById(@Nullable String buildingId)
    {
        // A linear scan with equalsIgnoreCase, because the buildingsById index is case-sensitive.
        if (this.buildings == null || TextUtils.isEmpty(buildingId))
        {
            return null;
        }
        MPBuilding building = null;

        for (int i = 0, n = this.buildings.size(); i < n; ++i)
        {
            MPBuilding tmp = this.buildings.get(i);
            if (tmp != null)
            {
                if (tmp.getId().equalsIgnoreCase(buildingId))
                {
                    building = tmp;
                    break;
                }
            }
        }

        return building;
    }

    /**
     * Returns an MPBuilding if there is one inside the given bounds.
     * The building whose bounding box edge is closest to the 'bounds' center will be returned.
     *
     * @return the building found in the given bounds, or null.
     */
    public @Nullable MPBuilding getBuildingInBounds( @NonNull MPLatLngBounds bounds )
    {
        if (this.buildings == null)
        {
            return null;
        }

        MPBuilding building = null;
        double prevBuildingDist = Double.MAX_VALUE;
        double prevEdgeDist     = 0;
        double currEdgeDist     = 0;
        double[] bbox;

        double x1 = bounds.getSouthWest().getLng();
        double x2 = bounds.getNorthEast().getLng();
        double y1 = bounds.getSouthWest().getLat();
        double y2 = bounds.getNorthEast().getLat();

        double centerLng = 0.5 * (x1 + x2);
        double centerLat = 0.5 * (y1 + y2);

        // ******** Find the Building, which has the closest line segment from it's bounds to the map camera center *********
        for (MPBuilding current : this.buildings)
        {
            bbox = current.getBoundingBoxAsArray();

            // Inclusive overlap test, so a box that only touches the bounds is still a candidate.
            if( x2 >= bbox[0] && x1 <= bbox[2] && y2 >= bbox[1] && y1 <= bbox[3] )
            {
                // This building may be the one
                // **** bbox format is {minX, minY, maxX, maxY} *****
                // Bottom Line
                prevEdgeDist = MPFastSphericalUtils.getSquaredDistanceToLine( centerLng, centerLat, bbox[0], bbox[1], bbox[2], bbox[1]);
                if ( prevEdgeDist < prevBuildingDist )
                {
                    prevBuildingDist = prevEdgeDist;
                    building = current;
                }

                // Right Line
                currEdgeDist = MPFastSphericalUtils.getSquaredDistanceToLine( centerLng, centerLat, bbox[2], bbox[1], bbox[2], bbox[3]);
                if ( currEdgeDist < prevBuildingDist )
                {
                    prevBuildingDist = currEdgeDist;
                    building = current;
                }

                // Top Line
                currEdgeDist = MPFastSphericalUtils.getSquaredDistanceToLine( centerLng, centerLat, bbox[0], bbox[3], bbox[2], bbox[3]);
                if ( currEdgeDist < prevBuildingDist )
                {
                    prevBuildingDist = currEdgeDist;
                    building = current;
                }

                // Left Line
                currEdgeDist = MPFastSphericalUtils.getSquaredDistanceToLine( centerLng, centerLat, bbox[0], bbox[1], bbox[0], bbox[3]);
                if ( currEdgeDist < prevBuildingDist )
                {
                    prevBuildingDist = currEdgeDist;
                    building = current;
                }
            }
        }
        return building;
    }

    /**
     * @return read-only list of MPBuilding
     */
    @NonNull
    public List<MPBuilding> getBuildings()
    {
        return Collections.unmodifiableList( this.buildings );
    }

    /**
     * Returns MPBuilding's or an empty list if there is nothing inside the given bounds.
     * The found Building whose bounding box overlaps the given bounds the most will be at the start of the List.
     *
     * @return Returns MPBuilding's or an empty list.
     */
    @NonNull
    public List<MPBuilding> getBuildingsInBounds(@NonNull MPLatLngBounds bounds)
    {
        if (this.buildings == null)
        {
            return new ArrayList<>();
        }

        MPBuilding building = null;
        double closestAreaDiff = 0;

        ArrayList<MPBuilding> buildings = new ArrayList<>();
        double[] editedBbox;
        double area;

        double x1 = bounds.getSouthWest().getLng();
        double x2 = bounds.getNorthEast().getLng();
        double y1 = bounds.getSouthWest().getLat();
        double y2 = bounds.getNorthEast().getLat();

        // *** par. list needs to be sorted so that the found building is in the beginning ***
        for (MPBuilding current : this.buildings)
        {
            editedBbox = current.getBoundingBoxAsArray();

            // Skips disjoint boxes. Touching boxes are kept with an area of 0.
            if( x2 < editedBbox[0] || x1 > editedBbox[2] || y2 < editedBbox[1] || y1 > editedBbox[3] )
            {
                // Not the building we are looking for
                continue;
            }

            // Keep the building whose bbox has the largest intersection with the bounds
            area = intersectionArea(editedBbox, bounds);
            // Using >= means ties go to the later building. The first candidate is always picked,
            // since its area is at least 0.
            if (area >= closestAreaDiff)
            {
                building = current;
                closestAreaDiff = area;
            }
            buildings.add(current);
        }

        int indexBuilding = buildings.indexOf(building);
        // A swap, not a sort. For example, [A, B, C] with C best becomes [C, B, A].
        if (indexBuilding > 0 && buildings.size() > 1)
        {
            Collections.swap(buildings, 0,indexBuilding);
        }

        return buildings;
    }

    // === INTERNAL API =======================================

    boolean updateBuildings( @NonNull MPBuildingCollection updateData )
    {
        this.updating.set( true );

        final List<MPBuilding> updatedSet = updateData.buildings;
        final HashMap<String, MPBuilding> builidngMap = this.buildingsById;

        int sourceCount = updatedSet.size();
        ArrayList<MPBuilding> updatedItems = new ArrayList<>( sourceCount );
        // Walks backwards, so updatedItems ends up in reverse order. Existing instances are
        // updated in place, which keeps references held elsewhere valid.
        for ( int i = sourceCount; --i >= 0; )
        {
            MPBuilding src = updatedSet.get( i );
            MPBuilding target = builidngMap.get( src.getId() );
            if ( target != null )
            {
                target.updateFrom( src );
                target.setState( MPBuilding.STATE_UPDATED_DATA );
                updatedItems.add( target );
            }
            else
            {
                src.setState( MPBuilding.STATE_NEW_DATA );
                updatedItems.add( src );
            }
        }

        // Check which buildings are no longer part of the model
        this.buildings.removeAll( updatedItems );
        if ( ! this.buildings.isEmpty() )
        {
            for ( MPBuilding b : this.buildings )
            {
                b.setState( MPBuilding.STATE_REMOVED_DATA );
            }
        }

        // Clear the current data
        this.buildings.clear();
        // Add the new model items
        this.buildings.addAll( updatedItems );
        // Rebuild the indexes
        this.rebuildIndexes();

        this.updating.set( false );
        return true;
    }
}
