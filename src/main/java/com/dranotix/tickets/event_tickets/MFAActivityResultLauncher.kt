/*
 * Starts an MFA activity and routes its result: OK goes to onSuccess with the verification token,
 * and CANCELED goes to onError. registerForActivityResult runs in the constructor, so an instance
 * must be created before the fragment reaches STARTED.
 */
package com.dranotix.tickets.event_tickets

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.dranotix.authenticationsdk.MFAErrorType

internal class MFAActivityResultLauncher constructor(
    fragment: Fragment,
    private val onSuccess: (String) -> Unit = {},
    private val onError: (MFAErrorType) -> Unit = {},
) {

    private val launcher: ActivityResultLauncher<Intent> = fragment.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handleActivityResult(result)
    }

    private fun handleActivityResult(result: ActivityResult) {
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                val mfaVerificationToken =
                    result.data?.getStringExtra("DEVICE_VERIFIED_TOKEN").orEmpty()
                onSuccess.invoke(mfaVerificationToken)
            }
            Activity.RESULT_CANCELED -> {
                // A missing extra, or one that is not an MFAErrorType, falls back to Generic. Any
                // other result code calls neither callback.
                val errorType = result.data?.getSerializableExtra("MFA_ERROR") as? MFAErrorType
                onError.invoke(errorType ?: MFAErrorType.Generic)
            }
        }
    }

    fun launch(intent: Intent) {
        launcher.launch(intent)
    }
}
