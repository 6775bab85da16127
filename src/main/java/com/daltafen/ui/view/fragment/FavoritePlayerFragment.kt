/*
 * Runs the favorite-player step of an account sign-up flow, using a CompleteSignUpViewModel scoped
 * to the activity so it shares state with the other steps, including savedInterests. Done either
 * submits the selected chips or ends the flow. Skip, and a confirmed back press, end the flow at
 * once. The flow also ends when the view model fires favoritePlayersCompleteEvent. Injection in
 * onAttach must run before onCreate first reads the lazy viewModel, because building it needs the
 * injected factory.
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
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.utils.isLoggedIn
import com.daltafen.ui.utils.showConfirmDialog
import com.daltafen.ui.view.fragment.base.BaseFragment
import com.daltafen.ui.viewmodel.CompleteSignUpViewModel
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton
import com.belravel.nba.warriors.R
import app.databinding.FragmentFavoritePlayerBinding
import app.di5.ViewModelFactory
import app.ui.inject.CompleteSignUpState
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.util.booleanOrFalse

class FavoritePlayerFragment : BaseFragment(), CompleteSignUpState {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var analytics: Analytics

    /**
     * Scoped to the activity rather than the fragment, so every sign-up fragment in the same
     * activity gets this instance.
     */
    private val viewModel: CompleteSignUpViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[CompleteSignUpViewModel::class.java]
    }

    /**
     * Used as the negative action of the error listener on favoritePlayersUpdateState. It
     * dismisses the dialog and submits the current chip selections again.
     */
    private fun onSkipConfirmed(binding: FragmentFavoritePlayerBinding, dialog: DialogInterface, i: Int) {
        dialog.dismiss()
        viewModel.updateFavoritePlayers(binding.chipGroup.getPlayersItemsMapped())
    }

    private fun onDoneClicked(binding: FragmentFavoritePlayerBinding, view: View) {
        analytics.trackButtonClick("done")

        // Only a non-empty savedInterests list saves the players. An empty or missing list ends
        // the flow without saving anything.
        if (viewModel.savedInterests.get()?.isNotEmpty().booleanOrFalse()) {
            viewModel.updateFavoritePlayers(binding.chipGroup.getPlayersItemsMapped())
        } else {
            closeAndLogout()
        }
    }

    private fun closeAndLogout() {
        // Logout runs only while the tickets SDK reports a session. It is also skipped if the
        // fragment has no context.
        if (TicketsSDKSingleton.isLoggedIn()) {
            context?.let { TicketsSDKSingleton.logout(it) }
        }
        // Returns to the destination named by the "from" argument. When that argument is absent,
        // Int.MIN_VALUE is passed.
        this.gswActivity?.gswNavigator?.navigateBack(arguments?.getInt("from") ?: Int.MIN_VALUE)
    }

    override fun onSkip() {
        analytics.trackButtonClick("skip")
        closeAndLogout()
    }

    override fun onAttach(context: Context) {
        // Runs before super.onAttach so the injected fields are set before any lifecycle code uses
        // them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        this.gswActivity?.appendClassTrail(FavoritePlayerFragment::class.simpleName)
        super.onCreate(savedInstanceState)

        // The callback is tied to this fragment's lifecycle. While it is enabled, back never pops
        // the screen and only shows the skip confirmation, whose yes button runs onSkip.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            requireContext().showConfirmDialog(
                R.string.account_skip_dialog_header,
                R.string.account_skip_dialog_message,
                R.string.dialog_positive_yes,
                R.string.dialog_negative_no,
                { _, _ -> onSkip() }
            )
            this.isEnabled = true
        }

        // Observing with the fragment as owner in onCreate keeps these observers alive across view
        // recreation. A completion event ends the flow the same way as skip.
        viewModel.favoritePlayersCompleteEvent.observe(this, ::onAccountCreated)
        viewModel.initialsMediator.observe(this, ::onStartObserved)

        // Runs on every onCreate, after both observers are attached.
        viewModel.start()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentFavoritePlayerBinding = DataBindingUtil.inflate<FragmentFavoritePlayerBinding>(
            inflater, R.layout.fragment_favorite_player, container,
            false
        ) ?: return null
        binding.setViewModel(viewModel)
        // Binding the fragment as state lets the layout call onSkip directly.
        binding.setState(this)
        binding.lifecycleOwner = this

        setErrorListener(
            viewModel.favoritePlayersUpdateState,
            negativeListener = { dialog, i -> onSkipConfirmed(binding, dialog, i) }
        )

        // The title view serves as the Done button.
        binding.titleView.setOnClickListener { onDoneClicked(binding, it) }
        return binding.root
    }

    private fun onAccountCreated(unused: Void?) {
        closeAndLogout()
    }

    private fun onStartObserved(unused: Unit) {

    }
}
