/*
 * Base for fingerprint screens. It enables a biometric button only when the device has a secure
 * lock screen, fingerprint hardware and at least one enrolled fingerprint, and shows a toast with
 * the reason otherwise. It also stores whether the user turned biometrics on. The preferences are
 * opened in onCreate, so the biometric flag can only be read or written after that.
 */
package com.daltafen.ui.view.fragment.base

import android.app.KeyguardManager
import android.content.Context.KEYGUARD_SERVICE
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.widget.Toast
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import com.belravel.nba.warriors.R
import app.util.booleanOrFalse

open class BaseFingerPrintFragment : BaseFragment() {

    private lateinit var sharedPreferences: SharedPreferences

    protected fun setupBiometricButton(view: View) {
        val keyguardManager = requireContext().getSystemService(KEYGUARD_SERVICE)
                as KeyguardManager?

        if ((keyguardManager?.isKeyguardSecure).booleanOrFalse()) {
            val fingerprintManager = FingerprintManagerCompat.from(requireContext())

            // The button is disabled when there are no enrolled fingerprints or no hardware
            // is detected. Both are needed to enable it.
            if (!fingerprintManager.hasEnrolledFingerprints() || !fingerprintManager.isHardwareDetected) {
                view.isEnabled = false
                Toast.makeText(
                    requireActivity(),
                    getString(R.string.register_fingerprint), Toast.LENGTH_SHORT
                ).run {
                    show()
                }
            } else {
                view.isEnabled = true
            }
        } else {
            // With no secure lock screen, the fingerprint checks are skipped entirely.
            Toast.makeText(requireActivity(), getString(R.string.setup_lock_screen), Toast.LENGTH_SHORT).run {
                show()
            }
            view.isEnabled = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(this::class.simpleName)
        super.onCreate(savedInstanceState)

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
    }

    /**
     * Stored in the default shared preferences under a fixed key and reads false until something
     * sets it. Accessing it before onCreate throws, because the lateinit preferences are not yet
     * assigned.
     */
    var isBiometricEnabled: Boolean
        get() = sharedPreferences.getBoolean("UserBioMetricsEnabled", false)
        set(biometricSaved) {
            sharedPreferences.edit().putBoolean("UserBioMetricsEnabled", biometricSaved).apply()
        }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
