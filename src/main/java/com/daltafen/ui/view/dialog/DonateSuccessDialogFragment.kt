/*
 * Shows a donation confirmation dialog tied to the activity-scoped PrideStepsViewModel, listing
 * causes through DialogCauseAdapter and writing today's date into a label. Injection in onAttach
 * comes first because the lazy view model needs viewModelFactory. onCreateView then binds the
 * layout to the view model, onViewCreated wires the buttons and the date, and onResume sizes the
 * window. Close and Done dismiss the dialog, Share opens a child share dialog, and each dismissal
 * resets donateResult to idle.
 */
package com.daltafen.ui.view.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.data2.Resource
import app.databinding.OrderSummaryBinding
import app.ui.adapter.DialogCauseAdapter
import app.viewmodel.PrideStepsViewModel
import com.daltafen.ui.utils.dpToPx
import com.daltafen.ui.utils.formatDate
import com.daltafen.ui.utils.parseDateTime
import com.daltafen.ui.view.fragment.PrideShareFragment
import com.belravel.nba.warriors.R
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import app.di5.ViewModelFactory
import dagger.android.support.AndroidSupportInjection

/**
 * The host activity scopes PrideStepsViewModel. The dialog therefore shares donateResult with
 * every other user of that activity's view model.
 */
class DonateSuccessDialogFragment : DialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * First read in onCreateView; reading it before onAttach has injected viewModelFactory throws.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(PrideStepsViewModel::class.java)
    }

    fun showImageDialog() {
        // Shown through childFragmentManager, so the share dialog is owned by this dialog, which
        // stays open beneath it.
        val dialog = PrideShareFragment()
        dialog.show(childFragmentManager, "Image dialog")
    }

    /**
     * The current time passes through its toString text and parseDateTime before the pattern gives
     * the full weekday, the short month and a two-digit day. requireView throws when there is no
     * view, so call this from onViewCreated onward.
     */
    fun updateDateLabel() {
        val currentDate = getCurrentDateTime()
        val dateString = currentDate.toString()
        val date = parseDateTime(dateString)
        val updatedDate = date.formatDate("EEEE, MMM dd")
        requireView().findViewById<TextView>(R.id.dateText).text = updatedDate
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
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
        // With no binding the fragment returns no view, and onViewCreated is then skipped.
        val binding = DataBindingUtil.inflate<OrderSummaryBinding>(
            inflater,
            R.layout.fragment_dialog_donate_success,
            container,
            false
        ) ?: return null

        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        binding.itemList.adapter = DialogCauseAdapter()

        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs however the dialog closed, so later observers of the shared donateResult find idle
        // instead of this donation's result.
        viewModel.donateResult.postValue(Resource.idle())
    }

    override fun onResume() {
        super.onResume()

        // Customizes the size of the dialog.
        val size = Point()
        (context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getSize(
            size
        )
        // For example, on a 1080 px display where 40 dp is 105 px, the dialog is 975 px wide and
        // its height fits its content.
        val width = size.x - dpToPx(requireContext(), 40f)
        dialog?.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<ImageView>(R.id.closeImage).apply {
            setOnClickListener(this@DonateSuccessDialogFragment::onCloseClick)
        }

        view.findViewById<Button>(R.id.doneButton).apply {
            setOnClickListener(this@DonateSuccessDialogFragment::onDoneClick)
        }

        view.findViewById<Button>(R.id.shareButton).apply {
            setOnClickListener(this@DonateSuccessDialogFragment::onShareClick)
        }
        updateDateLabel()

    }

    fun getCurrentDateTime(): Date {
        return Calendar.getInstance().time
    }

    private fun onCloseClick(view: View) {
        // dismissAllowingStateLoss does not throw if state was already saved; Done behaves the
        // same way.
        dismissAllowingStateLoss()
    }

    private fun onDoneClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onShareClick(view: View) {
        showImageDialog()
    }

}
