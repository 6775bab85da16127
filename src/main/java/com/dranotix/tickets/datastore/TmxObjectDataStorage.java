package com.dranotix.tickets.datastore;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranotix.tickets.datastore.file.FileHelper;
import com.dranotix.tickets.datastore.file.FileHelperImpl;
import com.dranotix.tickets.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.StreamCorruptedException;

/**
 * This class stores objects as serialized files in the pdsk cache folder.
 * It uses all caching common functionalities encapsulated in FileHelper
 *
 * @param <E> the type of the stored object
 */
public class TmxObjectDataStorage<E> {

    private static final String logTag = TmxObjectDataStorage.class.getSimpleName();
    private final FileHelper fileHelper;
  private Context context;


  public TmxObjectDataStorage(Context context) {
        this.context = context;
        fileHelper = new FileHelperImpl(context);
    }

    /**
     * Deletes all files and subfolders in the directory recursively
     *
     * @param fileOrDirectory - the parent directory to delete
     */
    private void deleteRecursively(File fileOrDirectory) {
        // Children go first because File.delete only removes an empty directory. The folder passed
        // in is deleted last, after its contents.
        if (fileOrDirectory.isDirectory())
            for (File child : fileOrDirectory.listFiles())
                deleteRecursively(child);
        // Only successful deletions are logged; a failed delete is passed over silently.
        if(fileOrDirectory.delete()){
            Log.d(logTag, String.format("Deleting file: %s", fileOrDirectory.getName()));
        }
    }

    /**
     * Deletes all the cache from the cache folder on the fileHelper
     */
    public void deleteAllFiles() {
        // The cache folder itself is deleted along with everything in it.
        String folder_main = fileHelper.getPDSKCachePath();
        File pdskFilesSubDir = new File(folder_main);
        deleteRecursively(pdskFilesSubDir);
    }

    /**
     * Removes the file with the given name from the cache folder.
     * @param bundleId must not be empty
     * @param bundleId2 the name of the file to delete
     */
    public void deleteFile(String bundleId, String bundleId2)
    {
        // Both ids must be non-empty or nothing is removed. Only bundleId2 names the file, which
        // is looked up directly under the cache folder.
        if(TextUtils.isEmpty(bundleId) || TextUtils.isEmpty(bundleId2)){
            Log.e(logTag, "Path or file name is empty or null.");
        }
        else{
            String folder_main = fileHelper.getPDSKCachePath();
            String filename = bundleId2;
            File temp = new File(folder_main, filename);
            try{
                // File.delete reports failure by returning false, not by throwing. Only a
                // SecurityException reaches the catch below.
                temp.delete();
            }
            catch(SecurityException sec){
                Log.e(logTag, "Failed to delete file: " + temp.getAbsolutePath());
            }
        }
    }

    /**
     * Method that gets the records that the object has for the key fileName.
     *
     * This is a generic method for catching empty files. Since ObjectStream will detect
     * if the file has a serialized object, this read method will just check if
     * the file is indeed serialized. If it's not,
     * it will log the error and return null.
     *
     * @param fileName that is used to obtain the record.
     * @return the object record parameterized at the beginning of the class. If an error occurs, it returns null.
     */
    @Nullable
        public E getLatestKnownDataFromLocalFile(@NonNull String fileName){
            ObjectInputStream serializedObjectInputStream = null;
            FileInputStream serializedFileInputStream = null;
            Object responseObject = null;
            // Every failure below returns null, so a caller cannot tell a missing file from an
            // unreadable one. An empty file already fails when the ObjectInputStream constructor
            // reads the stream header. It lands in the IOException branch as an EOFException.
            try {
                Log.d(logTag,"serialized filename to read: "+fileName);

                // read from the cache
                serializedFileInputStream = fileHelper.getFileInputStream(fileName);

                    // Input preparation
                serializedObjectInputStream = new ObjectInputStream(
                        serializedFileInputStream);

                responseObject = serializedObjectInputStream.readObject();
                Log.d(logTag, "read serialized filename : "+fileName);

                // The cast is unchecked because E is erased. An object of another type passes here
                // and fails with ClassCastException only where the caller uses it.
                return (E) responseObject;
            } catch (FileNotFoundException e) {
                Log.e(logTag, "File not found: " + fileName, e);
                return null;
            }
            catch(InvalidClassException invalidObjEx){
                Log.e(logTag, "Cache file has wrong class structure: "+fileName, invalidObjEx);
                return null;
            }

            catch(ClassNotFoundException classEx){
                Log.e(logTag,"Class not found"+fileName,classEx);
                return null;
            }

            catch(StreamCorruptedException streamExc){
                Log.e(logTag,"Stream is corrupted"+fileName,streamExc);
                return null;
            }

            catch(OptionalDataException optionalEx){
                Log.e(logTag,"primitive class found instead of object in cached object: "+fileName,optionalEx);
                return null;
            }

            catch(IllegalArgumentException illegalArgsExc){
                Log.e(logTag,"Error filling cache class: "+fileName,illegalArgsExc);
                return null;
            }

            catch (IOException e) {
                Log.e(logTag, "Can't open file: " + fileName, e);
                return null;
            }
            catch (Exception e) {
                Log.e(logTag, "Other Exception: " + fileName, e);
                return null;
            } finally {
                try {
                    Log.d(logTag,"FileName : "+ fileName);
                    // close
                    if (serializedObjectInputStream != null) {
                        serializedObjectInputStream.close();
                    }
                    if(serializedFileInputStream != null){
                        serializedFileInputStream.close();
                    }

                } catch (IOException e) {
                    Log.e(logTag, "Can't close file: " + fileName, e);
                }
            }
        }

    /**
     * Stores the passed object in the local cache with the specified file name.
     *
     * @param latestKnownData the object data that will be stored
     * @param fileName - the name of the file to write
     * @return boolean representing whether the object was written in the cache
     */
    public boolean storeLatestDataToLocalFile(@NonNull E latestKnownData, @NonNull String fileName) {
        ObjectOutputStream serializedObjectOutputStream = null;
        FileOutputStream serializableFileOutputStream = null;

        try {
            Log.d(logTag,"serialized filename to write: "+fileName);
                    serializableFileOutputStream = fileHelper
                            .getFileOutputStream(fileName);

            // Output preparation
            serializedObjectOutputStream = new ObjectOutputStream(
                    serializableFileOutputStream);

            serializedObjectOutputStream.writeObject(latestKnownData);

            Log.d(logTag,"wrote serialized filename : "+fileName);

            // True is returned before the finally block closes the streams. An error while closing
            // is only logged and does not turn the result into false.
            return true;
        } catch (FileNotFoundException e) {
            Log.e(logTag, "File not found: " + fileName, e);
            return false;
        }

        catch(InvalidClassException invalidObjEx){
            Log.e(logTag, "Cache file has wrong class structure: "+fileName, invalidObjEx);
            return false;
        }

        catch(NotSerializableException invalidObjEx){
            Log.e(logTag, "Cache file cannot be serialized:"+fileName, invalidObjEx);
            return false;
        }

        catch (IOException e) {
            Log.e(logTag, "Can't open file: " + fileName, e);
            return false;
        } finally {
            try {
                // close
                if (serializedObjectOutputStream != null) {
                    serializedObjectOutputStream.close();
                }
                if(serializableFileOutputStream != null){
                    serializableFileOutputStream.close();
                }

            } catch (IOException e) {
                Log.e(logTag, "Can't close file: " + fileName, e);
            }
        }
    }

}
