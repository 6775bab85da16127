package com.torlevel.android.api;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.AsyncTask;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * An async task to compute the actual rotational matrix for a bitmap and then compress the image as a
 * JPEG with 80% quality.  When this processing has completed the delegate is notified.
 */
public class PhotoPickerRotateImageTask extends AsyncTask<String, Void, Boolean> {
    public PhotoPickerRotateImageTaskDelegate delegate = null;

    /**
     * params[0] is the image path. The file is overwritten in place as a quality-80 JPEG. Returns
     * false if the file is missing or the write fails.
     */
    @Override
    protected Boolean doInBackground(String... params) {
        try {
            // Read the file in and give up if it is missing or cannot be decoded.
            final File file = new File(params[0]);
            final Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
            if (bitmap == null) {
                return false;
            }

            // Rotate the bitmap.
            final Matrix rotationalMatrix = computeRotationalMatrix(params[0]);
            // The matrix can swap dimensions, so a 4000x3000 image rotated 90 degrees comes out
            // 3000x4000. The last argument turns on filtering.
            final Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap,0,0,bitmap.getWidth(), bitmap.getHeight(), rotationalMatrix, true);

            // Overwrite the original file.
            ByteArrayOutputStream bs = new ByteArrayOutputStream();
            rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, bs);
            FileOutputStream fos = new FileOutputStream(params[0]);
            try {
                bs.writeTo(fos);
                fos.close();
            } catch (IOException e) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
                return false;
            }
        } catch (FileNotFoundException e) {
            return false;
        }

        return true;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        if (delegate != null) {
            delegate.onRotationProcessingCompleted(result);
        }
    }

    /**
     * Computes the rotational matrix necessary for showing the file correctly oriented
     *
     * @param path location of the file to be transformed
     * @return Matrix necessary for rotating, flipping and/or scaling the bitmap.
     */
    private Matrix computeRotationalMatrix(final String path) {
        // Stays the identity for normal or undefined orientations and for unreadable EXIF.
        Matrix matrix = new Matrix();

        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
            switch (orientation) {
                case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                    matrix.setScale(-1,1);
                    break;
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                    // A 180-degree rotation followed by a horizontal mirror equals a vertical
                    // flip.
                    matrix.setRotate(180);
                    matrix.postScale(-1,1);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    matrix.setRotate(90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    matrix.setRotate(180);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    matrix.setRotate(-90);
                    break;
                case ExifInterface.ORIENTATION_TRANSPOSE:
                    // Rotate first, then mirror; postScale applies after the rotation.
                    matrix.setRotate(90);
                    matrix.postScale(-1,1);
                    break;
                case ExifInterface.ORIENTATION_TRANSVERSE:
                    matrix.setRotate(-90);
                    matrix.postScale(-1,1);
                    break;
            }
        } catch (IOException e) {
            return matrix;
        }

        return matrix;
    }
}
