/*
 * Loads building collections: load reads the per-instance cache file named from the instance and
 * external ids, and JSON from a stream or string is parsed into a building list wrapped in an
 * MPBuildingCollection. storeParsedData files the result in loadedData under the instance key,
 * merging into any collection already there, and clearData resets every stored building's caches
 * before emptying the map.
 */
package com.quadarix.core;

import androidx.annotation.NonNull;

import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * A Loader of Building Collections.
 */
@SuppressWarnings({"WeakerAccess", "unchecked", "deprecation"})
class BuildingCollectionLoader extends AbstractLoader<MPBuildingCollection> {

    BuildingCollectionLoader( final WeakReference ref,
                              final String instance,
                              final String externalId ) {
        super( ref, instance, externalId );

        // Caching is enabled; the cache file name depends on externalId, so setExternalId
        // recomputes it.
        this.cacheEnabled = true;
        this.loaderId = 1010;
        this.cacheFileName = CacheFiles.getBuildingsFileName( this.instanceId, this.externalId );
    }

    @Override
    @SuppressWarnings( { "unchecked" } )
    protected void storeParsedData( final @NonNull Object parsedData ) {
        final MPBuildingCollection newOnes = (MPBuildingCollection) parsedData;
        final String instance = getInstanceKey();

        // When a collection already exists for this instance key, the new buildings go into it via
        // updateBuildings, so the map keeps the same collection object; only otherwise is the new
        // one stored.
        MPBuildingCollection oldOnes = loadedData.get( instance );
        boolean merged = false;

        if( oldOnes != null ) {
            oldOnes.updateBuildings( newOnes );
            merged = true;
        }

        if( !merged ) {
            loadedData.put( instance, newOnes );
        }
    }

    @Override
    @SuppressWarnings( "unchecked" )
    protected Object parseStream( final @NonNull InputStream stream )
                             throws IOException, JsonIOException, JsonSyntaxException {
        MPBuildingCollection newOnes = null;
        final Type types_list = new BuildingListStreamToken( this ).getType();
        // A null parse result leaves newOnes null, so the method returns null rather than an empty
        // collection.
        final ArrayList<MPBuilding> types = (ArrayList<MPBuilding>) MPJsonParser.parse( stream, types_list );
        if( types != null ) {
            newOnes = new MPBuildingCollection( types );
        }

        return newOnes;
    }

    @Override
    protected void setExternalId( final String externalId ) {
        this.externalId = externalId;
        // Recomputed so the cache file name follows the new external id; without it load would
        // still read the file named from the old id.
        this.cacheFileName = CacheFiles.getBuildingsFileName( this.instanceId, this.externalId );
    }

    @Override
    @SuppressWarnings( "unchecked" )
    protected Object parseString( final @NonNull String raw )
                             throws IOException, JsonIOException, JsonSyntaxException {
        MPBuildingCollection newOnes = null;
        final Type types_list = new BuildingListStringToken( this ).getType();
        final ArrayList<MPBuilding> types = (ArrayList<MPBuilding>) MPJsonParser.parse( raw, types_list );
        if( types != null ) {
            newOnes = new MPBuildingCollection( types );
        }

        return newOnes;
    }

    @Override
    protected void load( final @NonNull LoadRequest request ) {
        loadFromFile( this.cacheFileName, request );
    }

    @Override
    protected void clearData() {
        if( loadedData != null ) {
            for( final Map.Entry<String, MPBuildingCollection> entry : loadedData.entrySet() ) {
                final MPBuildingCollection buildings = entry.getValue();
                // Counts down from the last index to 0; an empty list runs no iterations.
                for( int i = buildings.buildings.size(); --i >= 0; ) {
                    final MPBuilding building = buildings.buildings.get( i );
                    building.resetCaches();
                }
            }

            loadedData.clear();
        }

    }
 }
