/*
 * Guides a fragment through a chain of runtime permission requests for fine location and
 * Bluetooth, then checks the device location settings, and reports the outcome through
 * onLocationPermissionResult. requestLocationPermissions starts the chain, sometimes behind an
 * explanation dialog whose display is tracked by the BACKGROUND_MESSAGE preference.
 * onRequestPermissionsResult routes each grant by request code to the next stage, and every stage
 * that proceeds ends in checkLocationSettings2. That check finishes in
 * handleLocationSettingsResult or, after a settings resolution screen, in onActivityResult. The
 * fragment also keeps a view cache that is emptied when its view is destroyed.
 */
package com.daltafen.ui.view.fragment.base

import android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.BLUETOOTH
import android.Manifest.permission.BLUETOOTH_ADMIN
import android.Manifest.permission.BLUETOOTH_SCAN
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import app.util.booleanOrFalse
import com.daltafen.ui.utils.showConfirmDialog
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task
import com.belravel.nba.warriors.R

abstract class BaseLocationFragment : BaseTicketFragment() {
    /**
     * Receives true once permissions are granted and the location settings satisfy a high-accuracy
     * request, either directly or after the resolution screen returns RESULT_OK. Receives false on
     * an early denial, a failed settings check, a failed resolution launch or a non-OK resolution
     * result.
     */
    abstract fun onLocationPermissionResult(result: Boolean)

