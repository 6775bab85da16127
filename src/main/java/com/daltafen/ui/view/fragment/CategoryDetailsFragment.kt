/*
 * Lists the events of one category whose key and title come in the fragment arguments. onCreate
 * gives the key to the view model as search text, starts it and observes the loaded categories.
 * When the loaded list is empty, a dialog appears whose only button steps back out of this screen.
 * onCreateView binds the view model, titles the top bar, and routes a tap on an event to analytics
 * and then to that event's details. Resuming sends a screen view and, when a title argument
 * exists, a page view carrying that title.
 */
package com.daltafen.ui.view.fragment

import app.ui.adapter.EventCategoryAdapter
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.utils.showConfirmDialog
import com.daltafen.ui.view.fragment.base.BaseTopBarFragment
import app.data2.Resource
import app.databinding.ListBinding
import app.di5.ViewModelFactory
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.util.booleanOrFalse
import app.data3.stringOrEmpty
import app.viewmodel.EventCategoriesViewModel

class CategoryDetailsFragment : BaseTopBarFragment() {

    @Inject
    lateinit var analytics: Analytics
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Filled in onCreate from the "eventCategoryTitle" argument and read only to choose the
     * empty-list dialog message.
     */
    private var categoryTitle: String? = null
    /**
     * Scoped to this fragment, so each category screen gets its own instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(EventCategoriesViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(CategoryDetailsFragment::class.simpleName)
        super.onCreate(savedInstanceState)

        // The search text is set before start() is called.
        viewModel.setSearchText(arguments?.getString("eventCategory").stringOrEmpty())
        categoryTitle = arguments?.getString("eventCategoryTitle").stringOrEmpty()
        viewModel.start()
        viewModel.categoriesLiveData.observe(this, Observer { onEventsChanged(this, it) })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ListBinding>(
            inflater, com.belravel.nba.warriors.R.layout.category_details_fragment, container, false)
        binding.setItem(viewModel)
        binding.lifecycleOwner = this
        // When the title argument is missing, the top bar falls back to a string resource title.
        arguments?.getString("eventCategoryTitle")?.let {
            setupTopBarWithTitleOnly(it, binding.root)
        } ?: setupTopBarWithTitleOnly(getString(com.belravel.nba.warriors.R.string.toitle_event_category_details), binding.root)
        binding.recyclerView.setHasFixedSize(true)
        // The callback gets the event's name and id; the id is used both for tracking and for
        // opening the details.
        binding.recyclerView.adapter = EventCategoryAdapter {eventName, id ->
            analytics.trackSelectContent(eventName, id)
            gswActivity?.gswNavigator?.openEventDetails(id)
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreenView(this, "Event Category")
        // Unlike the top bar, no fallback is used here: without a title argument no page view is
        // sent.
        arguments?.getString("eventCategoryTitle")?.let {
            analytics.trackPageView(Analytics.ADOBE_PAGE_EVENTS_CATEGORIES(it))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The emptiness check goes through booleanOrFalse, so a resource whose data is null does not
     * reach the isEmpty result directly.
     */
    private fun onEventsChanged(fragment: CategoryDetailsFragment, resource: Resource<out List<*>>) {
        if (resource.data?.isEmpty().booleanOrFalse()) {
            categoryTitle?.let {
                // A title of exactly "Warriors Games" picks the Warriors message; any other title
                // picks the other one, and a null title shows no dialog.
                fragment.gswActivity?.showConfirmDialog(
                        com.belravel.nba.warriors.R.string.account_skip_dialog_header,
                        if (it == "Warriors Games")
                            com.belravel.nba.warriors.R.string.dialog_warriors_events_title else
                            com.belravel.nba.warriors.R.string.dialog_non_warriors_events_title,
                        com.belravel.nba.warriors.R.string.button_ok,
                        null,
                        { dialog, _ ->
                            onAccountSkipDialogConfirmed(fragment, dialog)
                        },
                        null
                    )
            }
        }
    }

    private fun onAccountSkipDialogConfirmed(fragment: CategoryDetailsFragment, dialog: DialogInterface) {
        // Navigation steps back before the dialog is dismissed.
        fragment.gswActivity?.gswNavigator?.stepBack()
        dialog.dismiss()
    }
}
