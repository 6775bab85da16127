/*
 * Runs a photo-selection flow and reports its outcome through a local broadcast. The USE_CAMERA
 * extra picks the source, and on Android M and later the missing runtime permissions are requested
 * first, with onRequestPermissionsResult resuming the flow. A camera shot goes to a timestamped
 * cache file and may be reoriented in place by PhotoPickerRotateImageTask. A gallery pick comes
 * back as a URI. Either source then goes through a square crop into cropped.png. The crop result
 * is decoded, re-encoded as PNG and broadcast as PHOTO_SELECTED with the bytes; cancellation and
 * errors broadcast a bare action. Temporary files are deleted before the activity finishes, and
 * the file fields are saved across recreation.
 */
package com.torlevel.android.api;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.soundcloud.android.crop.Crop;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;

/**
 * An activity which launches the service which selects an image from a user's existing photos library or takes
 * a new photo utilizing the user's camera.  When a photo is selected a broadcast intent is fired to notify
 * the registered broadcast receiver activity.
 */
public class PhotoPicker extends Activity implements PhotoPickerRotateImageTaskDelegate {
    /**
     * Action and extra names shared with the broadcast receiver; the request codes below are kept
     * distinct from each other.
     */
    static final String PHOTO_DATA = "PHOTO_DATA";
    static final String PHOTO_SELECTED = "PHOTO_SELECTED";
    static final String PHOTO_CANCELLED = "PHOTO_CANCELLED";
    static final String PHOTO_FAILURE = "PHOTO_FAILURE";
    private static final int REQUEST_CAMERA = 1;
    private static final int CAMERA_PERMISSION_REQUEST_CODE = 2;
    private static final int EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE = 3;
    private static final int CAMERA_AND_EXTERNAL_STORAGE_PERMISSION_CODE = 4;

    /**
     * The next four fields are set by the create methods and kept in the saved state, so a result
     * delivered after recreation can still find the files.
     */
    private File cameraCaptureFile = null;
    private File croppedFile = null;
    private Uri cameraCaptureUri = null;
    private Uri croppedFileUri = null;
    /**
     * Only set while the rotation task runs; it is dismissed in onRotationProcessingCompleted.
     */
    private ProgressDialog rotatingImageDialog = null;
    private boolean useCameraAsSource = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Assumes the launching intent carries extras, because getExtras() is dereferenced
        // directly.
        useCameraAsSource = getIntent().getExtras().getBoolean("USE_CAMERA");

        // Recreated while the camera, gallery, crop screen or permission prompt was in front: its
        // result comes back to this instance, so the files are restored and nothing is launched.
        if (savedInstanceState != null) {
            cameraCaptureFile = (File) savedInstanceState.getSerializable("cameraCaptureFile");
            croppedFile = (File) savedInstanceState.getSerializable("croppedFile");
            cameraCaptureUri = savedInstanceState.getParcelable("cameraCaptureUri");
            croppedFileUri = savedInstanceState.getParcelable("croppedFileUri");
            return;
        }

        // Below M, permissions are granted at install time, so the chosen source starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (useCameraAsSource) {

