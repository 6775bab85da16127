/*
 * Bottom sheet with two feedback routes and a cancel action. The fragment binds itself as the
 * layout's model, so the layout's buttons call the ItemViewModel overrides below. Each handler
 * logs the click through analytics first. It then either opens the feedback screen with index 0 or
 * 1, or closes the sheet.
 */
package com.daltafen.ui.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.ButtonBarBinding
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.view.GSWActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belravel.nba.warriors.R
import javax.inject.Inject
import app.ui.inject.ItemViewModel
import dagger.android.support.AndroidSupportInjection

class SendFeedbackAccessFragment : BottomSheetDialogFragment(), ItemViewModel{

    /**
     * The cast throws if the hosting activity is not a GSWActivity. The same applies to
     * onCustomerSupportClicked.
     */
    override fun onArenaFeedbackClicked() {
        analytics.trackButtonClick("Arena Feedback/Report a problem")
        (requireActivity() as GSWActivity).gswNavigator.openSendFeedback(0)
    }

    override fun cancel() {
        analytics.trackButtonClick("cancel")
        dismiss()
    }

    override fun onCustomerSupportClicked() {
        analytics.trackButtonClick("Customer Support")
        (requireActivity() as GSWActivity).gswNavigator.openSendFeedback(1)
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Filled in onAttach, so the click handlers depend on the sheet having been attached.
     */
    @Inject
    lateinit var analytics: Analytics

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<ButtonBarBinding>(inflater, R.layout.fragment_send_feedback_access, container, false)
        // Safe calls mean that a null binding makes onCreateView return a null view.
        binding?.model = this
        binding?.lifecycleOwner = this
        return binding?.root
    }

}
