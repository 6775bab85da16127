/*
 * Dialog that switches between two team codes, GSW and SCW, and applies the choice to two view
 * models. TicketsViewModel is scoped to the parent fragment and TicketMasterViewModel to the
 * activity, so both outlive the dialog. The layout gets the fragment as its option model. Pause
 * submits GSW and resume submits SCW. Each submission sets the team, unlinks or reloads tickets
 * depending on login state, and then dismisses the dialog.
 */
package com.daltafen.ui.view.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.storyteller.callbacks.Pausable
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.utils.getDisplayMetrics
import com.daltafen.ui.viewmodel.TicketsViewModel
import com.belravel.nba.warriors.R
import app.databinding.DeliveryOptionsBinding
import app.di5.ViewModelFactory
import dagger.android.support.AndroidSupportInjection
import app.util.booleanOrFalse
import app.viewmodel.TicketMasterViewModel
import javax.inject.Inject

class ManageMyTicketsDialogFragment : DialogFragment(), Pausable {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory


    @Inject
    lateinit var analytics: Analytics

    private val ticketsViewModel: TicketsViewModel by lazy {
        ViewModelProvider(requireParentFragment(), viewModelFactory).get(
            TicketsViewModel::class.java
        )
    }

    private val ticketMasterViewModel: TicketMasterViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(
            TicketMasterViewModel::class.java
        )
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window
        // A transparent window background means only the inflated layout's own background is
        // visible.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<DeliveryOptionsBinding>(
            inflater,
            R.layout.fragment_dialog_manage_my_tickets,
            container,
            false
        )
        // The buttons mirror the current team name: GSW checks pickup, SCW checks delivery, and
        // any other or missing value leaves both unchecked.
        binding?.apply {
            lifecycleOwner = this@ManageMyTicketsDialogFragment
            setOptionModel(this@ManageMyTicketsDialogFragment)
            pickupButton.isChecked = ticketsViewModel.teamName.value == "GSW"
            deliveryButton.isChecked =
                ticketsViewModel.teamName.value == "SCW"
        }


        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // The height is a dimension resource in pixels, applied only when the activity returns
        // display metrics.
        val dialogSize = resources.getDimensionPixelSize(R.dimen.dialogSize320)
        // Anchor the dialog to the bottom at full width once the screen size is known
        val screenSize = activity?.getDisplayMetrics()
        screenSize?.apply {
            dialog?.window?.setGravity(Gravity.BOTTOM)
            dialog?.window?.setLayout(MATCH_PARENT, dialogSize)
        }
    }

    /**
     * Writes only to the activity-scoped view model and, unlike submitTeamSelection, does not
     * touch tickets or dismiss the dialog.
     */
    fun setTeam(selection: String) {
        ticketMasterViewModel.setTeam(selection)
    }

    private fun submitTeamSelection(question: String) {
        // There are three cases. When not logged in, it sets the team and reloads the name. When
        // logged in with a different team, it also turns off fetching and unlinks tickets. When
        // the team is the same, it only clears the unlink event. For example, logged in as GSW and
        // choosing SCW takes the middle branch.
        if (ticketsViewModel.isLoggedIn.value.booleanOrFalse.not()) {
            setTeam(question)
            ticketsViewModel.loadTeamName()
            ticketsViewModel.unlinkEvent.clearValue()
        } else if (ticketsViewModel.teamName.value != question) {
            setTeam(question)
            // Set before unlinkTickets and loadTeamName, so both run while shouldFetch is false.
            ticketsViewModel.shouldFetch = false
            ticketsViewModel.unlinkTickets()
            ticketsViewModel.loadTeamName()
        } else {
            ticketsViewModel.unlinkEvent.clearValue()
        }
        // This tolerates being called after the host has saved its instance state, where a plain
        // dismiss would throw.
        dismissAllowingStateLoss()
    }

    override fun pause() {
        submitTeamSelection("GSW")
    }

    override fun resume() {
        submitTeamSelection("SCW")
    }

    companion object
}
