/*
 * Lets the user view and edit their interests, prefilled from the "interests" string array and
 * "fbid" string arguments. The view model drives both loading and saving. Save calls
 * saveInterests, and the saveStatusLiveData observer shows the loading view while loading; on
 * success it hides it and steps back. A save error dialog's button retries saveInterests. Cancel
 * calls updateChipState and steps back without saving. After the view is built, the visibility of
 * the button bar and the list's edit mode follow editingDisabled.
 */
package com.daltafen.ui.view.fragment

import androidx.recyclerview.widget.RecyclerView
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import app.ui.adapter.InterestsAdapter
import app.databinding.ManageInterestsBindingBase
import dagger.android.support.AndroidSupportInjection
import com.daltafen.remote.utils.orFalse
import app.di5.ViewModelFactory
import app.ui.inject.ProfileEditHandler
import app.viewmodel.InterestsViewModel

import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.view.fragment.base.BaseTopBarFragment
import com.belravel.nba.warriors.R

import javax.inject.Inject


/**
 * A simple [Fragment] subclass.
 */
class MyProfileInterestsFragment : BaseTopBarFragment(), ProfileEditHandler {
    /**
     * Both getters look the view up on every access through requireView, so they throw if read
     * while the fragment has no view.
     */
    private val interestsList: RecyclerView
        get() = requireView().requireViewById(R.id.interestsList)

    private val loadingView: View
        get() = requireView().requireViewById(R.id.loadingView)


    /**
     * Kept for setupView and cleared in onDestroyView.
     */
    private var rootView: View? = null

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var analytics: Analytics

    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(InterestsViewModel::class.java)
    }

    override fun onAttach(context: Context) {

        AndroidSupportInjection.inject(this)

        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(MyProfileInterestsFragment::class.simpleName)

        super.onCreate(savedInstanceState)

        // Missing arguments leave the view model's defaults in place.
        arguments?.getStringArray("interests")?.let {
            viewModel.selectedChips.set(it.toList())
        }
        arguments?.getString("fbid")?.let {
            viewModel.fbid = it
        }

        // Observed with the fragment as owner. Loading and success are checked separately; a
        // status that is neither leaves the loading view unchanged.
        viewModel.saveStatusLiveData.observe(this, Observer {
            if (it.isLoading) {
                loadingView.visibility = View.VISIBLE
            }
            if (it.isSuccess) {
                loadingView.visibility = View.GONE
                gswActivity?.gswNavigator?.stepBack()
            }
        })

        setErrorListener(viewModel.interestsLiveData, viewModel)
        // The error dialog's button dismisses it and retries the save.
        setErrorListener(viewModel.saveStatusLiveData, null, { dialog, _ ->
            dialog.dismiss()
            viewModel.saveInterests()
        })

        viewModel.start()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding = DataBindingUtil.inflate<ManageInterestsBindingBase>(
            inflater, R.layout.fragment_my_profile_interests,
            container, false
        )

        binding?.run {
            lifecycleOwner = this@MyProfileInterestsFragment

            setState(viewModel)

            // Binds this fragment, the ProfileEditHandler, as the layout's item variable.
            setItem(this@MyProfileInterestsFragment)

            // Inside binding.run, interestsList resolves to the binding's field, not the fragment
            // property above.
            interestsList.adapter = InterestsAdapter()

            rootView = root

            setupTopBarWithTitleOnly(getString(R.string.my_interests), root)

            setupView()

            return binding.root
        }
        return null
    }

    override fun onDestroyView() {

        super.onDestroyView()

        rootView = null
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreenView(this, "User Interests")
        analytics.trackPageView("my-interests")
    }

    override fun cancel() {
        analytics.trackButtonClick("cancel")
        // The click is recorded and updateChipState runs before stepping back, and nothing is
        // saved.
        viewModel.updateChipState()
        gswActivity?.gswNavigator?.stepBack()
    }

    override fun save() {
        analytics.trackButtonClick("save")
        viewModel.saveInterests()
    }

    private fun setupView() {
        viewModel.start()
        rootView?.let {
            // orFalse treats a null as false, so editing is enabled when editingDisabled is unset.
            // For example, editingDisabled false gives editing true; showAll is still false, so
            // the values differ and toggleShowAll runs. With editingDisabled true, editing is
            // false, which matches showAll, so nothing toggles.
            val editing = !viewModel.editingDisabled.get().orFalse()
            setEditActionsEnabled(it, editing)
            // The list's edit mode (its chips enabled) follows showAll, which starts false.
            if (editing != viewModel.showAll.get().orFalse()) viewModel.toggleShowAll()
        }
    }

    // The cancel and save buttons sit in ll_buttons; they are hidden while editing is disabled.
    private fun setEditActionsEnabled(rootView: View, enabled: Boolean) {
        rootView.requireViewById<View>(R.id.ll_buttons).visibility = if (enabled) View.VISIBLE else View.GONE
    }
}
