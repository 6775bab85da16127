package com.quadarix.core;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonSyntaxException;
import com.google.json.JsonSanitizer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * This class handles logging of errors, warnings, exceptions and other information relevant
 * to the correct functioning of the SDK.
 *
 * Logging is only enabled if explicitly enabled via LoggingConfig
 *
 * The purpose of this class is to store log-entries ( up to a limit ) and then upload them
 * to a QuadaRix endpoint whenever the given limit has been reached.
 *
 * If logging is disabled via the logging config, anything stored locally will be deleted.
 *
 */

@SuppressWarnings( { "JavaDoc", "UseSparseArrays" } )
class PackageLogger  {
    private static PackageLogger instance = null;
    private String endpointUrl = null;
    private EventLoggingConfig loggingConfig;
    private DeviceSession deviceInfo;
    private LogPackage currentPackage;
    private final List<LogPackage> pendingPackages = new ArrayList<>();

    // Prevents direct creation
    private PackageLogger() {
        loggingConfig = new EventLoggingConfig();
    }

    static PackageLogger getInstance() {
        // Created lazily on first use.
        if( instance == null ) {
            instance = new PackageLogger();
        }

        return instance;
    }

    void addEntry( @NonNull LogEntry entry ) {
        // Entries are dropped before start() and after flush().
        if( currentPackage == null ) {
            return;
        }

        currentPackage.addEntry( entry );

        // A full or expired package gets its end time stamped and stays in pendingPackages until
        // an upload response removes it. It is then replaced by a new package with the same device
        // session and the current API key.
        if( currentPackage.needsUpload() ) {
            currentPackage.markEnd();
            // Add the current package to the list of pending packages
            pendingPackages.add( currentPackage );
            uploadPackage( currentPackage );
            // Update with a new package
            currentPackage = new LogPackage( deviceInfo, QuadaRix.getApiKeyOrEmpty() );
        }
    }

    void flush() {
        if( currentPackage != null ) {
            currentPackage.getSessionData().end();
        }

        // Only an existing current package is added; the save loop still skips null entries.
        if( currentPackage != null ) {
            pendingPackages.add( currentPackage );
        }

        if( loggingConfig != null && loggingConfig.isLoggingAllowed() ) {
            int size = pendingPackages.size();

            int savedCount = 0;
            for( LogPackage pendingPackage : pendingPackages ) {
                if( pendingPackage == null ) {
                    continue;
                }
                // The file is named after the session id in the API key's log directory, so saving
                // the same package again overwrites its file.
                File writtenTo = GameDetails.writeJson( pendingPackage.getSessionId(), getLogDirectory(), pendingPackage );

                if( writtenTo != null && writtenTo.exists() ) {
                    savedCount++;
                }
            }

            // The in-memory list is cleared only when the saved count equals the list size.
            // Otherwise every package stays in memory, including those already written.
            if( savedCount == size ) {
                pendingPackages.clear();
            }
        }

        // This also runs when logging is not allowed; in that case it deletes the stored files.
        uploadPending();

        // After a flush, addEntry ignores entries until start() is called again.
        currentPackage = null;
    }

    boolean hasCurrentPackage() {
        return currentPackage != null;
    }

    void start( @Nullable Context appContext ) {
        // A null context leaves the existing package and session untouched.
        if( appContext == null ) {
            return;
        }

        deviceInfo = new DeviceSession( appContext );
        deviceInfo.begin();

        currentPackage = new LogPackage( deviceInfo, QuadaRix.getApiKeyOrEmpty() );

        String apiKey = QuadaRix.getApiKeyOrEmpty();
        // An empty API key leaves endpointUrl empty, and that skips every upload.
        endpointUrl = apiKey.isEmpty() ? apiKey : "https://api.locator.example/" + apiKey + "/api/logPackage";

        // This begins to be sort of slow, but it will only check existing files upon initializing the session
        boolean mightHavePendingPackages = false;

        // Stored files that cannot be read are deleted. The scan stops at the first package whose
        // key equals QuadaRix.getAPIKey().
        File[] filesInDir = GameDetails.getFilesDir( getLogDirectory() ).listFiles();

        if( filesInDir != null ) {
            for( File file : filesInDir ) {
                LogPackage packageFromFile;
                try {
                    packageFromFile = GameDetails.readObject( file.getName(), getLogDirectory(), LogPackage.class );
                } catch( JsonSyntaxException e ) {
                    GameDetails.deleteFile( file.getName(), getLogDirectory() );
                    continue;
                }

                if( packageFromFile == null ) {
                    GameDetails.deleteFile( file.getName(), getLogDirectory() );
                } else {
                    String lpKey = packageFromFile.getApiKey();
                    String libKey = QuadaRix.getAPIKey();
                    if( lpKey.equals( libKey ) ) {
                        mightHavePendingPackages = true;
                        break;
                    }
                }
            }
        }

        if( mightHavePendingPackages ) {
            uploadPending();
        }

    }

    void setLoggingConfig( @Nullable EventLoggingConfig loggingConfig ) {
        this.loggingConfig = loggingConfig;

        // A null config counts as logging not allowed, so stored files are deleted.
        if( loggingConfig == null ) {
            MPDebugLog.LogW( "l1", "New LoggingConfig is null - assuming logging not allowed" );
            purgeLogs();
        } else if( !loggingConfig.isLoggingAllowed() ) {
            MPDebugLog.LogI( "l1", "New LoggingConfig does not allow logging, purging logs" );
            purgeLogs();
        }
    }

