package com.dranotix.tickets.datastore;

import android.content.Context;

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
import java.util.List;

/**
 * Simple list data storage.
 * The element in the list should always have the same type.
 */
public class TmxListDataStorage<E> {
    private static final String logTag = TmxListDataStorage.class.getSimpleName();

    private final FileHelper fileHelper;

    private Context context;

    /**
     * Compared with the exact runtime class of the first element, so a subclass instance does not
     * match.
     */
    private Class<?> elementClass;

    /**
     * Creates a storage for lists whose elements are of the given class.
     * @param context Application Context
     * @param elementClass class type of element in the list to be stored
     */
    public TmxListDataStorage(Context context, Class<?> elementClass) {
        this.context = context;
        this.elementClass = elementClass;
        this.fileHelper = new FileHelperImpl(this.context);
    }

    /**
     * Children are removed first because File.delete fails on a directory that still has contents.
     */
    private void deleteRecursively(final File currentFileLocation) {
        if (currentFileLocation.isDirectory()) {
            for (File child : currentFileLocation.listFiles()) {
                deleteRecursively(child);
            }
        }
        currentFileLocation.delete();
    }

    /**
     * Delete all the list persisted in the TM Cache Directory.
     */
    public void deleteAllFiles(){
        // Removes the cache directory itself as well as every list file in it.
        File tmpFileLocation = new File(fileHelper.getPDSKCachePath());
        deleteRecursively(tmpFileLocation);
    }

    /**
     * Delete any saved storage of the element.
     * @param filename name of file to be deleted.
     */
    public void deleteFile(String filename) {
        File cacheFile = new File(fileHelper.getPDSKCachePath(), filename);
        if (cacheFile.exists()) {
            cacheFile.delete();
        }
    }

    /**
     * @param filename name for the list file.
     * @return the stored list, or null if it can't be read, is empty or holds another element class
     */
    @Nullable
    public List<E> getLatestKnownDataFromLocalFile(@NonNull String filename) {

        FileInputStream fileInputStream = null;
        ObjectInputStream objectInputStream = null;
        List<E> elementList= null;

        try {
            Log.d(logTag, "serialized filename to read: " + filename);
            fileInputStream = fileHelper.getFileInputStream(filename);
            objectInputStream = new ObjectInputStream(fileInputStream);
            // The element type is not checked here. Only the first element is checked further
            // down.
            elementList = (List<E>) objectInputStream.readObject();
            Log.d(logTag, "read serialized filename : " + filename);
        } catch (FileNotFoundException e) {
            Log.e(logTag, "File not found: " + filename);
            return null;
        } catch (Exception e) {
            Log.e(logTag, "Exception reading file: " + filename);
            return null;
        }
        finally {
            try {
                if (objectInputStream != null) {
                    // Closing the object stream also closes the file stream, so the second close
                    // has no further effect.
                    objectInputStream.close();
                }
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
            } catch (IOException e) {
                Log.e(logTag, "Can't close file: " + filename);
            }
        }
        try {
            // An empty list returns null, the same as a read failure.
            if (elementList!=null && !elementList.isEmpty()) {
                if (!elementList.get(0).getClass().equals(elementClass)) {
                    Log.e(logTag, "Element Class is invalid! " + filename);
                    return null;
                }
                return elementList;
            }
        } catch (Exception e) {
            Log.e(logTag, "Other Exception: " + filename);
        }
        return null;
    }

    /**
     * Store the latest list to the file storage.
     * @param list must be a List(E)
     * @return boolean - to see if write was successful to a file
     */
    public synchronized boolean storeLatestDataToLocalFile(@NonNull List<E> list, @NonNull String filename) {

        FileOutputStream fileOutputStream = null;
        ObjectOutputStream objectOutputStream = null;

        try {
            Log.d(logTag, "serialized filename to write: " + filename);
            fileOutputStream = fileHelper.getFileOutputStream(filename);
            objectOutputStream = new ObjectOutputStream(fileOutputStream);
            // The list object and every element must be serializable, or NotSerializableException
            // is thrown.
            objectOutputStream.writeObject(list);
            Log.d(logTag, "wrote serialized filename : " + filename);
        } catch (FileNotFoundException e) {
            Log.e(logTag, "File not found: " + filename);
            return false;
        } catch (InvalidClassException ex) {
            Log.e(logTag, "Serializing class is wrong: " + filename);
            return false;
        } catch (NotSerializableException ex) {
            Log.e(logTag, "Cache file cannot be serialized:" + filename);
            return false;
        } catch (IOException e) {
            Log.e(logTag, "Can't open file: " + filename);
            return false;
        }
        finally {
            try {
                if (objectOutputStream != null) {
                    objectOutputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                Log.e(logTag, "Can't close file: " + filename);
            }
        }
        // Errors while closing are only logged, so the result stays true.
        return true;
    }
}