                // If the permissions for the Camera are denied request them now
                if (((checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                        && (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                        && (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED))) {
                    // The checks are ANDed, so a group is requested only when every permission in
                    // it is missing. For example, a denied camera with granted storage falls
                    // through to the camera-only request.
                    requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            CAMERA_AND_EXTERNAL_STORAGE_PERMISSION_CODE);
                } else {
                    if ((checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                            && (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE);
                    } else {
                        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            // Each branch either starts the source now or leaves it to
                            // onRequestPermissionsResult, which matches the request code.
                            requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST_CODE);
                        } else {
                            startWithCameraAsSource();
                        }
                    }
                }
            } else {
                // If the permissions for the external storage are denied request them now
                if ((checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                        && (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE);
                } else {
                    startWithGalleryAsSource();
                }
            }

        } else {
            if (useCameraAsSource) {
                startWithCameraAsSource();
            } else {
                startWithGalleryAsSource();
            }

        }


    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("cameraCaptureFile", cameraCaptureFile);
        outState.putSerializable("croppedFile", croppedFile);
        outState.putParcelable("cameraCaptureUri", cameraCaptureUri);
        outState.putParcelable("croppedFileUri", croppedFileUri);
    }

    private void startWithCameraAsSource() {
        // The crop destination is created first, then the capture file, so both URIs exist before
        // the camera is told where to write.
        createCroppedFile();
        createCameraCaptureFile();
        final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the full image to the FileProvider URI instead of returning a
        // thumbnail in the result intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraCaptureUri);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    private void startWithGalleryAsSource() {
        createCroppedFile();

        // Pick an image with the Crop library
        Crop.pickImage(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Only the first grant is checked here, and it is the camera.
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startWithCameraAsSource();
            } else {
                finishPhotoPicker(PHOTO_FAILURE);
            }
        }
        if (requestCode == CAMERA_AND_EXTERNAL_STORAGE_PERMISSION_CODE) {
            // Only the first two results, CAMERA and READ_EXTERNAL_STORAGE, are checked; the WRITE
            // result is not.
            if ((grantResults[0] == PackageManager.PERMISSION_GRANTED) && (grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                startWithCameraAsSource();
            } else {
                finishPhotoPicker(PHOTO_FAILURE);
            }
        }
        if (requestCode == EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE) {
            // Only the READ result is checked. A camera flow that needed storage continues to the
            // camera from here.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (useCameraAsSource) {
                    startWithCameraAsSource();
                } else {
                    startWithGalleryAsSource();
                }
            } else {
                finishPhotoPicker(PHOTO_FAILURE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK advances; cancel, RESULT_FIRST_USER and any other code delete the files
        // and broadcast.
        switch (resultCode) {
            case Activity.RESULT_OK:
                processResult(requestCode, data);
                break;
            case Activity.RESULT_CANCELED:
                deleteCaptureFiles();
                finishPhotoPicker(PHOTO_CANCELLED);
                break;
            case Activity.RESULT_FIRST_USER:
                deleteCaptureFiles();
                finishPhotoPicker(PHOTO_FAILURE);
                break;
            default:
                deleteCaptureFiles();
                finishPhotoPicker(PHOTO_FAILURE);
                break;
        }
    }

    private void processResult(int requestCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CAMERA:
                final String path = cameraCaptureFile.getAbsolutePath();
                // If EXIF asks for a rotation or flip, the file is fixed in place on a background
                // task first. The crop then starts from onRotationProcessingCompleted instead of
                // here.
                if (shouldRotateImage(path)) {
                    rotatingImageDialog = new ProgressDialog(this);
                    rotatingImageDialog.setMessage("Optimizing Picture");
                    rotatingImageDialog.show();

                    final PhotoPickerRotateImageTask task = new PhotoPickerRotateImageTask();
                    task.delegate = this;
                    // The task overwrites the same file, so cameraCaptureUri stays valid for the
                    // crop that follows.
                    task.execute(cameraCaptureFile.getAbsolutePath());
                } else {
                    // Produces a square crop at croppedFileUri, which REQUEST_CROP then reads back as PNG.
                    Crop.of(cameraCaptureUri, croppedFileUri).asSquare().start(this);
                }
                break;
            case Crop.REQUEST_PICK:
                // Fire the crop activity
                final Uri uri = data.getData();
                // A gallery pick returns its image as the intent data URI, which is cropped into
                // the same fixed destination.
                Crop.of(uri, croppedFileUri).asSquare().start(this);
                break;
            case Crop.REQUEST_CROP:
                try {
                    // Encodes the cropped image as PNG in memory, then sends it as the PHOTO_DATA
                    // extra.
                    final InputStream stream = getContentResolver().openInputStream(croppedFileUri);
                    final ByteArrayOutputStream bos = new ByteArrayOutputStream();

                    final Bitmap cropped = BitmapFactory.decodeStream(stream);
                    stream.close();
                    // A null bitmap (not decodable) or a failed compress is turned into an
                    // IOException so it takes the failure path below.
                    if (cropped == null || !cropped.compress(Bitmap.CompressFormat.PNG, 100, bos)) {
                        throw new IOException("not an image");
                    }

                    final byte[] pngData = bos.toByteArray();
                    final Intent intent = new Intent();
                    intent.setAction(PHOTO_SELECTED);
                    intent.putExtra(PHOTO_DATA, pngData);
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                    // Finishes directly instead of calling finishPhotoPicker, which would send a
                    // second broadcast with a failure action.
                    deleteCaptureFiles();
                    finish();

                } catch (FileNotFoundException e) {
                    Log.e("Torlevel", "Unable to find cropped image file. " + e.getMessage());
                    finishPhotoPicker(PHOTO_FAILURE);
                } catch (IOException e) {
                    Log.e("Torlevel", "Unable to read cropped image file. " + e.getMessage());
                    finishPhotoPicker(PHOTO_FAILURE);
                }
                break;
            case Crop.RESULT_ERROR:
            default:
                finishPhotoPicker(PHOTO_FAILURE);
                break;
        }
    }

    /**
     * The argument becomes the broadcast action, PHOTO_CANCELLED or PHOTO_FAILURE, with no extras.
     * Temporary files are removed first.
     */
    private void finishPhotoPicker(String failureMessage) {
        deleteCaptureFiles();
        final Intent intent = new Intent();
        intent.setAction(failureMessage);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        finish();
    }

    private void createCameraCaptureFile() {
        if (Environment.MEDIA_MOUNTED.equals((Environment.getExternalStorageState()))) {
            final Calendar cal = Calendar.getInstance();
            // The millisecond timestamp gives each capture its own name, while cropped.png is
            // reused and overwritten on each run.
            cameraCaptureFile = new File(getExternalCacheDir(), "torlevel-camera-capture-" + cal.getTime().getTime() + ".jpg");
            cameraCaptureUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", cameraCaptureFile);
            grantUriPermission(getPackageName(), cameraCaptureUri, 0);
        } else {
            finishPhotoPicker(PHOTO_FAILURE);
        }
    }

    private void createCroppedFile() {
        if (Environment.MEDIA_MOUNTED.equals((Environment.getExternalStorageState()))) {
            croppedFile = new File(getExternalCacheDir(), "cropped.png");
            croppedFileUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", croppedFile);
            grantUriPermission(getPackageName(), croppedFileUri, 0);
        } else {
            finishPhotoPicker(PHOTO_FAILURE);
        }
    }

    /**
     * Deletes all files which were captured as part of the photo picker.
     */
    private void deleteCaptureFiles() {
        // Each file is checked for null and existence, so repeat calls do nothing once the files
        // are gone.
        if ((cameraCaptureFile != null) && (cameraCaptureFile.exists())) {
            if (!cameraCaptureFile.delete()) {
                Log.w("Torlevel", "Failed to delete existing Camera capture cache file");
            }
        }

        if ((croppedFile != null) && (croppedFile.exists())) {
            if (!croppedFile.delete()) {
                Log.w("Torlevel", "Failed to delete cropped file");
            }
        }
    }

    /**
     * Checks the file's exif interface orientation to see if any ImageView types of operations
     * need to be performed before this photo can be correctly shown.
     *
     * @param filePath location of the photo file to be checked.
     * @return true if rotating, flipping or scaling is necessary. false otherwise.
     */
    private boolean shouldRotateImage(final String filePath) {
        try {
            ExifInterface exif = new ExifInterface(filePath);
            // A missing tag defaults to 0 (undefined), and it falls to default like NORMAL, so the
            // image is cropped unchanged.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
            switch (orientation) {
                case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                case ExifInterface.ORIENTATION_ROTATE_90:
                case ExifInterface.ORIENTATION_ROTATE_180:
                case ExifInterface.ORIENTATION_ROTATE_270:
                case ExifInterface.ORIENTATION_TRANSPOSE:
                case ExifInterface.ORIENTATION_TRANSVERSE:
                    // These seven values match the orientations that PhotoPickerRotateImageTask
                    // turns into a matrix.
                    return true;
                default:
                    return false;
            }
        } catch (IOException e) {
            // An unreadable EXIF block skips rotation instead of failing the flow.
            return false;
        }
    }

    @Override
    public void onRotationProcessingCompleted(boolean rotationSuccessful) {

        // Called from the task's onPostExecute on the UI thread, so the dialog can be dismissed
        // directly.
        rotatingImageDialog.dismiss();

        if (rotationSuccessful) {
            Crop.of(cameraCaptureUri, croppedFileUri).asSquare().start(this);
        } else {
            finishPhotoPicker(PHOTO_FAILURE);
        }
    }
}
