/*
 * Shows a dialog for picking causes and donating, driven by a PrideStepsViewModel obtained through
 * the injected factory. onCreateView binds the layout to the view model and attaches a causes
 * adapter whose callback reports how many causes are selected. That count switches the donate
 * state and a caption, and the view model then refreshes its distance and badge texts.
 * onViewCreated offers a retry dialog when loading causes fails and wires the buttons. Donate
 * copies the adapter's selection into the view model and only starts a donation when that
 * selection is non-empty.
 */
package com.daltafen.ui.view.dialog

import android.app.Dialog
import android.content.Context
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
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import adapters.MarchCausesAdapter
import com.daltafen.ui.utils.dpToPx
import com.daltafen.ui.utils.showTextConfirmDialog
import com.belravel.nba.warriors.R
import app.data2.Resource
import app.databinding.DetailHeaderBinding
import app.di5.ViewModelFactory
import dagger.android.support.AndroidSupportInjection
import app.data3.intOrZero
import app.viewmodel.PrideStepsViewModel
import javax.inject.Inject

/**
 * The view model is scoped to the host activity, so screens on that activity share its state.
 */
class DonateDialogFragment : DialogFragment() {
    @Inject lateinit var viewModelFactory: ViewModelFactory
    private val viewModel: PrideStepsViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)
            .get(PrideStepsViewModel::class.java)
    }

    /**
     * Injection must run before the lazy viewModel is first read, since it needs viewModelFactory.
     */
    override fun onAttach(context: Context) { AndroidSupportInjection.inject(this); super.onAttach(context) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // A transparent window background leaves only the inflated layout visible.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = DataBindingUtil.inflate<DetailHeaderBinding>(inflater, R.layout.fragment_dialog_donate_steps, container, false)
            ?.run {
                lifecycleOwner = this@DonateDialogFragment
                setState(viewModel)
                recyclerView.adapter = MarchCausesAdapter {
                    // postValue is used, so donateEnabled is updated on the main thread later
                    // rather than at once.
                    viewModel.donateEnabled.postValue(it != 0)
                    // The caption shows only for two or more selected causes, e.g. 1 hides it and
                    // 3 shows it; INVISIBLE keeps its space in the layout.
                    if (it > 1) captionText.visibility = View.VISIBLE else captionText.visibility = View.INVISIBLE
                }
                viewModel.updateDistanceText()
                viewModel.updateBadgeMessage()
                root
            }

    override fun onResume() {
        super.onResume()
        val size = Point().also {
            (this.context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getSize(it)
        }
        // Width is the screen width minus dpToPx's value for 40f, e.g. 1080 px minus 120 gives 960
        // px.
        val width = (size.x) - dpToPx(requireContext(), 40f)
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the fragment as lifecycle owner, so errors are observed while the fragment is
        // active, not only while its view exists.
        viewModel.causesState.observe(this) {
            if (it.isError) {
                // With no context no retry dialog is shown; Retry calls loadMarchCauses again and
                // closes the prompt, and Cancel only closes it.
                context?.showTextConfirmDialog(
                        R.string.error_header,
                        null,
                        R.string.button_retry,
                        R.string.button_cancel,
                        { dialogInterface, _ ->
                            viewModel.loadMarchCauses()
                            dialogInterface.dismiss()
                        },
                        { dialogInterface, _ -> dialogInterface.dismiss() })
            }
        }
        view.findViewById<Button>(R.id.donateButton).setOnClickListener {
            // The adapter on causesRecyclerView must be a MarchCausesAdapter, or this cast throws.
            viewModel.causesList.value = (requireView().findViewById<RecyclerView>(R.id.causesRecyclerView).adapter as MarchCausesAdapter).getSelectedCauses()
            // An empty or missing selection does nothing and leaves the dialog open.
            if ((viewModel.causesList.value?.size).intOrZero() > 0) {
                // Setting donateResult to idle first means no earlier donation's result stays
                // there once this one starts.
                viewModel.donateResult.value = Resource.idle()
                viewModel.donate()
                dismiss()
            }
        }
        view.findViewById<ImageView>(R.id.closeButton).setOnClickListener { dismissAllowingStateLoss() }
    }

}
