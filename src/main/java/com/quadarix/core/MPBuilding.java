/*
 * Holds one building as parsed by Gson from its serialized fields, and builds lazily cached views
 * from it: map bounds, a sorted floor list, an index-to-name map, an initial floor index and an
 * MPLocation. getFloorMap controls access to the floor map. On first use after a reset it stamps
 * each MPFloor with this building's id, admin id and its map key, so getDefaultFloor, getFloors
 * and the name map see stamped floors. The two low bits of state mark the instance as new, updated
 * or removed. updateFrom copies a newer parse into this object and drops the caches so they
 * rebuild.
 */
package com.quadarix.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.quadarix.core.models.MPLatLngBounds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MPBuilding implements MPEntity
{
    /**
     * Values for the two low bits of state; setState and getState touch only these bits, so higher
     * bits survive a change. STATE_REMOVED_DATA equals the mask itself.
     */
    static final int STATE_NEW_DATA                    = 0x00000001;
    static final int STATE_UPDATED_DATA                = 0x00000002;
    static final int STATE_REMOVED_DATA                = 0x00000003;
    private static final int STATE_MASK                = 0x00000003;
    /**
     * Sentinel for no index: returned by getDefaultFloorIndex when defaultFloor is null, and held
     * by initialFloorIndex while it has not been computed.
     */
    private static final int INITIAL_FLOOR_INVALID     = Integer.MAX_VALUE;

    @SerializedName( "externalId" )
    private String externalId;
    @SerializedName( "administrativeId" )
    private String administrativeId;
    @SerializedName( "venueId" )
    private String venueId;
    @SerializedName( "address" )
    private String address;
    @SerializedName( "anchor" )
    private MPPoint anchor;
    @SerializedName( "id" )
    private String buildingId;
    @SerializedName( "geometry" )
    private MPPolygonGeometry geometry;
    @SerializedName( "buildingInfo" )
    private MPBuildingInfo buildingInfo;
    @SerializedName( "floors" )
    private HashMap<Integer, MPFloor> floors;
    @SerializedName( "defaultFloor" )
    private Integer defaultFloor;
    @SerializedName( "status" )
    @Nullable
    private Integer status;

    private int state;
    /**
     * updateFrom resets initialFloorIndex and cachedBounds; updateFrom and resetCaches both reset
     * sortedFloors, floorMapReady and floorIndexNames.
     */
    private int initialFloorIndex = INITIAL_FLOOR_INVALID;
    private MPLatLngBounds cachedBounds;
    private List<MPFloor> sortedFloors;
    private boolean floorMapReady;
    private HashMap<Integer, String> floorIndexNames;

    int revision;
    /**
     * Built once by buildLocation and reused until updateFrom clears it.
     */
    MPLocation cachedLocation;

    // === LIFECYCLE ====================================================================

    MPBuilding()
    {
        // New instances start marked as new data; MPBuildingCollection.updateBuildings later marks
        // them updated, new or removed.
        this.setState( STATE_NEW_DATA );
    }

    // === IMPLEMENTATION ===============================================================

    @Nullable
    @Override
    public MPLatLngBounds getBounds()
    {
        // Bounds are taken from the geometry once and reused until updateFrom clears them; with no
        // geometry, null is returned and nothing is cached.
        if ( cachedBounds != null )
        {
            return cachedBounds;
        }

        if ( geometry != null )
        {
            cachedBounds = geometry.getLatLngBounds();
            return cachedBounds;
        }

       return null;
    }

    @Override
    public MPPoint getPosition()
    {
        return this.getAnchor();
    }

    @Override
    public boolean isPoint()
    {
        return false;
    }

    @NonNull
    @Override
    public String toString()
    {
        // Outside developer mode the default Object string is returned, so name and ids show only
        // in developer mode.
        if(MPDebugLog.isDeveloperMode())
        {
            String bname = "#No Name#";
            if (buildingInfo != null)
            {
                bname = buildingInfo.getName();
            }

            StringBuilder indices = new StringBuilder();
            for (Integer key : floors.keySet())
            {
                indices.append(key).append(',');
            }

            return "Building{" +
                    "administrativeId='" + administrativeId + '\'' +
                    ". buildingName='" + bname+ '\'' +
                    ", defaultFloor='" + defaultFloor + '\'' +
                    ", floorIndices='" + indices.toString() + '\'' +
                    '}';
        }
        return super.toString();
    }

    // === PUBLIC API ===================================================================

    @Nullable
    public MPDataField getField(@Nullable String key)
    {
        // A null key, or a field map set to null by clearEmptyFields, gives null.
        HashMap<String, MPDataField> fields = this.buildingInfo.fields;
        if ( fields != null
                && key != null )
        {
            return fields.get( key );
        }
        return null;
    }

    @NonNull
    public String getAddress()
    {
        // A missing address reads as an empty string, which buildLocation checks before adding the
        // address as an alias.
        return this.address == null? "" : this.address;
    }

    @NonNull
    public String getAdministrativeId()
    {
        return administrativeId;
    }

    @Nullable
    public String[] getAliases()
    {
        return this.buildingInfo.getAliases();
    }

    @NonNull
    public MPPoint getAnchor()
    {
        return anchor;
    }

    /**
     * Both bounding-box getters return the same geometry array, which MPBuildingCollection reads
     * as {minLng, minLat, maxLng, maxLat}.
     */
    @Nullable
    public double[] getBoundingBox()
    {
        return this.geometry.mBbox;
    }

    /**
     * @return array of doubles, representing the boundaries of the geometry
     */
    @Nullable
    public final double[] getBoundingBoxAsArray()
    {
        return this.geometry.mBbox;
    }

    @NonNull
    public double[][][] getCoordinates()
    {
        return this.geometry.mCoordinates;
    }

    @Nullable
    public MPFloor getDefaultFloor()
    {
        // Goes through getFloorMap, so the floor comes back stamped; a defaultFloor key with no
        // matching floor gives null.
        return
                this.defaultFloor != null? this.getFloorMap().get( this.defaultFloor ) : null;
    }

    public int getDefaultFloorIndex()
    {
        return
                this.defaultFloor != null? this.defaultFloor : INITIAL_FLOOR_INVALID;
    }


    @NonNull
    public String getExternalId()
    {
        return externalId;
    }

    @Nullable
    public MPFloor getFloorByIndex(int floorIndex)
    {
        // Reads the raw floors map rather than getFloorMap, so the floor is as parsed until
        // getFloorMap has stamped it.
        return this.floors.get(floorIndex);
    }

    @Deprecated(since = "4.1.0")
    @Nullable
    public MPFloor getFloorByZIndex(int floorIndex)
    {
        return this.getFloorByIndex(floorIndex );
    }

    public int getFloorCount()
    {
        return this.floors.size();
    }

    @NonNull
    public MPPolygonGeometry getGeometry()
    {
        return geometry;
    }

    @NonNull
    public String getId()
    {
        return this.buildingId;
    }

    /**
     * Resolved once and cached: the default floor index if set, else the smallest non-negative
     * floor key. With no defaultFloor and keys {-2, 3, 1}, the loop keeps 1. If every key is
     * negative or the map is empty, the index stays INITIAL_FLOOR_INVALID and the checkArgument
     * condition is false.
     */
    public int getInitialFloorIndex()
    {
        if ( this.initialFloorIndex != INITIAL_FLOOR_INVALID )
        {
            return this.initialFloorIndex;
        }

        int initialIndex = this.getDefaultFloorIndex();
        if ( initialIndex != INITIAL_FLOOR_INVALID )
        {
            this.initialFloorIndex = initialIndex;
            return this.initialFloorIndex;
        }

        initialIndex = INITIAL_FLOOR_INVALID;
        for ( Integer index : this.getFloorMap().keySet() )
        {
            if ( index >= 0 && index < initialIndex )
            {
                initialIndex = index;
            }
        }
        this.initialFloorIndex = initialIndex;
        SdkChecks.checkArgument(this.initialFloorIndex != INITIAL_FLOOR_INVALID, "Invalid value for the initial floor index: " + initialFloorIndex);
        return this.initialFloorIndex;
    }

    @Deprecated(since = "4.1.0")
    public int getInitFloorZIndex()
    {
        return this.getInitialFloorIndex();
    }

    @Nullable
    public MPFloor getInitFloor()
    {
        // Key 0 is tried only when the initial index finds no floor and the map is non-empty; a
        // map with no key 0 still yields null.
        MPFloor f = this.getFloorByIndex( this.getInitialFloorIndex() );
        if ( f == null && ! this.getFloorMap().isEmpty() )
        {
            // If no floor is found using the initial index, fall back to floor index 0
            f = this.getFloorMap().get( 0 );
        }
        return f;
    }

    @NonNull
    public String getName()
    {
        return this.buildingInfo.getName();
    }

    @NonNull
    public List<MPFloor> getFloors()
    {
        // Built once from the stamped floor map in MPFloor's natural order; every call returns
        // this same list instance until a cache reset.
        if ( this.sortedFloors == null )
        {
            this.sortedFloors = new ArrayList<>( this.getFloorMap().values() );
            Collections.sort( this.sortedFloors, MPFloor::compareTo );
        }
        return this.sortedFloors;
    }

    @NonNull
    public HashMap<Integer, String> getFloorsIndexesNamesMap()
    {
        // Maps each floor index to its floor's display name, built once and then returned as the
        // same map instance.
        if ( this.floorIndexNames == null )
        {
            HashMap<Integer, MPFloor> floorsMap = this.getFloorMap();
            int n = floorsMap.size();
            this.floorIndexNames = new HashMap<>(n);
            for ( Map.Entry<Integer, MPFloor> me : floorsMap.entrySet() )
            {
                this.floorIndexNames.put(me.getKey(), me.getValue().getDisplayName());
            }
        }
        return this.floorIndexNames;
    }

    @NonNull
    public String getVenueId()
    {
        return venueId;
    }

    public boolean hasFloorIndex( int floorIndex )
    {
        // A key present with a null value counts as absent.
        return this.floors.get( floorIndex ) != null;
    }

    public boolean isInside(@Nullable MPPoint point )
    {
        // False for a null point or no geometry; otherwise the polygon test decides.
        return ((this.geometry != null) && (point != null) && (this.geometry.isInside( point )));
    }

    public void setAnchor(@NonNull MPPoint anchor)
    {
        this.anchor = anchor;
    }

    // === Internals ==================================

    final void setState( final int bitMask )
    {
        // Clears the two low bits, then ORs in the masked argument: state 0b1101 with
        // STATE_UPDATED_DATA (0b10) becomes 0b1100 | 0b10 = 0b1110, and getState then returns 2.
        this.state = (this.state & ~STATE_MASK) | (bitMask & STATE_MASK);
    }

    final int getState()
    {
        return this.state & STATE_MASK;
    }

    final void clearState()
    {
        // Leaves the low bits at zero, which matches none of the STATE constants.
        this.state = (this.state & ~STATE_MASK);
    }

    @NonNull
    final MPLocation buildLocation( @NonNull String venueId )
    {
        // Once cached, the location is returned as is, so a different venueId on a later call has
        // no effect until updateFrom clears it.
        if ( cachedLocation != null )
        {
            return cachedLocation;
        }

        // The location reuses the building id, has type and category building, and sits on floor
        // index 0.
        MPLocation.Builder builder = new MPLocation.Builder( this.buildingId );
        builder
            .setName( this.getName() )
            .setCategories( Collections.singletonList( "building" ) )
            .setExternalId( this.externalId )
            .setVenue( venueId )
            .setGeometry( this.geometry )
            .setLocationType( "building" )
            .setStatus( this.status )
            .setFloorIndex( 0 );

        // Aliases are the building's own aliases with a non-empty address appended, so aliases {X}
        // and address Y give {X, Y}.
        String[] aliases = new String[0];
        if ( this.getAliases() != null )
        {
            aliases = this.getAliases();
        }
        if ( !this.getAddress().isEmpty() )
        {
            aliases = Arrays.copyOf( aliases, aliases.length + 1 );
            aliases[aliases.length - 1] = this.getAddress();
        }
        builder.setAliases( aliases );

        cachedLocation = builder.build();
        return cachedLocation;
    }

    @NonNull
    HashMap<Integer, MPFloor> getFloorMap()
    {
        // floorMapReady makes the stamping loop run once per reset; later calls just return the
        // map.
        if ( ! this.floorMapReady )
        {
            for ( Map.Entry<Integer, MPFloor> entry : this.floors.entrySet() )
            {
                MPFloor f = entry.getValue();
                int floorIndex = entry.getKey();
                f.setBuildingId( this.buildingId );
                f.setFloorIndex( floorIndex );
                f.setBuildingAdminID( this.administrativeId );
            }
            this.floorMapReady = true;
        }
        return this.floors;
    }

    final void resetCaches()
    {
        // getFloors and getFloorsIndexesNamesMap hand out these same instances, so callers still
        // holding them see them emptied.
        if ( this.sortedFloors != null )
        {
            this.sortedFloors.clear();
            this.sortedFloors = null;
        }
        // Makes getFloorMap stamp the floors again on next use.
        this.floorMapReady = false;
        if ( this.floorIndexNames != null )
        {
            this.floorIndexNames.clear();
            this.floorIndexNames = null;
        }
    }

    /**
     * Takes the model data from a freshly parsed instance and clears every cache so each one is
     * rebuilt from the new data.
     */
    void updateFrom( @NonNull MPBuilding source )
    {
        this.externalId = source.externalId;
        this.administrativeId = source.administrativeId;
        this.venueId = source.venueId;
        this.address = source.address;
        this.anchor = source.anchor;
        this.buildingInfo = source.buildingInfo;
        this.geometry = source.geometry;
        // The floor map is taken from source by reference, so both instances share it afterwards.
        this.floors = source.floors;
        this.defaultFloor = source.defaultFloor;
        this.status = source.status;

        // Also clears the initial index, bounds and location, which resetCaches leaves alone.
        this.initialFloorIndex = INITIAL_FLOOR_INVALID;
        this.cachedBounds = null;
        this.cachedLocation = null;
        this.sortedFloors = null;
        this.floorMapReady = false;
        this.floorIndexNames = null;
    }

    void clearEmptyAliases()
    {
        // MPBuildingCollection calls this for each building when it rebuilds its indexes, so an
        // empty alias array reads as null from getAliases.
        if ( this.buildingInfo.aliases != null
                && this.buildingInfo.aliases.length == 0 )
        {
            this.buildingInfo.aliases = null;
        }
    }

    void clearEmptyFields()
    {
        // Turns an empty field map into null, so getField and getFields return null rather than an
        // empty map.
        if ( this.buildingInfo.fields != null
                && this.buildingInfo.fields.isEmpty() )
        {
            this.buildingInfo.fields = null;
        }
    }

    /**
     * Compares the current MPBuilding instance with another MPBuilding of the same id
     * @return true, if the obj argument is also an instance of the MPBuilding class and
     *         has the same id as the current instance
     */
    @Override
    public boolean equals(Object obj)
    {
        // Identity is the building id alone, compared by content. hashCode uses the same id, so
        // removeAll and indexOf in MPBuildingCollection match buildings by id.
        if (obj instanceof MPBuilding)
        {
            return this.buildingId.contentEquals(((MPBuilding) obj).buildingId);
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        return this.buildingId.hashCode();
    }
}
