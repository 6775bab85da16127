/*
 * Interests step of sign-up, sharing an activity-scoped CompleteSignUpViewModel with the other
 * steps in the same activity. Continue calls saveInterests(). A SUCCESS on interestsUpdateState
 * then runs completeSignUp(), and a failure dialog's positive button retries the save.
 * interestsCompleteEvent leads to exitToLanding(), which logs out of the tickets SDK if needed and
 * opens favorite players. Back presses are caught and only show a confirm dialog.
 */
package com.daltafen.ui.view.fragment

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.FragmentSetInterestsBinding
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.state.ResourceState
import com.daltafen.ui.utils.isLoggedIn
import com.daltafen.ui.utils.showConfirmDialog
import com.daltafen.ui.view.fragment.base.BaseFragment
import com.daltafen.ui.viewmodel.CompleteSignUpViewModel
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton
import com.belravel.nba.warriors.R
import app.data2.Resource
import app.ui.adapter.OnboardingInterestsAdapter
import javax.inject.Inject
import app.ui.inject.SignUpUiState
import app.di5.ViewModelFactory
import dagger.android.support.AndroidSupportInjection

class SetInterestsFragment : BaseFragment(), SignUpUiState {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var analytics: Analytics

    private val viewModel : CompleteSignUpViewModel by lazy {
        // Scoped to the activity, so its state outlives this fragment and is seen by other
        // fragments that use the same factory and activity.
        ViewModelProvider(requireActivity(), viewModelFactory).get(CompleteSignUpViewModel::class.java)
    }

    private var view: View? = null

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(SetInterestsFragment::class.simpleName)
        super.onCreate(savedInstanceState)

        // Observe interests update state once
        viewModel.interestsUpdateState.observe(this) { onSaveResult(it) }

        // The callback is bound to this fragment's lifecycle, so it only intercepts back while the
        // fragment is started. Both dialog buttons go to ignoreDialogClick, which does nothing, so
        // this callback never leaves the screen.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            requireContext().showConfirmDialog(R.string.account_skip_dialog_header,
                R.string.account_skip_dialog_message,
                R.string.dialog_positive_yes,
                R.string.dialog_negative_no,
                ::ignoreDialogClick)
            isEnabled = true
        }

        viewModel.apply {
            interestsCompleteEvent.observe(this@SetInterestsFragment) { _ ->
                exitToLanding()
            }

            // An observer, even an empty one, keeps this LiveData active while the fragment is
            // started.
            initialsMediator.observe ( this@SetInterestsFragment) {
                // Nothing to do here...
            }
        }

        setErrorListener(viewModel.interestsState, viewModel)
        // On a failed save, the positive button closes the dialog and sends the same save again.
        setErrorListener(viewModel.interestsUpdateState, positiveListener = { dialog, _ ->
            dialog.dismiss()
            viewModel.saveInterests()
        })

        viewModel.start()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val vBinding : FragmentSetInterestsBinding? =
            DataBindingUtil.inflate(inflater, R.layout.fragment_set_interests, container, false)

        vBinding?.apply {
            setViewModel(viewModel)
            setUiState(this@SetInterestsFragment)
            lifecycleOwner = this@SetInterestsFragment
            recyclerView.adapter = OnboardingInterestsAdapter()
        }

        return vBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        view = null
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreenView(this, "Sign Up - User Interests")
        analytics.trackPageView("sign-up-interests")
    }

    /**
     * Navigation is requested first; skipInterests and completeSignUp still reach the view model
     * afterwards because it is scoped to the activity.
     */
    override fun onSecondaryActionClicked() {
        analytics.trackButtonClick("skip")
        exitToLanding()
        viewModel.skipInterests()
        completeSignUp()
    }

    override fun onContinueClicked() {
        analytics.trackButtonClick("save")
        viewModel.saveInterests()
    }

    /**
     * Only SUCCESS acts here; loading and error statuses are ignored by this method.
     */
    private fun onSaveResult(resource: Resource<*>) {
        if (resource.status == ResourceState.SUCCESS) {
            completeSignUp()
        }
    }

    /**
     * The tickets SDK session is ended before leaving. If the fragment has no context, logout is
     * skipped.
     */
    private fun exitToLanding() {
        val singleton = TicketsSDKSingleton
        if (singleton.isLoggedIn()) {
            context?.let { singleton.logout(it) }
        }

        gswActivity?.gswNavigator?.apply {
            // Int.MIN_VALUE is used only when arguments is null. If the bundle exists without
            // "from", getInt returns 0 and 0 is passed.
            openFavoritePlayersFromInterests(arguments?.getInt("from") ?: Int.MIN_VALUE)
        }
    }

    private fun ignoreDialogClick(dialog: DialogInterface, whichButton: Int) {

    }

    /**
     * selectAll is reset first and then set to true, in that order.
     */
    private fun completeSignUp() {
        viewModel.resetSelectAll()
        viewModel.selectAll.set(true)
    }


}