    private void onPackageUploaded( LogPackage logPackage, ApiRequest request, String responseBody, int responseCode, String error ) {

        // These codes end the package: it leaves memory. For 200 only its own stored file is deleted;
        // for the others every stored file in the log directory is deleted as well.
        switch( responseCode ) {
            case 200: {
                // The server accepted the package - drop it, keeping other stored files for their own upload
                pendingPackages.remove( logPackage );
                GameDetails.deleteFile( logPackage.getSessionId(), getLogDirectory() );
                break;
            }
            case 403:
            case 412:
            case 451: {
                // The server handled the package - drop it and clear what is stored on disk
                pendingPackages.remove( logPackage );
                purgeLogs();
                break;
            }

            // Any other code writes the package to disk when logging is allowed. It leaves
            // pendingPackages only if that write succeeded.
            default: {
                // We failed - save the package to disk for a later upload attempt
                if( loggingConfig != null && loggingConfig.isLoggingAllowed() ) {
                    File savedToFile = GameDetails.writeJson( logPackage.getSessionId(), getLogDirectory(), logPackage );
                    if( savedToFile != null && savedToFile.exists() ) {
                        // Remove it from pending. The upload will be retried next start
                        pendingPackages.remove( logPackage );
                    }
                }
                break;
            }
        }

    }

    private void uploadPackage(LogPackage logPackage ) {
        // If logging is not allowed, stored files are deleted instead of uploading. The package
        // itself stays in pendingPackages.
        if( loggingConfig == null || !loggingConfig.isLoggingAllowed() ) {
            purgeLogs();
            return;
        }

        if( endpointUrl == null || endpointUrl.isEmpty() ) {
            return;
        }

        ApiRequest.Builder b = new ApiRequest.Builder( endpointUrl );
        b.setMethod( 2 );
        b.setBodyType( 1 );

        String payload;
        // This uses the same lock as LogPackage.addEntry, so no entry is added while the package
        // is being serialized.
        synchronized( logPackage ) {
            payload = JsonSanitizer.sanitize( MPJsonParser.toJson( logPackage ) );
        }

        b.setBody( payload );

        HttpClient.fetch( b.build(),
                (ResponseCallback) ( finishedRequest, responseBody, responseCode, error ) -> onPackageUploaded( logPackage, finishedRequest, responseBody, responseCode, error ) );
    }

    private void onFileUploaded( File sourceFile, ApiRequest finishedRequest, String responseBody, int responseCode, String error ) {

        // 200 deletes only this file, 403 deletes all stored files, and any other code keeps the
        // file for the next uploadPending.
        switch( responseCode ) {
            case 200: {
                // We successfully posted the package to the server - delete it
                GameDetails.deleteFile( sourceFile.getName(), getLogDirectory() );
                break;
            }

            case 403: {
                // purge all files in this directory
                purgeLogs();
                break;
            }

            default: {
                // We failed so keep it on disk for next upload attempt
                break;
            }
        }

    }

    private void uploadPending() {
        // Upload stored packages, if logging is allowed
        if( loggingConfig != null && loggingConfig.isLoggingAllowed() ) {
            if( endpointUrl != null && !endpointUrl.isEmpty() ) {
                // Get pending package files
                File[] pendingFiles = GameDetails.getFilesDir( getLogDirectory() ).listFiles();
                // Every readable file in the directory is sent as its own request. readObject
                // deletes files it cannot parse.
                for( File file : pendingFiles ) {
                    // Some sort of content we can read?
                    LogPackage savedPackage = GameDetails.readObject( file.getName(), getLogDirectory(), LogPackage.class );
                    if( savedPackage != null ) {
                        ApiRequest.Builder b = new ApiRequest.Builder( endpointUrl );
                        b.setMethod( 2 );
                        b.setBodyType( 1 );
                        String payload;
                        synchronized( savedPackage ) {
                            payload = JsonSanitizer.sanitize( MPJsonParser.toJson( savedPackage ) );
                        }
                        b.setBody( payload );
                        HttpClient.fetch( b.build(), (ResponseCallback) ( finishedRequest, responseBody, responseCode, error ) ->
                                onFileUploaded( file, finishedRequest, responseBody, responseCode, error ) );
                    }
                }
            }
        } else {
            MPDebugLog.LogI( "l1", "Logging is not enabled, purging logs" );
            purgeLogs();
        }
    }

    private void purgeLogs() {
        // Listing through getFilesDir creates the log directory if it is missing.
        File[] pendingFiles = GameDetails.getFilesDir( getLogDirectory() ).listFiles();
        for( File file : pendingFiles ) {
            GameDetails.deleteFile( file.getName(), getLogDirectory() );
        }
    }

    private static String getLogDirectory() {
        // There is one log directory per API key, e.g. key "abc" gives "abc/logs" under the
        // QuadaRix root.
        return new StringBuilder().append( QuadaRix.getApiKeyOrEmpty() ).append( File.separator ).append( "logs" ).toString();
    }
}
