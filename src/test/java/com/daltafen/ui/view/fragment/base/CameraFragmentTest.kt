package com.daltafen.ui.view.fragment.base

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.TextView
import app.start.AppStarter
import com.belravel.nba.warriors.R
import com.daltafen.ui.view.GSWActivity
import com.daltafen.ui.view.fragment.UpdateProfilePictureFragment
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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
        shadowOf(activity.application).checkActivities(true)
        val sheet = UpdateProfilePictureFragment()
        sheet.show(activity.supportFragmentManager, "photo")
        shadowOf(Looper.getMainLooper()).idle()
        sheet.takePhoto()
        shadowOf(Looper.getMainLooper()).idle()
        val error = ShadowDialog.getLatestDialog()
        assertEquals(activity.getString(R.string.places_try_again), error.findViewById<TextView>(android.R.id.message).text.toString())
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
