/*
 * Serves a third-party ticket PDF from the app's own files directory to other apps. openFile
 * treats the URI path as a file path and accepts it only if the file exists and its canonical path
 * lies inside the files directory. An accepted file is returned as a read-only descriptor. The
 * query, insert, update and delete methods do nothing, and getType always reports PDF.
 */
package com.dranotix.tickets.event_tickets;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranotix.tickets.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * This content provider is used to get access to a ticket pdf file.
 */
public final class TmxThirdPartyTicketContentProvider extends ContentProvider {
    private static final String TAG = TmxThirdPartyTicketContentProvider.class.getSimpleName();

    /**
     * Written by isAllowedPdfUri and then read by openFile; openFile is synchronized so that one
     * request's check and open use the same file.
     */
    private File pdfFile;

    /**
     * Canonical paths resolve ".." and symbolic links before the prefix test, and the trailing
     * separator also rejects sibling folders. For example, with a files directory "/x/files", both
     * "/x/files/../db" and "/x/filesOther/t.pdf" fail, while "/x/files/t.pdf" passes.
     */
    private boolean isAllowedPdfUri(final Uri uri) {
        final File allowedDir = new File(getContext().getFilesDir().getAbsolutePath());
        pdfFile = new File(uri.getPath());

        if (!pdfFile.exists()) {
            Log.e(TAG, String.format("Requested pdf file does not exist. Path = %s", pdfFile.getAbsoluteFile()));
            return false;
        }

        try {
            if (!pdfFile.getCanonicalPath().startsWith(allowedDir.getCanonicalPath() + File.separator)) {
                Log.e(TAG, "Uri parameter path is trying to reach a file from a non-permitted directory.");
                return false;
            }
        } catch (final IOException e) {
            Log.e(TAG,
                    String.format("Failed to get canonical path of the file. Error = %s",
                            e.getLocalizedMessage()));

            return false;
        }

        return true;
    }
    @Override
    public int delete(@NonNull final Uri uri,
                      @Nullable final String selection,
                      @Nullable final String[] selectionArgs) {

        return 0;
    }

    @Override
    @Nullable
    public String getType(@NonNull final Uri uri) {
        return "application/pdf";
    }

    @Override
    @Nullable
    public Uri insert(@NonNull final Uri uri, @Nullable final ContentValues values) {
        return null;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized ParcelFileDescriptor openFile(final Uri uri, final String mode) throws FileNotFoundException {
        // A rejected or missing file yields null rather than a descriptor.
        if (!isAllowedPdfUri(uri)) {
            return null;
        }

        return ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    @Nullable
    public Cursor query(@NonNull final Uri uri,
                        @Nullable final String[] projection,
                        @Nullable final String selection,
                        @Nullable final String[] selectionArgs,
                        @Nullable final String sortOrder) {

        return null;
    }

    @Override
    public int update(@NonNull final Uri uri,
                      @Nullable final ContentValues values,
                      @Nullable final String selection,
                      @Nullable final String[] selectionArgs) {

        return 0;
    }
}
