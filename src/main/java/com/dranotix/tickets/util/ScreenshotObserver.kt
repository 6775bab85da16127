/*
 * Watches the external images collection and, on each change notification, shows a warning dialog
 * on the main thread and hands the changed URI to a single-thread executor. The worker checks read
 * permission and queries that row: display name and relative path on Android Q and later, the file
 * path before that. It then reports to analytics each row whose text contains "screenshot" in any
 * case. Call startListeningForScreenshots before notifications can arrive;
 * stopListeningForScreenshots unregisters the observer and shuts the executor down, and the next
 * start replaces it.
 */
package com.dranotix.tickets.util

import android.database.ContentObserver
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.dranotix.tickets.R
import com.dranotix.tickets.eventanalytic.TmxProxyAnalyticsApi
import com.dranotix.tickets.permissions.ReadExternalPermissioner

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ScreenshotObserver(
    private val context: AppCompatActivity,
    private val readExternalPermissioner: ReadExternalPermissioner
) {

    /**
     * Stops dialogs from stacking; it is only read and written on the main thread, where onChange
     * and the dialog listeners run.
     */
    private var dialogShown: Boolean = false
    /**
     * Replaced by startListeningForScreenshots after a stop, because a shut-down executor refuses
     * new tasks.
     */
    private var executor: ExecutorService = Executors.newSingleThreadExecutor()

    private fun processDataCursor(cursor: Cursor) {
        try {
            val dataIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
            while (cursor.moveToNext()) {
                val path = cursor.getString(dataIndex)
                // A null path throws here, which ends the loop inside the try and is logged; each
                // matching row reports once, so a cursor with two screenshot rows sends two
                // events.
                if (path.contains("screenshot", ignoreCase = true)) {
                    reportScreenshotTaken()
                }
            }
        } catch (e: Exception) {
            //screenshot cannot be detected
            Log.e("ScreenshotObserver", "Screenshot cannot be sent to analytics")
        }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun processRelativePathCursor(cursor: Cursor) {
        try {
            val relPathIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.RELATIVE_PATH)
            val displayNameIndex =
                cursor.getColumnIndex(MediaStore.Images.ImageColumns.DISPLAY_NAME)
            while (cursor.moveToNext()) {
                val displayName = cursor.getString(displayNameIndex)
                val pathName = cursor.getString(relPathIndex)
                // Either field can match, e.g. name "IMG_1.png" under path "Pictures/Screenshots/"
                // matches through the path; a null name throws, while a null path throws only when
                // the name did not match.
                if (displayName.contains("screenshot", ignoreCase = true) || pathName.contains(
                        "screenshot",
                        ignoreCase = true
                    )
                ) {
                    reportScreenshotTaken()
                }
            }
        } catch (e: Exception) {
            //screenshot cannot be detected
            Log.e("ScreenshotObserver", "Screenshot cannot be sent to analytics")
        }
    }

    private val contentObserver = object :
        ContentObserver(Handler(Looper.getMainLooper())) {
        override fun onChange(selfChange: Boolean, uri: Uri?) {
            super.onChange(selfChange, uri)
            showScreenshotDialog()
            // A notification can still arrive after stopListeningForScreenshots, and submitting to
            // a shut-down executor would throw RejectedExecutionException, so it is skipped.
            if (!executor.isShutdown) {
                executor.submit { handleChangeOnWorker(uri) }
            }
        }

        private fun handleChangeOnWorker(uri: Uri?) {
            handleScreenshotUri(uri)
        }
    }

    /**
     * Runs on the executor thread; a null URI or missing read permission ends it with nothing
     * reported.
     */
    private fun handleScreenshotUri(uri: Uri?) {
        if (uri == null) return
        if (!readExternalPermissioner.isReadPermissionsGranted)
            return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            queryDisplayNameAndPath(uri)
        } else {
            queryDataPath(uri)
        }
    }

    private fun queryDataPath(uri: Uri) {
        val cursor = context.contentResolver.query(
            uri,
            arrayOf(MediaStore.Images.ImageColumns.DATA),
            null,
            null,
            null
        )

        // query may return null; use closes the cursor once processing ends.
        cursor?.use {
            processDataCursor(it)
        }

    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun queryDisplayNameAndPath(uri: Uri) {
        val cursor = context.contentResolver.query(
            uri,
            arrayOf(
                MediaStore.Images.ImageColumns.DISPLAY_NAME,
                MediaStore.Images.ImageColumns.RELATIVE_PATH
            ),
            null,
            null,
            null
        )

        cursor?.use {
            processRelativePathCursor(it)
        }

    }

    /**
     * The dialog is raised for every notification, before the worker checks for a screenshot; the
     * flag is set first so later notifications return early, and cancel or dismiss clears it so
     * the next change shows it again.
     */
    private fun showScreenshotDialog() {
        if (dialogShown) return

        dialogShown = true
        AlertDialog.Builder(context)
            .setTitle(context.getString(R.string.trying_to_screenshot))
            .setMessage(context.getString(R.string.screenshot_message))
            .setPositiveButton(context.getString(R.string.tickets_tickets_cannot_transfer_resale_button_label)) { dialog, _ ->
                dialog.dismiss()
            }
            .setOnCancelListener {
                dialogShown = false
            }
            .setOnDismissListener {
                dialogShown = false
            }
            .create()
            .show()
    }

    /**
     * notifyForDescendants is true, so changes to individual image URIs under the collection
     * arrive too.
     */
    fun startListeningForScreenshots() {
        if (executor.isShutdown) {
            executor = Executors.newSingleThreadExecutor()
        }
        context.contentResolver.registerContentObserver(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            true,
            contentObserver
        )
    }

    private fun reportScreenshotTaken() {
        TmxProxyAnalyticsApi.getInstance(context).screenshotTaken()
    }

    /**
     * Tasks already submitted still run after shutdown; only new submissions are refused.
     */
    fun stopListeningForScreenshots() {
        context.contentResolver.unregisterContentObserver(contentObserver)
        executor.shutdown()
    }

}
