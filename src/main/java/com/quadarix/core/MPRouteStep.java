package com.quadarix.core;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;
import com.quadarix.core.models.MPLatLng;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class holds information about a route step. A route contains a series of steps a minimum of two.
 * Steps are required to guide the user through the route. A step is, for instance, to turn left or right,
 * continuing straight for e.g. 30 meters.
 *
 * A step may also change floor, e.g by taking the elevator or stairs.
 *
 *
 * An MPRouteStep include the actual route/path as an array of way-points in {@link #geometry}.
 * The way-points that includes latitude and longitude in addition, potentially, to floor information for indoor routes. <br>
 * Use {@link #getPoints()} to get a list of coordinate as an array of {@link MPPoint}.<br>
 *
 * @see MPRoute
 * @see MPRouteOptions
 * @see MPPoint
 * */
public class MPRouteStep
{
    /**
     * Identifies locality with respect to places/buildings that has route data available.
     * @see #getLocality()
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef( {
              IS_OUTSIDE_VENUE,
              IS_OUTSIDE_ON_VENUE,
              IS_INSIDE
              } )
    public @interface Locality {}

    /** Origin/destination locations are outside place data.
     *
     * <p>The location is too far away from any buildings that has routing information available.
     * */
    public static final int IS_OUTSIDE_VENUE = 0;

    /** Origin/destination locations are outside general building location data set but inside place data.
     *
     * <p>This means that the location's geographic position is not too far from any buildings with routing information available.
     * */
    public static final int IS_OUTSIDE_ON_VENUE = 1;

    /** Origin/destination locations are inside a building in place data.
     *
     * <p>The location is inside a building and on a route-supported floor.
     * */
    public static final int IS_INSIDE = 2;

    /**
     * Maps maneuver values to the English text that constructHtmlInstructions produces. Both
     * u-turn directions give the same text. Any maneuver not listed here, such as "arrive-left",
     * makes get return null.
     */
    private static final Map<String, String> MANEUVER_TEXTS = new HashMap<String, String>() {{
        put( "straight", "Continue straight ahead" );
        put( "turn-left", "Turn left" );
        put( "turn-right", "Turn right" );
        put( "turn-sharp-left", "Turn sharp left" );
        put( "turn-sharp-right", "Turn sharp right" );
        put( "turn-slight-left", "Turn slight left" );
        put( "turn-slight-right", "Turn slight right" );
        put( "uturn-left", "Turn around" );
        put( "uturn-right", "Turn around" );
    }};
    @SerializedName("distance")
    private MPRouteProperty distanceProperty;
    @SerializedName("duration")
    private MPRouteProperty durationProperty;
    @SerializedName("start_location")
    public MPRouteCoordinate startLocation;
    @SerializedName("end_location")
    public MPRouteCoordinate endLocation;
    @SerializedName("geometry")
    private List<MPRouteCoordinate> geometry = new ArrayList<>();
    @SerializedName("highway")
    private String highway;
    @SerializedName("abutters")
    private String abutters;
    @SerializedName("html_instructions")
    private String htmlInstructions;
    @SerializedName("maneuver")
    private String maneuver;
    @SerializedName("travel_mode")
    private String travelMode;
    @SerializedName("polyline")
    private MPRoutePolyline polyline;
    @SerializedName("steps")
    private List<MPRouteStep> steps = new ArrayList<>();
    @SerializedName( "transit_details" )
    private MPTransitDetails transitDetails;
    @SerializedName( "available_travel_modes" )
    private List<String> availableTravelModes;

    /**
     * The value -1 means "not computed yet"; the getters compute it lazily whenever the stored
     * value is below zero. A negative result from MPTravelMode.toVehicle or MPHighway.toCode also
     * stays below zero, so such values are converted again on every call.
     */
    private int travelModeVehicle = -1;
    private int highwayCode = -1;
    private int locality = -1;
    /**
     * These are derived caches. points and latLngs come from geometry and are reset by
     * clearGeometryCache. The start and end values come from startLocation and endLocation and are
     * reset by clearLocationCache.
     */
    private List<MPPoint> points;
    private List<MPLatLng> latLngs;
    private MPPoint endPoint;
    private MPPoint startPoint;
    private MPLatLng endGLatLng;
    private MPLatLng startGLatLng;

    /**
     * The deserializer uses this constructor. Distance and duration start at zero and the
     * travel-mode list starts empty, so the getters return 0 and an empty list before any JSON
     * value is applied.
     */
    public MPRouteStep()
    {
        availableTravelModes = new ArrayList<>();
        distanceProperty = new MPRouteProperty( 0F, null, null );
        durationProperty = new MPRouteProperty( 0F, null, null );
    }

    /**
     * Lists, coordinates, properties and the polyline are shared by reference with that, not
     * copied. For example, adding a way-point to one step's geometry list also shows in the other.
     * Caches are not copied; the codes and locality are recomputed from the copied strings.
     */
    public MPRouteStep( @NonNull MPRouteStep that )
    {
        this.distanceProperty = that.distanceProperty;
        this.durationProperty = that.durationProperty;
        this.startLocation = that.getStartLocation();
        this.endLocation = that.getEndLocation();
        this.geometry = that.getGeometry();
        this.highway = that.getHighway();
        this.abutters = that.abutters;
        this.htmlInstructions = that.getHtmlInstructions();
        this.maneuver = that.getManeuver();
        this.travelMode = that.getTravelMode();
        this.polyline = that.getPolyline();
        this.steps = that.getSteps();
        this.transitDetails = that.getTransitDetails();
        this.availableTravelModes = that.getAvailableTravelModes();
        this.travelModeVehicle = MPTravelMode.toVehicle( travelMode );
        this.highwayCode = MPHighway.toCode( highway );
        this.locality = computeLocality();
    }

    /**
     * Call this whenever startLocation or endLocation changes, so the cached points and lat-lngs
     * are rebuilt from the new coordinates.
     */
    private void clearLocationCache()
    {
        startPoint = null;
        endPoint = null;
        startGLatLng = null;
        endGLatLng = null;
    }

    /**
     * Call this whenever geometry changes, so getPoints and getLatLngs rebuild their lists.
     */
    private void clearGeometryCache()
    {
        points = null;
        latLngs = null;
    }

    /**
     * Null or empty abutters gives IS_OUTSIDE_VENUE. "OutsideOnVenue" gives IS_OUTSIDE_ON_VENUE
     * and "InsideBuilding" gives IS_INSIDE, both compared ignoring case. Any other value logs an
     * assertion and is treated as IS_INSIDE.
     */
    private int computeLocality()
    {
        if( abutters == null || abutters.isEmpty() )
            return IS_OUTSIDE_VENUE;

        int retval = IS_INSIDE;
        if( this.abutters.equalsIgnoreCase( "OutsideOnVenue" ) )
        {
            retval = IS_OUTSIDE_ON_VENUE;
        }
        else if( this.abutters.equalsIgnoreCase( "InsideBuilding" ) )
        {
            retval = IS_INSIDE;
        }
        else
        {
            MPDebugLog.Assert( false, "Unknown abutters value" );
        }

        return retval;
    }

    /**
     * Adds a way-point to the geometry of the route step.
     * The way-point specifies latitude and longitude in addition, potentially, to floor information for indoor routes.
     * @param routeCoord way-point to add
     */
    public void addGeometry( @NonNull MPRouteCoordinate routeCoord )
    {
        // geometry can be null when it was taken from another step by the copy constructor, so the
        // list is created on first use.
        if( geometry == null )
            geometry = new ArrayList<>( 1 );

        geometry.add( routeCoord );
        // The new way-point must show in getPoints and getLatLngs, so their cached lists are
        // dropped.
        clearGeometryCache();
    }

    /**
     * Adds a list of route-coordinates to the geometry list.
     * This is useful when manually concatenating geometry lists for the purpose of creating a custom route.
     * @param routeCoordList way-points to add
     */
    public void addGeometry( @NonNull List<MPRouteCoordinate> routeCoordList )
    {
        if( geometry == null )
            geometry = new ArrayList<>( 1 );

        // The caller's coordinates are appended in order; the list itself is not kept.
        geometry.addAll( routeCoordList );
        clearGeometryCache();
    }

    /**
     * Constructs a string to use as instruction in 'htmlInstruction' based on the maneuver and the custom 'highway' value.
     * @return instruction string
     */
    @NonNull
    protected String constructHtmlInstructions()
    {
        // Returns an empty string when there is no maneuver. Stairs and elevator text take
        // precedence over the maneuver text, and the highway names are compared case-sensitively.
        String retval = "";
        String value = getManeuver();
        if( value != null && value.length() > 0 )
        {
            String maneuver = getManeuver();

            // getHighway turns null into "", so equals can be called on it directly.
            if( getHighway().equals( "steps" ) )
            {
                // The floor name comes from endLocation, so the end location must already be set
                // when this runs.
                retval = "Take stairs to level " + getEndFloorName();
            }
            else if( getHighway().equals( "elevator" ) )
            {
                retval = "Take elevator to " + getEndFloorName();
            }
            else
            {
                retval = MANEUVER_TEXTS.get( maneuver );
            }
        }

        return retval;
    }

    /**
     * Returns the distance of this specific step.
     * @return distance
     */
    public float getDistance()
    {
        if( distanceProperty == null )
            distanceProperty = new MPRouteProperty( 0F );
        return distanceProperty.getValue();
    }

    /**
     * Returns the duration of this specific step.
     * @return duration
     */
    public float getDuration()
    {
        if( durationProperty == null )
            durationProperty = new MPRouteProperty( 0F );
        return durationProperty.getValue();
    }

    /**
     * Returns a lat-lng coordinate of the end-location.
     * @return lat-lng coordinate
     */
    @NonNull
    public MPLatLng getEndGLatLng()
    {
        // Built once from endLocation and reused until setEndLocation clears it.
        if( endGLatLng == null )
        {
            endGLatLng = new MPLatLng( endLocation.getLat(), endLocation.getLng() );
        }

        return endGLatLng;
    }

    /**
     * Returns the coordinate of the end-location as a MPPoint
     * @return MPPoint
     */
    @NonNull
    public MPPoint getEndPoint()
    {
        // When no end location is set, the last way-point is used and stored as endLocation.
        // geometry must then be non-empty, otherwise get(-1) throws IndexOutOfBoundsException.
        if( endPoint == null )
        {
            if( endLocation == null )
            {
                endLocation = geometry.get( geometry.size() - 1 );
            }

            endPoint = new MPPoint( endLocation.getLat(), endLocation.getLng(), endLocation.getFloorIndex() );
        }

        return endPoint;
    }

    /**
     * Returns the floor name of the ending point.
     * @return floor name of ending node
     */
    @Nullable
    public String getEndFloorName()
    {
        return endLocation.getFloorName();
    }

    /**
     * Returns the location of the ending point.
     * This location includes lat/lng, floor level and floor name.
     * @return location of end point
     */
    @Nullable
    public MPRouteCoordinate getEndLocation()
    {
        return endLocation;
    }

    /**
     * Returns the geometry of this specific step.
     * The geometry is a list of way-points; one or more way-points to construct the actual path link.
     * Each way-point contains latitude and longitude in addition, potentially, to floor information for indoor routes.
     * @return list of way-points to construct step link
     */
    @Nullable
    public List<MPRouteCoordinate> getGeometry()
    {
        return geometry;
    }

    /**
     * Returns the highway from the step.
     * The highway is used to separate stairs, elevator and other highways to provide additional instructions.
     *
     * Examples include, but are not limited to, 'steps, 'elevator, 'pedestrian', etc.
     * @return the highway
     */
    @NonNull
    public String getHighway()
    {
        // Never returns null; a missing highway reads as an empty string.
        return highway != null ? highway : "";
    }

    /**
     * Returns an integer ID representing the highway from the step. A code less than zero means the highway
     * could not be determined, or an invalid highway code is set. Refer to the {@link MPHighway MPHighway class}.
     * The highway is used to separate stairs, elevator and other highways to provide additional instructions.
     *
     * Examples include, but are not limited to, 'steps, 'elevator, 'pedestrian', etc.
     * @return the highway ID
     */
    public int getHighwayCode()
    {
        if( highwayCode < 0 )
            highwayCode = MPHighway.toCode( highway );

        return highwayCode;
    }

    /**
     * Returns the route instructions in HTML.
     * This field may be empty to leave it to the user of MPRoute to format instructions.
     * @return route instruction in HTML
     * */
    @Nullable
    public String getHtmlInstructions()
    {
        return htmlInstructions;
    }

    /**
     * Returns a list of lat-lng coordinates which constructs the path link of this step.
     * This list of coordinates can also be drawn on a map.
     * @return a list of coordinates to construct path link
     */
    @NonNull
    public List<MPLatLng> getLatLngs()
    {
        // Built once and reused until addGeometry, setGeometry, setSteps or
        // replaceGeometryWithPolyline clears the cache.
        if( latLngs == null )
        {
            latLngs = new ArrayList<>( geometry != null ? geometry.size() : 2 );

            // Use the geometry when it is set
            if( geometry != null )
            {
                for( MPRouteCoordinate routeCoord : geometry )
                {
                    latLngs.add( new MPLatLng( routeCoord.getLat(), routeCoord.getLng() ) );
                }
            }
            else
            {
                //Instead, construct the geometry with start- and end-location.
                latLngs.add( new MPLatLng( startLocation.getLat(), startLocation.getLng() ) );
                latLngs.add( new MPLatLng( endLocation.getLat(), endLocation.getLng() ) );
            }
        }

        return latLngs;
    }

    /**
     * Returns locality information, cached after the first computation.
     * @return locality of route step
     * @see Locality
     */
    public int getLocality()
    {
        // Computed on first use. setAbutters recomputes it immediately, so later reads see the new
        // value.
        if( locality < 0 )
            locality = computeLocality();

        return locality;
    }

    /**
     * Returns the maneuver of the step.
     * A maneuver value can indicate step-by-step traveling instructions.
     *
     * Below is a list of valid values related to walking mode:<ul>
     * <li> turn-sharp-left
     * <li> turn-left
     * <li> turn-slight-left
     * <li> straight
     * <li> turn-slight-right
     * <li> turn-right
     * <li> turn-sharp-right
     * <li> arrive-left
     * <li> arrive-right
     * <li> arrive-straight
     * </ul>
     * This field may be empty to leave it to the user of MPRoute to format instructions.
     * @return maneuver step
     * */
    @Nullable
    public String getManeuver()
    {
        return maneuver;
    }

    /**
     * Returns the overview polyline of the step.
     * @return MPRoutePolyline
     */
    @Nullable
    public MPRoutePolyline getPolyline()
    {
        return polyline;
    }

    /**
     * Return the geometry as an array of {@link MPPoint MPPoint}.
     * The way-points specifies latitude and longitude in addition, potentially, to floor information for indoor routes.
     * @return an array of coordinate {@link MPPoint MPPoint}.
     */
    @NonNull
    public List<MPPoint> getPoints()
    {
        // Same caching as getLatLngs, but each point also keeps the way-point's floor index.
        if( points == null )
        {
            points = new ArrayList<>( geometry != null ? geometry.size() : 2 );

            // Use the geometry when it is set
            if( geometry != null )
            {
                for( MPRouteCoordinate routeCoord : geometry )
                {
                    points.add( new MPPoint( routeCoord.getLat(), routeCoord.getLng(), routeCoord.getFloorIndex() ) );
                }
            }
            else
            {
                //Instead, construct the geometry with start- and end-location.
                points.add( new MPPoint( startLocation.getLat(), startLocation.getLng(), startLocation.getFloorIndex() ) );
                points.add( new MPPoint( endLocation.getLat(), endLocation.getLng(), endLocation.getFloorIndex() ) );
            }
        }

        return points;
    }

    /**
     * Returns a lat-lng coordinate of the start-location.
     * @return lat-lng coordinate
     */
    @NonNull
    public MPLatLng getStartGLatLng()
    {
        if( startGLatLng == null )
        {
            startGLatLng = new MPLatLng( startLocation.getLat(), startLocation.getLng() );
        }

        return startGLatLng;
    }

    /**
     * Return the coordinate of the start-location as a MPPoint.
     * @return MPPoint
     */
    @NonNull
    public MPPoint getStartPoint()
    {
        if( startPoint == null )
        {
            if( startLocation == null )
            {
                // When no start location is set, the first way-point is used and stored as
                // startLocation. geometry must then be non-empty.
                startLocation = geometry.get( 0 );
            }

            startPoint = new MPPoint( startLocation.getLat(), startLocation.getLng(), startLocation.getFloorIndex() );
        }

        return startPoint;
    }

    /**
     * Returns the floor name of the starting point.
     * @return floor name of starting node
     */
    @Nullable
    public String getStartFloorName()
    {
        return startLocation.getFloorName();
    }

    /**
     * Returns the location of the starting point.
     * This location includes lat/lng, floor level and floor name.
     * @return location of starting point
     */
    @Nullable
    public MPRouteCoordinate getStartLocation()
    {
        return startLocation;
    }

    /**
     * Returns a list of route steps to be taken to get from this step's start-location to its end-location.
     * The field may be empty, to leave it to the consumer of MPRoute, to build further steps to be presented as traveling instructions.
     * If instructions are properly set they can be used to compose a step-by-step list of directions.
     * @return list of route steps
     */
    @Nullable
    public List<MPRouteStep> getSteps()
    {
        return steps;
    }

    /**
     * Returns a list of recommended travel mode names, that are available for the step.
     * @return available travel modes
     */
    @Nullable
    public List<String> getAvailableTravelModes()
    {
        return availableTravelModes;
    }

    /**
     * Returns a MPTransitDetails that extracts details of the Transit-mode e.g. boarding stop and departure time.
     * @return transit details
     */
    @Nullable
    public MPTransitDetails getTransitDetails()
    {
        return transitDetails;
    }

    /**
     * Returns the travel-mode of the step.
     * This is related to MPRouteOptions see {@link MPTravelMode} for valid values.
     * @return travel mode
     * @see MPTravelMode
     */
    @NonNull
    public String getTravelMode()
    {
        // A missing travel mode reads as "WALKING" here. getTravelModeVehicle converts the raw
        // field, not this default.
        return travelMode != null ? travelMode : "WALKING";
    }

    /**
     * Returns an integer ID for the travel mode of the step. A code less than zero means the travel mode
     * could not be determined, or an invalid travel mode code is set. Refer to the {@link MPTravelMode MPTravelMode class}.
     *
     * @return travel mode ID
     * @see MPTravelMode
     */
    public int getTravelModeVehicle()
    {
        if( travelModeVehicle < 0 )
            travelModeVehicle = MPTravelMode.toVehicle( travelMode );

        return travelModeVehicle;
    }

    /**
     * The step's end-location references to inside a building in place data.
     * This means, that the location is inside a building and on a route supported floor.
     * @return true if inside building
     */
    public boolean isInsideBuilding()
    {
        // computeLocality yields only the three Locality constants, so once it has run exactly one
        // of isInsideBuilding, isOutsideOnVenue and isOutsideVenue is true.
        if( locality < 0 )
            locality = computeLocality();

        return locality == IS_INSIDE;
    }

    /**
     * The step's end-location is outside general building location data set but inside place data.
     * This means that the location's geographic position is not too far from any buildings with routing information available.
     * @return true if outside on venue
     */
    public boolean isOutsideOnVenue()
    {
        if( locality < 0 )
            locality = computeLocality();

        return locality == IS_OUTSIDE_ON_VENUE;
    }

    /**
     * Returns <code>true</code> if this route/segment have no abutters, or the step's end-location is too far from any buildings with routing information available.
     * @return True if outside the building.
     */
    public boolean isOutsideVenue()
    {
        if( locality < 0 )
            locality = computeLocality();

        return locality == IS_OUTSIDE_VENUE;
    }

    /**
     * Replaces the 'geometry' with the content of 'polyline'.
     */
    public void replaceGeometryWithPolyline()
    {
        // Does nothing without a polyline. Otherwise geometry becomes a new list with one
        // coordinate per polyline point, in the same order. The start and end locations are left
        // as they are.
        if( polyline != null )
        {
            // Copy the points of the polyline.
            MPPoint points[] = polyline.getPoints();
            final int l = points.length;
            geometry = new ArrayList<>( l );
            for( int i = 0; i < l; ++i )
            {
                geometry.add( i, new MPRouteCoordinate( points[i] ) );
            }
            clearGeometryCache();
        }
    }

    /**
     * This setter is used to set determine the location of the end-location.
     * @param abutters Type of abutters
     */
    public void setAbutters( @Nullable String abutters )
    {
        this.abutters = abutters;
        // Locality is recomputed eagerly, so a step never reports the locality of a previous
        // abutters value.
        this.locality = computeLocality();
    }

    /**
     * This setter is used to explicitly set the location of the end-point.
     * @param endLocation Location to end point on
     */
    public void setEndLocation( @NonNull MPRouteCoordinate endLocation )
    {
        this.endLocation = endLocation;
        clearLocationCache();
    }

    public void setAvailableTravelModes( List<String> availableTravelModes )
    {
        this.availableTravelModes = availableTravelModes;
    }

    /**
     * This setter is used to explicitly set the start-location and end-location using a geometry built from a list of steps.
     * @param steps List of {@link MPRouteStep MPRouteStep} to replace geometry
     */
    public void setSteps( @Nullable List<MPRouteStep> steps )
    {
        // A null list leaves the step unchanged. A non-null list must be non-empty: steps.get(0)
        // throws for an empty list, and by then steps and geometry have already been replaced.
        if( steps != null )
        {
            clearGeometryCache();
            clearLocationCache();

            // Replace any existing list.
            this.steps = steps;

            // Now, we need to replace the geometry based on these steps - in other words,
            // the current geometry is now being replaced by multiple geometries.
            this.geometry = new ArrayList<>();

            // The totals are floats, so the fractions of each sub-step's distance and duration are
            // kept. For example, distances 2.6 and 3.7 give 6.3.
            float totalDistance = 0F;
            float totalDuration = 0F;
            for( MPRouteStep subStep : steps )
            {
                totalDistance += subStep.getDistance();
                totalDuration += subStep.getDuration();
                // The field is read directly. A sub-step with null or empty geometry contributes
                // only its start and end points.
                final List<MPRouteCoordinate> subCoords = subStep.geometry;
                if( subCoords != null && subCoords.size() > 0 )
                {
                    this.geometry.addAll( subCoords );
                }
                else
                {
                    // As a substitute, add the start- and end points to the geometry.
                    this.geometry.add( new MPRouteCoordinate( subStep.getStartPoint() ) );
                    this.geometry.add( new MPRouteCoordinate( subStep.getEndPoint() ) );
                }
            }

            // Specify the start - and end locations.
            final MPPoint startPoint = steps.get( 0 ).getStartPoint();
            final MPPoint endPoint = steps.get( steps.size() - 1 ).getEndPoint();
            // New coordinate objects are created from latitude, longitude and floor index, rather
            // than reusing the sub-steps' own location objects.
            final MPRouteCoordinate startCoord = new MPRouteCoordinate( startPoint.getLat(), startPoint.getLng(), startPoint.getFloorIndex() );
            final MPRouteCoordinate endCoord = new MPRouteCoordinate( endPoint.getLat(), endPoint.getLng(), endPoint.getFloorIndex() );
            this.startLocation = startCoord;
            this.endLocation = endCoord;

            // Update distance and duration.
            this.distanceProperty = new MPRouteProperty( totalDistance );
            this.durationProperty = new MPRouteProperty( totalDuration );
        }
    }

    /**
     * This setter is used to set the 'distance' property of the step.
     * The distance refers to the geometry of this specific step.
     * @param distance MPRouteProperty distance property
     */
    public void setDistanceProperty( @NonNull MPRouteProperty distance )
    {
        this.distanceProperty = distance;
    }

    /**
     * This setter is used to set the 'duration' property of the step.
     * @param duration MPRouteProperty duration property
     */
    public void setDurationProperty( @NonNull MPRouteProperty duration )
    {
        this.durationProperty = duration;
    }

    /**
     * This setter is used to set a HTML String which will be presented as instructions for this step that may be drawn in the map view.
     * @param htmlInstructions HTML String to set as instruction
     */
    public void setHtmlInstructions( @Nullable String htmlInstructions )
    {
        this.htmlInstructions = htmlInstructions;
    }

    /**
     * This setter is used to set the highway value of this step. The highway is used to separate stairs, elevator and other highways to provide additional instructions.
     * @param highway String identifying the highway
     */
    public void setHighway( @Nullable String highway )
    {
        this.highway = highway;
        //automatically sets the highway code.
        this.highwayCode = MPHighway.toCode( highway );
    }

    /**
     * This setter is used to set the maneuver description of the step, which may be used to present traveling directions.
     * @param maneuver String describing the maneuver
     */
    public void setManeuver( String maneuver )
    {
        this.maneuver = maneuver;
    }

    public void setPolyline( MPRoutePolyline polyline )
    {
        this.polyline = polyline;
    }

    /**
     * This setter is used to set the travel mode of the step. See {@link MPTravelMode} for valid values
     * @param mode String identifying the travel mode
     */
    public void setTravelMode( String mode )
    {
        this.travelMode = mode;
        //automatically sets the travel mode code.
        this.travelModeVehicle = MPTravelMode.toVehicle( mode );
    }

    public void setTransitDetails( MPTransitDetails transitDetails )
    {
        this.transitDetails = transitDetails;
    }

    @NonNull
    @Override
    public String toString()
    {
        return super.toString();
    }

    /**
     * Sets the geometry and clears the cached points and lat-lngs.
     * @param geometry Geometry of the route
     */
    public void setGeometry( @NonNull List<MPRouteCoordinate> geometry )
    {
        // The list is stored as given, not copied, so later changes to it by the caller show in
        // this step.
        this.geometry = geometry;
        clearGeometryCache();
    }

    /**
     * This is the setter for the start-location of the step.
     * Use this method when manually constructing a route by concatenating steps and setting new, start- and/or end-locations.
     * @param startLocation Coordinate of the start location
     */
    public void setStartLocation( @NonNull MPRouteCoordinate startLocation )
    {
        this.startLocation = startLocation;
        clearLocationCache();
    }

    /**
     * Builds the step through its setters so that codes, locality and caches stay consistent. A
     * key that is absent or JSON null keeps the constructor default.
     */
    static class CustomDeserializer
            implements JsonDeserializer<MPRouteStep>
    {

        @Override
        public MPRouteStep deserialize
                ( JsonElement json, Type typeOfT,
                  JsonDeserializationContext context )
                throws JsonParseException
        {
            final JsonObject jsonObject = json.getAsJsonObject();
            final MPRouteStep step = new MPRouteStep();

            // Basic properties.
            JsonElement jsonElement;
            jsonElement = jsonObject.get( "distance" );
            if( jsonElement != null && !jsonElement.isJsonNull() )
            {
                step.setDistanceProperty( context.deserialize( jsonElement, MPRouteProperty.class ) );
            }
            jsonElement = jsonObject.get( "duration" );
            if( jsonElement != null && !jsonElement.isJsonNull() )
            {
                step.setDurationProperty( context.deserialize( jsonElement, MPRouteProperty.class ) );
            }
            jsonElement = jsonObject.get( "start_location" );
            if( jsonElement != null && !jsonElement.isJsonNull() )
            {
                step.setStartLocation( (MPRouteCoordinate)context.deserialize( jsonElement, MPRouteCoordinate.class ) );
            }
            jsonElement = jsonObject.get( "end_location" );
            if( jsonElement != null && !jsonElement.isJsonNull() )
            {
                step.setEndLocation( context.deserialize( jsonElement, MPRouteCoordinate.class ) );
            }
            // getAsJsonArray fails with ClassCastException when "geometry" is present but not an
            // array.
            jsonElement = jsonObject.getAsJsonArray( "geometry" );
            if( jsonElement != null && !jsonElement.isJsonNull() )
            {
                final List<MPRouteCoordinate> coordinates = new ArrayList<>();
                for( JsonElement je : jsonObject.getAsJsonArray( "geometry" ) )
                {
                    coordinates.add( context.deserialize( je, MPRouteCoordinate.class ) );
                }
                step.setGeometry( coordinates );
            }
            jsonElement = jsonObject.get( "highway" );
            if( jsonElement != null && !jsonElement.isJsonNull() )
            {
                step.setHighway( jsonElement.getAsString() );
            }
            jsonElement = jsonObject.get( "abutters" );
            if( jsonElement != null && !jsonElement.isJsonNull() )
            {
                step.setAbutters( jsonElement.getAsString() );
            }
            jsonElement = jsonObject.get( "maneuver" );
            if( jsonElement != null && !jsonElement.isJsonNull() )
            {
                step.setManeuver( jsonElement.getAsString() );
            }
            // This must come after maneuver, highway and end_location are read, because the
            // fallback text is built from them.
            jsonElement = jsonObject.get( "html_instructions" );
            if( jsonElement != null && !jsonElement.isJsonNull() )
            {
                step.setHtmlInstructions( jsonElement.getAsString() );
            }
            else
            {
                final String text = step.constructHtmlInstructions();
                step.setHtmlInstructions( text );
            }
            jsonElement = jsonObject.get( "travel_mode" );
            if( jsonElement != null && !jsonElement.isJsonNull() )
            {
                step.setTravelMode( jsonObject.get( "travel_mode" ).getAsString() );
            }
            jsonElement = jsonObject.get( "polyline" );
            if( jsonElement != null && !jsonElement.isJsonNull() )
            {
                step.setPolyline( context.deserialize( jsonElement, MPRoutePolyline.class ) );
            }

            // Translate sub-steps.
            final JsonArray subStepsArray = jsonObject.getAsJsonArray( "steps" );
            if( subStepsArray != null && !subStepsArray.isJsonNull() )
            {
                final List<MPRouteStep> steps = new ArrayList<>();
                for( final JsonElement stepElement : subStepsArray )
                {
                    steps.add( context.deserialize( stepElement, MPRouteStep.class ) );
                }
                // Copy the sub-steps into the step.
                assignSteps( step, steps );
            }

            jsonElement = jsonObject.get( "transit_details" );
            if( jsonElement != null && !jsonElement.isJsonNull() )
            {
                step.setTransitDetails( context.deserialize( jsonElement, MPTransitDetails.class ) );
            }

            // The constructor's empty list is replaced only when the key is present.
            jsonElement = jsonObject.getAsJsonArray( "available_travel_modes" );
            if( jsonElement != null && !jsonElement.isJsonNull() )
            {
                final List<String> travelModes = new ArrayList<>();
                for( JsonElement je : jsonObject.getAsJsonArray( "available_travel_modes" ) )
                {
                    travelModes.add( je.getAsString() );
                }
                step.setAvailableTravelModes( travelModes );
            }

            return step;
        }
    }

    // Sets the sub-steps directly, leaving geometry and locations untouched.
    static void assignSteps( MPRouteStep step, List steps )
    {
        step.steps = steps;
    }
}
