/*
 * Base bottom-sheet fragment that gets an image for a subclass, either from the camera app or the
 * gallery, and shows error dialogs. requestCameraAccess and requestGalleryAccess either launch at
 * once when the permission is held or ask for it, and onRequestPermissionsResult launches once it
 * is granted. The camera path first creates a temp file, hands its FileProvider URI to the capture
 * intent, and later passes that file's path to onPhotoCaptured; the gallery path resolves the
 * picked URI to a path for onImagePicked. Capture failures and observed resource errors share
 * errorDialog, so at most one of these dialogs opens at a time.
 */
package com.daltafen.ui.view.fragment.base

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.data3.stringOrEmpty
import com.daltafen.ui.state.ResourceState
import com.daltafen.ui.utils.showConfirmDialog
import com.daltafen.ui.utils.showTextConfirmDialog
import com.daltafen.ui.view.GSWActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belravel.nba.warriors.R
import app.data2.Resource
import app.errors.ErrorMessageFactory
import logging.Logger2
import model.BaseViewModel
import app.util.booleanOrFalse
import java.io.File
import java.io.IOException
import java.util.Date

abstract class CameraFragment : BottomSheetDialogFragment() {

    /**
     * Cleared in onDestroyView, so its entries last only for one view of the fragment.
     */
    val viewCache = mutableMapOf<Int, View>()
    /**
     * Set by createImageFile, which runs before the capture intent is started, and kept in the
     * saved state for a process that ends while the camera app is open. The REQUEST_TAKE_PHOTO
     * result reads it back.
     */
    private lateinit var mCurrentPhotoPath: String
    /**
     * Holds the dialog most recently opened by onResourceStateChanged or showErrorDialog, and is
     * used only to test whether it is still showing.
     */
    private var errorDialog: AppCompatDialog? = null
    /**
     * Read from resources in onCreate and null only if there was no context then; launchCamera
     * shows the error dialog instead of starting the capture while it is null.
     */
    private var fileProviderAuthority: String? = null

    /**
     * By default the retry button calls viewModel.start(), which does nothing when no view model
     * is passed, and the cancel button has no listener.
     */
    protected fun <T> setErrorListener(
        liveData: MutableLiveData<Resource<T>>,
        viewModel: BaseViewModel? = null,
        positiveListener: DialogInterface.OnClickListener? = DialogInterface.OnClickListener { _, _ -> viewModel?.start() },
        negativeListener: DialogInterface.OnClickListener? = null
    ) =
        observeResourceErrors(
            liveData,
            viewModel,
            R.string.error_header,
            R.string.button_retry,
            R.string.view_profile_cancel_button,
            positiveListener,
            negativeListener
        )

    /**
     * False both before any dialog has been shown and after the last one has been dismissed.
     */
    private val isErrorDialogShowing
        get() = errorDialog?.isShowing == true

    /**
     * The fragment itself is the lifecycle owner, so the observer lasts for the fragment's
     * lifecycle rather than its view's, and every emission goes to onResourceStateChanged.
     */
    protected fun <T> observeResourceErrors(
        liveData: MutableLiveData<Resource<T>>,
        viewModel: BaseViewModel?,
        headerTitle: Int,
        positiveMessage: Int,
        negativeMessage: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeListener: DialogInterface.OnClickListener?
    ) =
        liveData.observe(
            this,
            Observer {
                onResourceStateChanged(
                    it,
                    headerTitle,
                    positiveMessage,
                    negativeMessage,
                    positiveListener,
                    negativeListener
                )
            }
        )

    private fun onResourceStateChanged(
        it: Resource<*>?,
        headerTitle: Int,
        positiveMessage: Int,
        negativeMessage: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeListener: DialogInterface.OnClickListener?
    ) {
        // Only ERROR states open a dialog; a null resource or any other status is ignored, and an
        // error that arrives while a dialog is showing adds no second dialog.
        if (it?.status == ResourceState.ERROR && !isErrorDialogShowing) {
            errorDialog = requireContext().showTextConfirmDialog(
                headerTitle,
                ErrorMessageFactory.toUserMessage(requireContext(), it.message),
                positiveMessage,
                negativeMessage,
                positiveListener = positiveListener,
                negativeListener = negativeListener
            )
        }
    }

    /**
     * Receives the path of the file that the camera app was told to write to, plus the "response"
     * extra as a bitmap, which is null when the result has no such extra.
     */
    abstract fun onPhotoCaptured(currentPhotoPath: String, icon: Bitmap?)

    abstract fun onImagePicked(currentPhotoPath: String)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The trail entry is added before super.onCreate; simpleName is nullable, for example for
        // anonymous classes, hence the wrapper.
        getGSWActivity().appendClassTrail(stringOrEmpty(this::class.simpleName))
        super.onCreate(savedInstanceState)
        fileProviderAuthority = context?.getString(R.string.file_provider_authority)
        // When no path was saved, mCurrentPhotoPath stays uninitialized.
        savedInstanceState?.getString(PHOTO_PATH)?.let { mCurrentPhotoPath = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The guard is needed because reading an uninitialized lateinit property throws.
        if (::mCurrentPhotoPath.isInitialized) outState.putString(PHOTO_PATH, mCurrentPhotoPath)
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // The prefix is the current time in milliseconds, a 13-digit string, which meets
        // createTempFile's three-character minimum; the random part it adds keeps names unique.
        return File.createTempFile(
            Date().time.toString(),
            ".jpg",
            context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        ).apply {
            mCurrentPhotoPath = absolutePath
        }
    }

