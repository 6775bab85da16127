/*
 * Checks that a camera photo is not lost when the picker activity is recreated while the camera is
 * open. The picker, started in camera mode, launches the camera with an output Uri. After
 * recreation, the new instance gets the camera result and must start its next activity with that
 * same Uri as its data.
 */
package com.torlevel.android.api

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment

/** Taking a profile photo with the camera. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PhotoPickerTest {

    @Test
    fun pickerRecreatedWhileTheCameraIsOpenCropsTheCameraPhoto() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val picker = Robolectric.buildActivity(PhotoPicker::class.java,
            Intent(app, PhotoPicker::class.java).putExtra("USE_CAMERA", true)).setup()
        val photo = shadowOf(picker.get()).nextStartedActivityForResult.intent
            .getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)

        picker.recreate()
        val recreated = shadowOf(picker.get())
        // The new instance must not launch the camera a second time.
        assertNull(recreated.nextStartedActivityForResult)
        // No data intent comes back, so the Uri can only come from what the picker kept across
        // recreation.
        recreated.callOnActivityResult(1, Activity.RESULT_OK, null)
        assertEquals(photo, recreated.nextStartedActivityForResult.intent.data)
    }
}
