/*
 * Tests UpdateProfilePictureFragment's photo paths on the main activity, shaping the device
 * through Robolectric shadows: the camera feature, granted permissions and which activities
 * resolve. With no camera app, taking a photo must show an error and start nothing. A capture
 * whose result arrives after the activity was saved and rebuilt must reach the restored sheet's
 * view model. A gallery pick whose cursor holds no path must show the error. Each test stops
 * AppStarter and signs out afterwards.
 */
package com.daltafen.ui.view.fragment.base

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.MediaStore
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.test.platform.app.InstrumentationRegistry
import app.start.AppStarter
import app.viewmodel.ProfilePictureViewModel
import com.belravel.nba.warriors.R
import com.daltafen.ui.view.GSWActivity
import com.daltafen.ui.view.fragment.UpdateProfilePictureFragment
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.BaseCursor
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CameraFragmentTest {

    @After
    fun signOut() {
        AppStarter.stop()
        FirebaseAuth.getInstance().signOut()
    }

    // A device with a camera but no app to take the photo: the sheet says so, and no camera is started.
    @Test
    fun takingAPhotoWithNoCameraAppShowsTheError() {
        val activity = AppStarter.start(null).activity as GSWActivity
        shadowOf(activity.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        shadowOf(activity).grantPermissions(Manifest.permission.CAMERA)
        // checkActivities(true) makes starting an intent that no activity resolves throw, as on a
        // device, so the capture has nowhere to go.
        shadowOf(activity.application).checkActivities(true)
        val sheet = UpdateProfilePictureFragment()
        sheet.show(activity.supportFragmentManager, "photo")
        shadowOf(Looper.getMainLooper()).idle()
        // takePhoto is called directly rather than through the sheet's buttons.
        sheet.takePhoto()
        shadowOf(Looper.getMainLooper()).idle()
        val error = ShadowDialog.getLatestDialog()
        // The error shows the places_try_again string in the dialog's standard message view.
        assertEquals(activity.getString(R.string.places_try_again), error.findViewById<TextView>(android.R.id.message).text.toString())
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    // Android ends the app while the camera app takes the photo: the photo comes back to the sheet restored from its saved state.
    @Test
    fun aPhotoTakenAfterTheAppWasEndedReachesTheRestoredSheet() {
        val activity = AppStarter.start(null).activity as GSWActivity
        shadowOf(activity.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        shadowOf(activity).grantPermissions(Manifest.permission.CAMERA)
        val camera = ComponentName("camera.app", "camera.app.Capture")
        shadowOf(activity.packageManager).addActivityIfNotPresent(camera)
        shadowOf(activity.packageManager).addIntentFilterForActivity(camera,
            IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        val sheet = UpdateProfilePictureFragment()
        sheet.show(activity.supportFragmentManager, "photo")
        shadowOf(Looper.getMainLooper()).idle()
        sheet.takePhoto()
        shadowOf(Looper.getMainLooper()).idle()
        // The recorded request code lets the result be delivered later as the answer to this
        // request.
        val capture = shadowOf(activity).nextStartedActivityForResult
        // State is saved after the capture started, so whatever the sheet needs to finish the
        // capture must be in this bundle.
        val state = Bundle().also { InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(activity, it) }
        val restored = Robolectric.buildActivity(GSWActivity::class.java).setup(state).get()
        shadowOf(Looper.getMainLooper()).idle()
        // With null data, the picture's location can come only from what the sheet kept across the
        // restore.
        shadowOf(restored).callOnActivityResult(capture.requestCode, Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idle()
        val restoredSheet = restored.supportFragmentManager.findFragmentByTag("photo")!!
        // ViewModelProvider(restoredSheet) yields the view model scoped to that restored fragment.
        assertTrue(ViewModelProvider(restoredSheet)[ProfilePictureViewModel::class.java].pictureUrl.endsWith(".jpg"))
    }

    // The gallery holds no file path for the picked image: the sheet shows the error, and the app goes on.
    @Test
    fun aPickedImageWithNoPathShowsTheError() {
        val activity = AppStarter.start(null).activity as GSWActivity
        shadowOf(activity).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val gallery = ComponentName("gallery.app", "gallery.app.Pick")
        shadowOf(activity.packageManager).addActivityIfNotPresent(gallery)
        // A content scheme and the DEFAULT category let a pick intent with a content URI resolve
        // to the fake gallery.
        shadowOf(activity.packageManager).addIntentFilterForActivity(gallery,
            IntentFilter(Intent.ACTION_PICK).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("content") })
        val sheet = UpdateProfilePictureFragment()
        sheet.show(activity.supportFragmentManager, "photo")
        shadowOf(Looper.getMainLooper()).idle()
        sheet.choosePhoto()
        shadowOf(Looper.getMainLooper()).idle()
        val pick = shadowOf(activity).nextStartedActivityForResult
        val picked = Uri.parse("content://gallery.app/photos/1")
        // The cursor finds a first row but returns null for any column, so the picked URI gives no
        // file path.
        shadowOf(activity.contentResolver).setCursor(picked, object : BaseCursor() {
            override fun getColumnIndexOrThrow(columnName: String) = 0
            override fun moveToFirst() = true
            override fun getString(columnIndex: Int): String? = null
            override fun close() {}
        })
        // The result is delivered to the same activity, since nothing is restored in this test.
        shadowOf(activity).callOnActivityResult(pick.requestCode, Activity.RESULT_OK, Intent().setData(picked))
        shadowOf(Looper.getMainLooper()).idle()
        val error = ShadowDialog.getLatestDialog()
        assertEquals(activity.getString(R.string.places_try_again), error.findViewById<TextView>(android.R.id.message).text.toString())
    }
}
