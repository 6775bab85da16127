/*
 * Shows a game mode notification settings dialog backed by the activity-scoped SettingsViewModel,
 * which it starts in onCreate. Save and back presses route through checkForChanges, which either
 * saves (and possibly shares) before closing or just closes; the label closes without that step. A
 * map callback posts finishEvent when locationBasedAlerts turns true. Each dismissal bumps a
 * counter under GameModeFragment.keys.notificationKey and sets initialized to true, which
 * onSaveClick needs before it acts.
 */
package com.daltafen.ui.view.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.content.edit
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableMap
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.data3.booleanOrFalse
import app.databinding.NotificationDialogBindingBase
import app.di5.ViewModelFactory
import app.viewmodel.SettingsViewModel
import app.data3.stringOrEmpty
import com.daltafen.ui.view.GSWActivity
import com.daltafen.ui.view.fragment.GameModeFragment
import com.belravel.nba.warriors.R
import javax.inject.Inject
import prefs.PrefsCache
import dagger.android.support.AndroidSupportInjection

class GameModeNotificationDialogFragment : DialogFragment() {

    @Inject
    lateinit var sharedPreferences: PrefsCache

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(SettingsViewModel::class.java)
    }

    /**
     * Kept as a field so onDestroyView can unregister this same instance and then drop it.
     */
    private var settingsChangeCallback: ObservableMap.OnMapChangedCallback<ObservableMap<String, Boolean>, String, Boolean>? = null

    /**
     * Throws ClassCastException if the host activity is not a GSWActivity.
     */
    val gswActivity: GSWActivity
        get() = requireActivity() as GSWActivity

    private fun checkForChanges() {
        // When hasNoChanges() returns true, saveSettings runs and its callback dismisses after the
        // save, also calling shareSettings when it receives true. Otherwise the dialog dismisses
        // at once.
        if (viewModel.hasNoChanges()) {
            viewModel.saveSettings {
                if (it) viewModel.shareSettings(requireContext())
                dismiss()
            }
        } else {
            dismiss()
        }
    }

    private fun onSaveClick(view: View) {
        // The initialized flag blocks repeated taps: it is cleared after one pass and set again
        // only in onDismiss. forceDirty is set before checkForChanges so the view model already
        // sees it during that check.
        if (viewModel.initialized) {
            viewModel.forceDirty.set(true)
            checkForChanges()
            viewModel.initialized = false
        }
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // stringOrEmpty turns a null simple name into an empty string.
        gswActivity.appendClassTrail(stringOrEmpty(GameModeNotificationDialogFragment::class.simpleName))
        super.onCreate(savedInstanceState)

        // Tied to this fragment's lifecycle, the callback replaces default back handling with
        // checkForChanges and goes away when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            checkForChanges()
            isEnabled = true
        }

        // Fires the view model's finish event when location based alerts get switched on.
        settingsChangeCallback = object : ObservableMap.OnMapChangedCallback<ObservableMap<String, Boolean>, String, Boolean>() {
            override fun onMapChanged(sender: ObservableMap<String, Boolean>?, key: String?) {
                key?.let {
                    when (key) {
                        "locationBasedAlerts" ->
                            if (booleanOrFalse(sender?.get(key))) {
                                viewModel.finishEvent.postValue(true)
                            }
                    }
                }
            }
        }

        viewModel.notificationSettings.addOnMapChangedCallback(settingsChangeCallback)

        // Started after the map callback is attached, so any map change that start makes also
        // reaches the callback.
        viewModel.start()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<NotificationDialogBindingBase>(
            inflater,
            R.layout.dialog_notifications_game_mode,
            container,
            false
        )

        binding.button.setOnClickListener(this@GameModeNotificationDialogFragment::onSaveClick)
        binding.label.setOnClickListener(this@GameModeNotificationDialogFragment::onDismissClick)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        viewModel.notificationSettings.removeOnMapChangedCallback(settingsChangeCallback)
        settingsChangeCallback = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // With no stored count, the first dismissal writes 1.
        val count = sharedPreferences.getPrefs().getInt(GameModeFragment.keys.notificationKey, 0)
        sharedPreferences.getPrefs().edit {
            putInt(GameModeFragment.keys.notificationKey, count + 1).apply()
        }

        viewModel.initialized = true
    }

    override fun onResume() {
        super.onResume()
        AndroidSupportInjection.inject(this)
    }

    private fun onDismissClick(view: View) {
        dismiss()
    }

}
