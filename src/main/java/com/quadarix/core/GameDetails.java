package com.quadarix.core;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;

/**
 * Utility class for working with directories and files.
 */
@SuppressWarnings({"WeakerAccess"})
final class GameDetails {

    public final static int defaultMode = 0;

    private static String baseDir = null;
    private static String cacheDir = null;
    /**
     * NOTE: Must be called before making File requests for data to other files in this class.
     *
     * @param context Application or activity context.
     */
    static void initPaths( @NonNull Context context ) {
        // Only the first call sets the paths, so later calls with another context keep the first
        // values. Both roots are a ".quadarix" folder, one in the app's files directory and one
        // in its cache directory.
        if( baseDir == null ) {
            baseDir = new StringBuilder().append( context.getFilesDir().getAbsolutePath() ).append( File.separator ).append( ".quadarix" ).toString();
            cacheDir = new StringBuilder().append( context.getCacheDir().getAbsolutePath() ).append( File.separator ).append( ".quadarix" ).toString();
        }
    }

    /**
     * Delete subDir and all files within
     *
     * @param subDir the directory to delete, relative to the root QuadaRix directory.
     */
    static void deleteDirectory( @NonNull String subDir ) {
        // Until initPaths has run, baseDir is null, and java.io.File then treats subDir as a path
        // on its own rather than under the QuadaRix root.
        File dir = new File( baseDir, subDir );
        deleteRecursive( dir );
    }

    /**
     * Returns an object reference for the given fileName.
     *
     * @param fileName the filename to use - can contain paths
     * @param subdir   if non-null - a subdirectory to create or look in.
     * @return reference to fileName item
     */
    @NonNull
    static File getFile( @NonNull String fileName, @Nullable String subdir ) {
        String parentDir = baseDir;

        if( subdir != null ) {
            parentDir = new StringBuilder().append( parentDir ).append( File.separator ).append( subdir ).toString();
        }

        // The subdirectory tree is created before the File is returned. Folders inside fileName
        // itself are not created, e.g. getFile("a.json", "k/logs") gives <baseDir>/k/logs/a.json
        // and creates <baseDir>/k/logs.
        if( subdir != null ) {
            getFilesDir( subdir );
        }

        return new File( parentDir, fileName );
    }

    /**
     * @param fileName The filename to open a stream for - can contain paths
     * @param subDir   If non-null - the subdirectory to create or look in.
     * @return an input stream to read from the given fileName or null if the file isn't found or IO error occurs.
     */
    @Nullable
    static InputStream openStream( @NonNull String fileName, @Nullable String subDir ) {
        InputStream stream = null;
        boolean success = false;

        // A missing file returns null without an open attempt. The catch covers a file that
        // disappears between the check and the open.
        if( exists2( fileName, subDir ) ) {
            try {
                File file = GameDetails.getFile( fileName, subDir );
                stream = new FileInputStream( file );
                success = true;
            } catch( FileNotFoundException e ) {
                e.printStackTrace();
            }
        }

        // The caller owns a non-null stream and must close it.
        return success ? stream : null;
    }

    // Private method for recursively deleting a directory and all its contents
    private static void deleteRecursive( @NonNull File fileOrDirectory ) {
        // listFiles returns null for plain files and unreadable directories, which ends the
        // recursion. Children go first, so each directory is empty before its own delete.
        File[] files = fileOrDirectory.listFiles();
        if( files != null ) {
            for( File child : files ) {
                deleteRecursive( child );
                child.delete();
            }
        }

        // Delete results are ignored, so anything that cannot be removed stays without notice.
        fileOrDirectory.delete();
    }


    // Convenience method for getting a directory within the QuadaRix cache directory,
    // creating it if it does not exist.
    @NonNull
    static File getCacheDir( @NonNull String dirName ) {
        File cacheFile = new File( cacheDir, dirName );
        if( !cacheFile.exists() ) {
            //noinspection ResultOfMethodCallIgnored
            cacheFile.mkdirs();
        }
        return cacheFile;
    }

    // Convenience method for getting a directory within the root QuadaRix directory,
    // creating it if it does not exist.
    @NonNull
    static File getFilesDir( @NonNull String dirName ) {
        File targetDir = new File( baseDir, dirName );
        if( !exists2( dirName, null ) ) {
            //noinspection ResultOfMethodCallIgnored
            targetDir.mkdirs();
        }
        return targetDir;
    }


    /**
     * Deletes the fileName given from the optional subdirectory or root QuadaRix directory.
     * @param fileName Filename (can be full path to fileName in subdirectories)
     * @param subDir the subdirectory to look in. If null, the root QuadaRix directory is used
     */
    static void deleteFile( @NonNull String fileName, @Nullable String subDir ) {
        if( exists2( fileName, subDir ) ) {
            File file = getFile( fileName, subDir );
            //noinspection ResultOfMethodCallIgnored
            file.delete();
        }
    }

    /**
     * Deletes the fileName given from the root QuadaRix directory.
     *
     * @param fileName Filename ( can not be a full path ) to the fileName in subdirectories.
     */
    static void deleteRootFile( @NonNull String fileName ) {
        // fileName is joined straight to the root; no subdirectory is involved and none is
        // created.
        String filePath = baseDir + File.separator + fileName;
        File file = new File( filePath );
        if( file.exists() ) {
            file.delete();
        }

    }

