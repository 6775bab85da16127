package com.quadarix.core;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

/**
 * A class representing a solution configured in the content editor.
 * Data loaded by the SDK is linked to the Solution ID provided.
 */
public class MPSolution
{
    /**
     * Gson fills these fields from the solution JSON. Any key that is absent leaves its field
     * null, false or 0.
     */
    @SerializedName( "id" )
    private String id;

    @SerializedName( "name" )
    private String name;

    @SerializedName( "customerId" )
    private String customerId;

    @SerializedName( "solutionConfig" )
    private MPSolutionConfig config;

    @SerializedName( "types" )
    private List<MPPOIType> types;

    @SerializedName( "defaultLanguage" )
    private String defaultLanguage;

    @SerializedName( "availableLanguages" )
    private List<String> availableLanguages;

    @SerializedName( "modules" )
    private List<String> modules;

    @SerializedName( "expirationDate" )
    private String expirationDate;

    @SerializedName( "implementationType" )
    private String implementationType;

    /**
     * Stays 0 when the key is absent.
     */
    @SerializedName( "minimumVersion" )
    private int minimumVersion;

    @SerializedName( "whitelabel" )
    private boolean whitelabel;

    @SerializedName( "mapClientUrl" )
    private String mapClientUrl;

    @SerializedName( "locationTemplate" )
    private String locationTemplate;

    @SerializedName( "positionProviderConfigs" )
    private PositionProviderConfigs positionProviderConfigs;

    /**
     * Package-private; instances come from deserialization, with setId able to set the ID
     * afterwards.
     */
    MPSolution()
    {
    }

    void setId( @Nullable String id )
    {
        this.id = id;
    }

    /**
     * Parses the MapClientUrl with the provided venueId and locationId.
     * @param venueId VenueId to set on mapClientUrl
     * @param locationId LocationId to set on mapClientUrl
     * @return parsed url
     */
    @Nullable
    public String parseMapClientUrl( @NonNull String venueId, @NonNull String locationId )
    {
        // Returns null unless mapClientUrl is set and both IDs are non-empty; TextUtils.isEmpty
        // also treats null as empty.
        String parsedMapClientUrl = null;

        if( mapClientUrl != null && !TextUtils.isEmpty( venueId ) && !TextUtils.isEmpty( locationId ) )
        {
            final MPUriTemplate uriTemplate = new MPUriTemplate( mapClientUrl );

            final HashMap<String, String> templateVariables = new HashMap<>( 2 );
            // These keys must match the variable names used in the mapClientUrl template.
            templateVariables.put( "venueId", venueId );
            templateVariables.put( "locationId", locationId );

            parsedMapClientUrl = uriTemplate.generate( templateVariables );
        }

        return parsedMapClientUrl;
    }

    /**
     * Builds a solution info model object based on name, defaultLanguage and availableLanguages of solution.
     * @return {@link MPSolutionInfo} model object
     */
    @NonNull
    @Deprecated(since = "4.1.0")
    MPSolutionInfo buildSolutionInfo()
    {
        // Kept only for older callers.
        return new MPSolutionInfo(name, defaultLanguage, availableLanguages);
    }

    boolean isWhitelabel()
    {
        return whitelabel;
    }

    /**
     * Returns a list of languages available for the solution.
     *
     * @return list of available languages for this solution
     */
    @Nullable
    public List<String> getAvailableLanguages()
    {
        return availableLanguages;
    }

    /**
     * Returns the configuration object for the supported Cisco DNA position provider.
     *
     * @return MPCiscoDNAConfig
     */
    @Nullable
    public MPCiscoDNAConfig getCiscoDNAConfig()
    {
        // Returns null when the solution has no position provider configuration.
        return positionProviderConfigs != null ? positionProviderConfigs.getCiscoDNAConfig() : null;
    }

    /**
     * Returns the configuration object for the Solution which provides general properties to be used for reference.
     *
     * @return MPSolutionConfig containing default configurations for the solution
     */
    @NonNull
    public MPSolutionConfig getConfig()
    {
        return config;
    }

    /**
     * Returns the ID of the customer that this solution represents.
     *
     * @return String of customer ID
     */
    @Nullable
    public String getCustomerId()
    {
        return customerId;
    }

    /**
     * Returns the default language to be used in the SDK.
     *
     * @return default language for the solution
     */
    @Nullable
    public String getDefaultLanguage()
    {
        return defaultLanguage;
    }

    /**
     * Returns the solution ID used for initializing the SDK.
     *
     * @return String of solution ID
     */
    @Nullable
    public String getId()
    {
        return id;
    }

    /**
     * Returns the configuration object for the supported IndoorAtlas position provider.
     * @return MPIndoorAtlasConfig containing fields for the configuration
     */
    @Nullable
    public MPIndoorAtlasConfig getIndoorAtlasConfig()
    {
        return positionProviderConfigs != null ? positionProviderConfigs.getIndoorAtlasConfig() : null;
    }

    /**
     * @hide
     */
    @Nullable
    public String getLocationTemplate()
    {
        return locationTemplate;
    }

    /**
     * Returns the MapClientUrl of the solution. This is not including the
     * values for venueId and locationId. Call {@link #parseMapClientUrl(String, String) parseMapClientUrl()}
     * to parse the url and get the full url.
     * @return MapClientUrl of the solution.
     */
    @Nullable
    public String getMapClientUrl()
    {
        return mapClientUrl;
    }

    /**
     * Returns the name of the solution.
     *
     * @return String of solution name
     */
    @Nullable
    public String getName()
    {
        return name;
    }

    /**
     * Returns a list of location types for the solution.
     *
     * @return {@link MPPOIType} list of location types for the solution
     */
    @Nullable
    public List<MPPOIType> getTypes()
    {
        return types;
    }

    /**
     * Checks if a language is available for the solution.<br>
     * This function checks against the availableLanguages listed on the current solution.
     *
     * @param language A string to check wheater or not it is available, is passed in as this param
     * @return <code>true</code> if the solution has the given language, <code>false</code> otherwise
     */
    public boolean hasLanguage( @Nullable String language )
    {
        // Matching uses List.contains, so it is exact and case-sensitive. availableLanguages must
        // have been loaded, because a null list throws NullPointerException here.
        if( language == null )
            return false;

        return availableLanguages.contains(language);
    }

    /**
     * Is <code>true</code> for solutions configured to use 'Construct 2D Walls'.
     * @return 2D Walls enabled
     * @hide
     */
    public boolean is2DWallsEnabled()
    {
        // The module checks are exact, case-sensitive matches. They need the modules list from the
        // solution JSON; a null list throws NullPointerException.
        return modules.contains("floorplan");
    }

    public boolean is3DExtrusionsEnabled()
    {
        return modules.contains("3dextrusions");
    }

    public boolean is3DWallsEnabled()
    {
        return modules.contains("3dwalls");
    }

    public boolean isMapboxEnabled()
    {
        return modules.contains("mapbox");
    }

    /**
     * Returns whether the "z22" module is enabled for the solution.
     * @return max zoom limit
     * @hide
     */
    public boolean isZoom22Enabled()
    {
        return modules.contains("z22");
    }
}
