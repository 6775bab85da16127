package com.quadarix.core;

import android.util.Log;

import androidx.annotation.NonNull;

import java.util.HashMap;

/**
 * Utility class for loading shared static libraries.
 */
class SharedLibraryLoader {

    // Lookup table for loaded libs
    private static HashMap<String, Boolean> loadedLibraries = null;

    /**
     * Loads the native lib.
     */
    static void loadNativeLibrary() {
        if( loadedLibraries == null ) {
            loadedLibraries = new HashMap<>( 1 );
        }

        try {
            // A name is recorded only after a successful load, so a failed load is tried again on
            // the next call.
            if( !loadedLibraries.containsKey( "micommon" ) ) {
                System.loadLibrary( "micommon" );
                loadedLibraries.put( "micommon", true );
            }
        } catch( UnsatisfiedLinkError | SecurityException | NullPointerException e ) {
            Log.w( "SharedLibraryLoader", "Didn't load the native lib: " + e.getMessage() );
        }
    }

    /**
     * @param library the library to check
     * @return true if the library is loaded, else false
     */
    static boolean isLibraryLoaded( @NonNull String library ) {
        // This is true only for names recorded after a successful load, and "micommon" is the only
        // name ever recorded.
        return loadedLibraries != null && loadedLibraries.get( library ) != null;
    }

}
