/*
 * Checks and requests the storage read permission for a fragment activity.
 */
package com.dranotix.tickets.permissions

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity

class ReadExternalPermissioner(private val activity: FragmentActivity) {

    /**
     * Registered at construction because AndroidX requires activity-result registration before the
     * activity is started, so this object must be created early, for example in onCreate.
     */
    private val permissionLauncher =
        activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            onPermissionResult(it)
        }

    /**
     * Reads the grant state on every access, so it reflects changes made outside this class.
     */
    val isReadPermissionsGranted: Boolean
        get() = ContextCompat.checkSelfPermission(activity, READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED

    fun launchReadPermission() {
        permissionLauncher.launch(READ_EXTERNAL_STORAGE)
    }

    private fun onPermissionResult(granted: Boolean) {
        // The result is not used.
    }
}