    fun requestCameraAccess(context: Context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            // When the permission is missing, the request code brings the flow back through
            // onRequestPermissionsResult, which calls launchCamera.
            launchCamera()
        } else {
            requestPermissions(
                arrayOf(Manifest.permission.CAMERA),
                REQUEST_IMAGE_CAPTURE
            )
        }
    }

    private fun launchCamera() {
        // A device that reports no camera gets the error dialog and no intent.
        if (getGSWActivity().packageManager?.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY).booleanOrFalse()) {
            Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
                takePictureIntent.resolveActivity(getGSWActivity().packageManager) ?: return showErrorDialog()
                fileProviderAuthority?.let { fileProviderAuthority ->
                    try {
                        // This must run before startActivityForResult, because it sets
                        // mCurrentPhotoPath, which onActivityResult reads when the photo comes
                        // back.
                        val photoFile: File = createImageFile()
                        // Passing the content URI as EXTRA_OUTPUT makes the camera app write the
                        // full image into photoFile; the authority must match a FileProvider
                        // declared in the manifest.
                        FileProvider.getUriForFile(
                            getGSWActivity(),
                            fileProviderAuthority,
                            photoFile
                        ).also { uri ->
                            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                            startActivityForResult(takePictureIntent, REQUEST_TAKE_PHOTO)
                        }
                    } catch (e: IOException) {
                        // An IOException from creating the temp file is logged and the error
                        // dialog is shown, and no intent is started.
                        Logger2.error(e)
                        showErrorDialog()
                    }
                } ?: showErrorDialog()
            }
        } else
            showErrorDialog()
    }

    fun requestGalleryAccess(context: Context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            // Same permission pattern as requestCameraAccess, routed back through
            // REQUEST_READ_EXTERNAL_STORAGE.
            launchGalleryPicker()
        } else {
            requestPermissions(
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                REQUEST_READ_EXTERNAL_STORAGE
            )
        }
    }

    private fun launchGalleryPicker() {
        Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        ).also { takePictureIntent ->
            takePictureIntent.resolveActivity(getGSWActivity().packageManager)?.also {
                // The result comes back to onActivityResult under REQUEST_OPEN_GALLERY; with no
                // handling app, the error dialog is shown.
                startActivityForResult(takePictureIntent, REQUEST_OPEN_GALLERY)
            } ?: showErrorDialog()
        }
    }

    private fun showErrorDialog() {
        if (!isErrorDialogShowing) {
            // One fixed picture error message serves every camera and gallery failure, and it is
            // skipped while another error dialog is showing.
            errorDialog = requireContext().showConfirmDialog(
                R.string.set_up_take_profile_picture_error_text,
                R.string.places_try_again,
                R.string.button_ok
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Each request asks for a single permission, so only the first result is checked; a denial
        // or an empty array, as when the request is cancelled, does nothing.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            when (requestCode) {
                REQUEST_IMAGE_CAPTURE -> launchCamera()

                REQUEST_READ_EXTERNAL_STORAGE -> launchGalleryPicker()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            requestCode == REQUEST_TAKE_PHOTO &&
                resultCode == RESULT_OK -> {
                // Results other than RESULT_OK, such as a cancelled capture, fall through every
                // branch and do nothing.
                onPhotoCaptured(mCurrentPhotoPath, data?.extras?.get("response") as Bitmap?)
            }

            requestCode == REQUEST_OPEN_GALLERY &&
                resultCode == RESULT_OK -> {
                // run yields Unit when the picked image has a path. contentUri is therefore null
                // when the intent or its data is null, or the image has no row or no path.
                val contentUri = data?.data?.run {
                    getPathFromUri(requireContext(), this)?.let { onImagePicked(it) }
                }
                if (contentUri == null) {
                    showErrorDialog()
                }
            }
        }
    }

    /**
     * Resolves a gallery URI to a file path via the DATA column, or null when the query has no row
     * or the path is null. A null cursor or a missing column throws.
     */
    private fun getPathFromUri(context: Context, contentUri: Uri): String? {
        var cursor: Cursor? = null
        try {
            val proj = arrayOf(MediaStore.Images.Media.DATA)
            cursor = context.contentResolver.query(contentUri, proj, null, null, null)
            // A null cursor fails here on the non-null assertion.
            val columnIndex = cursor!!.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            // Only the first row is read.
            return if (cursor.moveToFirst()) cursor.getString(columnIndex) else null
        } finally {
            // The cursor is closed on return and when an exception is thrown alike.
            cursor?.close()
        }
    }

    /**
     * Throws if the fragment is detached or its host is not a GSWActivity.
     */
    fun getGSWActivity() = requireActivity() as GSWActivity

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    companion object {
        /**
         * The four request codes are distinct, so activity results and permission results each
         * route to one branch.
         */
        private const val REQUEST_TAKE_PHOTO = 1133
        private const val REQUEST_OPEN_GALLERY = 1155

        private const val REQUEST_IMAGE_CAPTURE = 1122
        private const val REQUEST_READ_EXTERNAL_STORAGE = 1144

        private const val PHOTO_PATH = "photo_path"
    }
}