    /**
     * Checks the existence of a fileName given as argument.
     *
     * @param fileName Filename ( can be full path to fileName in subdirectories.
     * @param subDir   the subdirectory to look in, interpreted as relative to the main QuadaRix
     *                 root. If null - the root QuadaRix directory is used.
     * @return true if fileName exists, else false
     */
    static boolean exists2( @NonNull String fileName, @Nullable String subDir ) {

        // This builds the same path as getFile but never creates directories, so a check has no
        // side effects on disk.
        String dirName = baseDir;

        if( subDir != null ) {
            dirName = new StringBuilder().append( dirName ).append( File.separator ).append( subDir ).toString();
        }

        File file = new File( dirName, fileName );

        return file.exists();
    }

    /**
     * Read the contents of fileName from the optional subDir and return a new object created from the fileName's JSON contents.
     *
     * @param fileName filename (can be full path to the fileName in subdirectories).
     * @param subDir   the subdirectory to look in, interpreted as relative to the main QuadaRix root. If null - the root QuadaRix directory is used
     * @return T
     */
    @Nullable
    static <T> T readObject( @NonNull String fileName, @Nullable String subDir, @NonNull Class<T> klass ) {

        T newOne = null;

        // try-with-resources accepts a null resource and only closes a stream that was opened.
        try( InputStream stream = GameDetails.openStream( fileName, subDir ) ) {

            if( stream == null ) {
                MPDebugLog.LogW( "k0", "fileToObject() InputStream is null for file: " + fileName );
                return null;
            }

            newOne = MPJsonParser.parse( stream, klass );

        } catch( final IOException | JsonSyntaxException | JsonIOException ex ) {
            // Content that cannot be parsed is deleted so it does not fail every later read. On an
            // IO error the file is kept for a retry. Every failure returns null.
            boolean isIOException = ex instanceof IOException;
            if( !isIOException ) {
                deleteFile( fileName, subDir );
            }
            ex.printStackTrace();
            // Don't propagate exception
        }

        return newOne;

    }

    /**
     * Writes data to a JSON fileName
     *
     * @param fileName filename to use - can have a full path
     * @param subDir   if non-null - a subdirectory to create or place into
     * @param data     the data to encode as JSON and write to fileName
     * @return the file written to.
     */
    @Nullable
    static File writeJson( @NonNull String fileName, @SuppressWarnings( "SameParameterValue" ) @Nullable String subDir, @NonNull Object data ) {

        // FileWriter truncates an existing file. If the write fails part way, a partial file may
        // stay on disk while null is returned.
        File file = getFile( fileName, subDir );
        try( FileWriter writer = new FileWriter( file ) ) {
            // The runtime class is used, so fields declared in subclasses are written too.
            String jsonOutput = MPJsonParser.toJson( data, (Type) data.getClass() );
            writer.write( jsonOutput );
        } catch( IOException e ) {
            MPDebugLog.LogE( "k0", "IO Exception: " + e.getMessage() );
            file = null;
        }
        return file;
    }

    @Nullable
    static File writeBytes( @NonNull String fileName, @Nullable String subDir, @NonNull byte[] data ) {
        File file = getFile( fileName, subDir );

        boolean success = false;

        try( OutputStream outputStream = new FileOutputStream( file ) ) {
            if( file.exists() || file.length() == 0 ) {
                outputStream.write( data );
                success = true;

            }
        } catch( IOException ignored ) {
        }

        return success ? file : null;
    }

    /**
     * Method for copying content to a file.
     *
     * @param target  the target file to copy to.
     * @param content the content to copy to the target.
     * @return the copied File if successful, else null.
     */
    static File copyStream( @NonNull File target, @NonNull InputStream content ) {

        // Closing the BufferedInputStream also closes content, on success and on failure.
        try( FileOutputStream fos = new FileOutputStream( target );
             final BufferedInputStream stream = new BufferedInputStream( content, 8192 ) ) {
            byte[] data = new byte[ 8192 ];
            int n;
            // The final read can fill less than the 8192-byte buffer, so only n bytes are written.
            while( ( n = stream.read( data ) ) != -1 ) {
                fos.write( data, 0, n );
            }
            fos.flush();
        } catch( IOException e ) {
            e.printStackTrace();
            // After a failure the target may hold partial data, but null is returned.
            target = null;
        }

        return target;
    }

    /**
     * Returns the last modified date of the file, formatted as a string.
     * @param file The file to get the modified date from
     * @return A string representing the modified date. Will be empty if the file doesn't exist,
     * the modified date was recorded as <= 0 or it could not be formatted.
     */
    @NonNull
    @SuppressWarnings( "WeakerAccess" )
    static String getLastModifiedString( @NonNull File file ) {

        String lastModified = "";

        if( file.exists() ) {
            final long last = file.lastModified();
            // lastModified returns 0 for a missing file or an IO error, and that leaves the result
            // empty.
            if( last > 0 ) {
                try {
                    lastModified = HttpDateUtils.formatDate( last );
                } catch( final ArrayIndexOutOfBoundsException ex ) {
                    MPDebugLog.LogW( "k0", "getLastModified( " + file.getName() + " ) WARNING: " + last );
                }
            }
        }

        return lastModified;
    }
}