    @SuppressLint("InlinedApi")
    protected fun requestLocationPermissions() {
        // Only when every listed permission passes both checks does the flow skip straight to the
        // settings check; otherwise permissions are requested again.
        if (hasLocationPermissions() && hasLocationPermissionsLenient()) {
            checkLocationSettings2()
        } else {
            // The key defaults to true when absent, so the explanation dialog is offered until a
            // later step writes false.
            val showBackgroundLocationDialog = gswActivity?.sharedPreferences?.getPrefs()?.getBoolean(BACKGROUND_MESSAGE, true).booleanOrFalse
            // On API 29 and below, coarse location is requested alongside fine, and both routes
            // use REQUEST_PERMISSIONS_CODE, whose grant goes straight to the settings check.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                if (showBackgroundLocationDialog) {
                    // The permission request fires only from the dialog's positive button.
                    gswActivity?.showConfirmDialog(R.string.dialog_background_location_title, R.string.dialog_background_location_message, R.string.allow, positiveListener = { dialog, _ ->
                        requestPermissions(
                            arrayOf(
                                ACCESS_FINE_LOCATION,
                                ACCESS_COARSE_LOCATION,
                                BLUETOOTH,
                                BLUETOOTH_ADMIN,
                                BLUETOOTH_SCAN,
                            ),
                            REQUEST_PERMISSIONS_CODE
                        )
                        dialog.dismiss()
                    })
                    // Written as soon as the dialog is shown, before the user answers, so on this
                    // path the explanation appears at most once.
                    gswActivity?.sharedPreferences?.getPrefs()?.edit()?.putBoolean(BACKGROUND_MESSAGE, false)?.apply()
                } else {
                    requestPermissions(
                        arrayOf(
                            ACCESS_FINE_LOCATION,
                            ACCESS_COARSE_LOCATION,
                            BLUETOOTH,
                            BLUETOOTH_ADMIN,
                            BLUETOOTH_SCAN,
                        ),
                        REQUEST_PERMISSIONS_CODE
                    )
                }

            } else {
                // On newer releases the dialog route uses REQUEST_FINE_LOCATION, which leads on to
                // the Bluetooth and background-location stages, while the direct route uses
                // REQUEST_PERMISSIONS_CODE and skips them.
                if (showBackgroundLocationDialog) {
                    gswActivity?.showConfirmDialog(R.string.dialog_background_location_title, R.string.dialog_background_location_message, R.string.allow, positiveListener = { dialog, _ ->
                        requestPermissions(
                            arrayOf(
                                ACCESS_FINE_LOCATION,
                                BLUETOOTH,
                                BLUETOOTH_ADMIN,
                                BLUETOOTH_SCAN,
                            ),
                            REQUEST_FINE_LOCATION
                        )
                        dialog.dismiss()
                    })
                } else {
                    requestPermissions(
                        arrayOf(
                            ACCESS_FINE_LOCATION,
                            BLUETOOTH,
                            BLUETOOTH_ADMIN,
                            BLUETOOTH_SCAN,
                        ),
                        REQUEST_PERMISSIONS_CODE
                    )
                }
            }
        }
    }

    /**
     * Only REQUEST_FINE_LOCATION is handled here, the code passed to startIntentSenderForResult in
     * handleLocationSettingsResult, so RESULT_OK means the user accepted the settings change shown
     * on the resolution screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_FINE_LOCATION -> {
                if (resultCode == Activity.RESULT_OK) {
                    onLocationPermissionResult(true)
                } else {
                    onLocationPermissionResult(false)
                }
            }
        }
    }

    /**
     * Asks the location settings client whether the current device settings satisfy a
     * high-accuracy request; the answer arrives asynchronously in handleLocationSettingsResult.
     */
    private fun checkLocationSettings2() {
        val locationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        val builder = LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)

        // requireActivity throws if the fragment is not attached, so this must run while attached.
        val client: SettingsClient = LocationServices.getSettingsClient(requireActivity())
        val task = client.checkLocationSettings(builder.build())

        task.addOnCompleteListener { handleLocationSettingsResult(it) }
    }

    /**
     * Each request code is one stage of the chain. Only grantResults[0] decides success: that is
     * fine location in the first two stages and BLUETOOTH in the third. An empty array, as when
     * the request is interrupted, counts as a denial.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            REQUEST_PERMISSIONS_CODE -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkLocationSettings2()
                } else {
                    onLocationPermissionResult(false)
                    gswActivity?.let { Toast.makeText(it, getString(R.string.location_permission_denied), Toast.LENGTH_SHORT).show() }
                }
            }
            REQUEST_FINE_LOCATION -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Fine location was granted, so a second dialog offers the Bluetooth stage;
                    // declining goes straight to the settings check with the permissions held so
                    // far.
                    gswActivity?.showConfirmDialog(
                        R.string.dialog_background_location_title,
                        R.string.second_dialog_background_location_message,
                        R.string.allow,
                        R.string.deny,
                        positiveListener = { dialog, _ ->
                            val bluetoothPermissions = mutableListOf(BLUETOOTH, BLUETOOTH_ADMIN)
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                // BLUETOOTH_SCAN is a runtime permission only from API 31, so it
                                // is added only there.
                                bluetoothPermissions.add(BLUETOOTH_SCAN)
                            }
                            requestPermissions(
                                bluetoothPermissions.toTypedArray(),
                                REQUEST_BLUETOOTH_SCAN_PERMISSION
                            )
                            dialog.dismiss()
                        },
                        negativeListener = { dialog, _ ->
                            checkLocationSettings2()
                            dialog.dismiss()
                        }
                    )
                } else {
                    onLocationPermissionResult(false)
                    gswActivity?.let { Toast.makeText(it, getString(R.string.location_permission_denied), Toast.LENGTH_SHORT).show() }
                }
                // Runs after both grant and denial, so the explanation dialog in
                // requestLocationPermissions is not offered again.
                gswActivity?.sharedPreferences?.getPrefs()?.edit()?.putBoolean(BACKGROUND_MESSAGE, false)?.apply()
            }
            REQUEST_BLUETOOTH_SCAN_PERMISSION -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Bluetooth was granted, so the same dialog offers the background-location
                    // stage; declining again falls through to the settings check.
                    gswActivity?.showConfirmDialog(
                        R.string.dialog_background_location_title,
                        R.string.second_dialog_background_location_message,
                        R.string.allow,
                        R.string.deny,
                        positiveListener = { dialog, _ ->
                            val backgroundPermissions = mutableListOf(BLUETOOTH, BLUETOOTH_ADMIN)
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                // ACCESS_BACKGROUND_LOCATION exists only from API 29, so older
                                // releases re-request just the Bluetooth pair.
                                backgroundPermissions.add(ACCESS_BACKGROUND_LOCATION)
                            }
                            requestPermissions(
                                backgroundPermissions.toTypedArray(),
                                REQUEST_PERMISSION_BACKGROUND_LOCATION
                            )
                            dialog.dismiss()
                        },
                        negativeListener = { dialog, _ ->
                            checkLocationSettings2()
                            dialog.dismiss()
                        }
                    )
                } else {
                    onLocationPermissionResult(false)
                    gswActivity?.let { Toast.makeText(it, getString(R.string.location_permission_denied), Toast.LENGTH_SHORT).show() }
                }
                gswActivity?.sharedPreferences?.getPrefs()?.edit()?.putBoolean(BACKGROUND_MESSAGE, false)?.apply()
            }
            // The grant outcome is not inspected; the chain continues to the settings check
            // whether or not background location was granted.
            REQUEST_PERMISSION_BACKGROUND_LOCATION -> checkLocationSettings2()
        }
    }
    /**
     * getResult rethrows the task's failure as ApiException, so reaching the callback with true
     * means the settings already satisfy the request.
     */
    private fun handleLocationSettingsResult(task: Task<LocationSettingsResponse>) {
        try {
            task.getResult(ApiException::class.java)
            onLocationPermissionResult(true)
        } catch (exception: ApiException) {
            // RESOLUTION_REQUIRED means the user can change the settings on a system screen, whose
            // result returns through onActivityResult with REQUEST_FINE_LOCATION. Any other status
            // reports false.
            if (exception.statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                try {
                    // If the cast fails, the exception is swallowed and onLocationPermissionResult
                    // is not called. A failed intent launch reports false.
                    val resolvable = exception as ResolvableApiException
                    // Launching from the fragment, not the activity, sends the result to this
                    // fragment's onActivityResult.
                    startIntentSenderForResult(
                        resolvable.resolution.intentSender,
                        REQUEST_FINE_LOCATION,
                        null,
                        0,
                        0,
                        0,
                        null
                    )
                } catch (ignored: IntentSender.SendIntentException) {
                    onLocationPermissionResult(false)
                } catch (ignored: ClassCastException) { }
            } else {
                onLocationPermissionResult(false)
            }
        }
    }

    /**
     * BLUETOOTH_SCAN is checked only from API 31. For example, on API 30, with fine location and
     * both Bluetooth permissions granted, this returns true whatever the state of BLUETOOTH_SCAN.
     */
    protected fun hasLocationPermissions(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            checkPermissionsGranted(
                requireContext(),
                ACCESS_FINE_LOCATION,
                BLUETOOTH,
                BLUETOOTH_ADMIN,
                BLUETOOTH_SCAN,
            )
        } else {
            checkPermissionsGranted(
                requireContext(),
                ACCESS_FINE_LOCATION,
                BLUETOOTH,
                BLUETOOTH_ADMIN,
            )
        }
    }

    /**
     * Any permission that is not granted makes the result false; an empty perms list yields true.
     */
    private fun checkPermissionsGranted(context: Context, vararg perms: String): Boolean = perms.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    // Also accepts permissions that are only denied through an app op
    private fun checkPermissionsGrantedLenient(context: Context, vararg perms: String): Boolean = perms.all {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, it) == PermissionChecker.PERMISSION_DENIED_APP_OP
    }

    /**
     * Uses the same API-level split as hasLocationPermissions, with the lenient per-permission
     * test.
     */
    private fun hasLocationPermissionsLenient(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            checkPermissionsGrantedLenient(
                requireContext(),
                ACCESS_FINE_LOCATION,
                BLUETOOTH,
                BLUETOOTH_ADMIN,
                BLUETOOTH_SCAN,
            )
        } else {
            checkPermissionsGrantedLenient(
                requireContext(),
                ACCESS_FINE_LOCATION,
                BLUETOOTH,
                BLUETOOTH_ADMIN,
            )
        }
    }

    /**
     * Emptied in onDestroyView so cached View references do not outlive the fragment's view;
     * entries must be filled again after the view is recreated.
     */
    val viewCache = mutableMapOf<Int, View>()

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    companion object {
        /**
         * Codes must stay distinct because onRequestPermissionsResult and onActivityResult
         * dispatch on them; REQUEST_FINE_LOCATION serves both a permission request and the
         * settings resolution.
         */
        private const val REQUEST_PERMISSIONS_CODE = 1000
        private const val REQUEST_FINE_LOCATION = 1001
        private const val REQUEST_BLUETOOTH_SCAN_PERMISSION = 1002
        private const val REQUEST_PERMISSION_BACKGROUND_LOCATION = 1003
        /**
         * Preference key for whether the explanation dialog should still be shown; a value of
         * true, or no value, means show it.
         */
        private const val BACKGROUND_MESSAGE = "background_message"
    }
}
