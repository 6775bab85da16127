/*
 * Lists march cities from a PrideStepsViewModel shared at activity scope. A radio toggle splits
 * them into Bay Area (non-international) and global (international only) sets, and a SearchView
 * narrows them by name. Raw data arrives in marchByCityState, and every filter pass posts the
 * chosen subset to marchByCityResult on the same view model, which the binding receives. Tapping a
 * city stores it in selectedCity and opens a donation dialog, and a successful donateResult opens
 * a success dialog. Load and donation errors each get retry and cancel handlers through
 * setErrorListener. The view getters call requireView, so they only work while the fragment's view
 * exists.
 */
package com.daltafen.ui.view.fragment

import android.widget.RadioButton
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.ui.adapter.CityListAdapter
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.utils.observeWhile
import com.daltafen.ui.view.GSWActivity
import com.daltafen.ui.view.dialog.DonateDialogFragment
import com.daltafen.ui.view.dialog.DonateSuccessDialogFragment
import com.daltafen.ui.view.fragment.base.BaseFragment
import com.belravel.nba.warriors.R
import app.data2.Resource
import app.databinding.LocationSelectBindingBase
import app.di5.ViewModelFactory
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.model.MarchByCityObject
import app.model.MarchByCityObject.MarchByCity
import app.viewmodel.PrideStepsViewModel

class MarchByCityFragment : BaseFragment() {
    /**
     * Each access looks the view up again through requireView. It throws if called before
     * onCreateView returns or after the view is destroyed.
     */
    private val action_search: SearchView
        get() = requireView().requireViewById(R.id.action_search)

    private val bay_area: RadioButton
        get() = requireView().requireViewById(R.id.bay_area)

    private val toggle_container: RadioGroup
        get() = requireView().requireViewById(R.id.toggle_container)


    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var analytics: Analytics

    /**
     * Scoped to the activity, so other fragments of the same activity get the same instance. First
     * access must come after onAttach, because viewModelFactory is injected there.
     */
    private val viewModelLazy: Lazy<PrideStepsViewModel> =
        lazy<PrideStepsViewModel>({
            ViewModelProvider(
                this.requireActivity(),
                this.viewModelFactory
            ).get(PrideStepsViewModel::class.java)
        })
    /**
     * Starts true, is updated by onRegionToggled, and is read by onResume to label the page-view
     * event.
     */
    private val bayAreaOnly: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>(java.lang.Boolean.valueOf(true))

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val activity: GSWActivity? = this.gswActivity
        if (activity != null) {
            activity.appendClassTrail(MarchByCityFragment::class.simpleName)
        }

        super.onCreate(savedInstanceState)
        val viewModel: PrideStepsViewModel = this.getViewModel()
        // Observed with the fragment rather than the view lifecycle. Each successful load re-runs
        // the filter with empty text for the current region.
        viewModel.marchByCityState.observe(this) { onMarchesLoaded(this, it) }
        // Failures to load marches offer retry, which calls loadMarchByCity again, or cancel,
        // which only dismisses.
        setErrorListener(
            viewModel.marchByCityState,
            viewModel,
            R.string.error_header,
            R.string.account_skip_dialog_header,
            R.string.button_retry,
            R.string.view_profile_cancel_button,
            DialogInterface.OnClickListener { dialog, which -> onRetryClicked(viewModel, dialog, which) },
            DialogInterface.OnClickListener { dialog, which -> onCancelClicked(dialog, which) }
        )
        // Donation failures offer retry, which calls donate again, or cancel.
        setErrorListener(
            viewModel.donateResult,
            viewModel,
            R.string.error_header,
            R.string.account_skip_dialog_header,
            R.string.button_retry,
            R.string.view_profile_cancel_button,
            DialogInterface.OnClickListener { dialog, which -> onRetryDialogClicked(viewModel, dialog, which) },
            DialogInterface.OnClickListener { dialog, which -> onCancelDialogClicked(dialog, which) }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: LocationSelectBindingBase? = DataBindingUtil.inflate<LocationSelectBindingBase>(
            inflater,
            R.layout.march_by_city_fragment,
            container,
            false
        )
        val root: View?
        if (binding != null) {
            binding.setLifecycleOwner(this)
            binding.setViewModel(this.getViewModel())
            // Each region switch clears the search and reposts the matching subset.
            binding.radioGroupLocation.setOnCheckedChangeListener { group: RadioGroup?, checkedId: Int ->
                onRegionToggled(binding, this, group, checkedId)
            }
            binding.cityList.setAdapter(CityListAdapter {
                // setValue, not postValue, so selectedCity already holds the tapped city when the
                // donate dialog is created.
                getViewModel().selectedCity.setValue(it)
                showDonateDialog()
            })

            root = binding.getRoot()
        } else {
            root = null
        }

        return root
    }

    override fun onResume() {
        super.onResume()
        // Reports the region on every resume. For example, bayAreaOnly true gives
        // step-tracker:marches:bay-area and false gives step-tracker:marches:global.
        this.bayAreaOnly.observeWhile(this) {
            val analytics: Analytics = this.analytics
            analytics.trackPageView("step-tracker:marches:${if (it) "bay-area" else "global"}")
            false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle, so this observer is removed when the view is destroyed.
        getViewModel().donateResult.observe(this.getViewLifecycleOwner()) { onDonationLoaded(this, it) }
        this.setupSearch()
        // Closing the search restores the unfiltered list for the current region.
        action_search.setOnCloseListener { onSearchClosed(this) }
        this.updateSearchHint()
    }

    fun clearSearch() {
        // setQuery still triggers onQueryTextChange with empty text, which reapplies the region
        // filter. Passing false means no submit takes place.
        action_search.setQuery("", false)
        action_search.clearFocus()
    }

    private fun getViewModel(): PrideStepsViewModel {
        return this.viewModelLazy.value
    }

    private fun showDonateDialog() {
        val dialog: DonateDialogFragment = DonateDialogFragment()
        dialog.show(this.getChildFragmentManager(), "donate dialog")
    }

    private fun showDonateSuccessDialog() {
        val dialog: DonateSuccessDialogFragment = DonateSuccessDialogFragment()
        dialog.show(this.getChildFragmentManager(), "donate success dialog")
    }

    // Shows the cities of the selected region whose name contains the filter text
    private fun applyFilter(filterText: String) {
        var matches: ArrayList<MarchByCity>? = null
        var cities: ArrayList<MarchByCity>?

        if (bay_area.getId() == toggle_container.getCheckedRadioButtonId()) {
            val viewModel: PrideStepsViewModel = this.getViewModel()
            val allCities = viewModel.marchByCityState.value?.data?.cities
            cities = allCities?.let {
                val local: ArrayList<MarchByCity> = ArrayList()
                for (city in allCities)
                    if (!city.international) {
                        local.add(city)
                    }
                local
            }
        } else {
            val viewModel: PrideStepsViewModel = this.getViewModel()
            val allCities = viewModel.marchByCityState.value?.data?.cities
            cities = allCities?.let {
                val international: ArrayList<MarchByCity> = ArrayList()
                for (city in allCities)
                    if (city.international) {
                        international.add(city)
                    }
                international
            }
        }

        // Matching is a case-insensitive substring test. For example, "san" keeps both "San Jose"
        // and "Pleasanton".
        if (filterText.length > 0) {
            if (cities != null) {
                matches = ArrayList()
                for (city in cities) {
                    if (city.name.contains(filterText, true)) {
                        matches.add(city)
                    }
                }
            }
            // When no data has loaded, matches stays null, so nothing is posted and the list keeps
            // its previous content.
            cities = matches
        }

        if (cities != null) {
            // postValue delivers the result asynchronously, so observers see it on a later
            // main-thread pass.
            this.getViewModel().marchByCityResult.postValue(MarchByCityObject(cities))
        }
    }

    private fun setupSearch() {

        action_search.setOnClickListener { onSearchClicked(this, it) }

        action_search.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            // Returning false leaves submit handling to the SearchView's default behaviour.
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Null text is ignored. Non-empty and empty text both refilter, and empty text
                // restores the whole region list.
                if (newText != null) {
                    if (newText.length > 0) {
                        applyFilter(newText)
                    } else {
                        applyFilter("")
                    }
                }

                return false
            }
        })
    }

    fun updateSearchHint() {
        action_search.setQueryHint(
            this.getString(
                R.string.search_title
            )
        )
    }

    companion object {

        /**
         * Only success triggers a refresh. Errors are routed to the dialogs registered through
         * setErrorListener.
         */
        private fun onMarchesLoaded(fragment: MarchByCityFragment, it: Resource<MarchByCityObject>) {
            if (it.isSuccess) {
                fragment.applyFilter("")
                fragment.updateSearchHint()
            }
        }

        // Switching between bay area and global marches resets the search and reloads the list
        private fun onRegionToggled(
            binding: LocationSelectBindingBase,
            fragment: MarchByCityFragment,
            group: RadioGroup?,
            checkedId: Int
        ) {
            // Region membership comes from the binding's Bay Area button id compared with the
            // newly checked id.
            val isBayArea: Boolean = binding.radioBtnBayArea.getId() == checkedId
            fragment.bayAreaOnly.postValue(isBayArea)

            val cities: ArrayList<MarchByCity>?
            if (isBayArea) {
                // clearSearch already triggers a refilter through the query listener, but the
                // region list built below is posted again regardless.
                fragment.clearSearch()
                fragment.updateSearchHint()
                val viewModel: PrideStepsViewModel = fragment.getViewModel()
                val allCities = viewModel.marchByCityState.value?.data?.cities
                cities = allCities?.let {
                    val local: ArrayList<MarchByCity> = ArrayList()
                    for (city in allCities)
                        if (!city.international) {
                            local.add(city)
                        }
                    local
                }
            } else {
                fragment.clearSearch()
                fragment.updateSearchHint()
                val viewModel: PrideStepsViewModel = fragment.getViewModel()
                val allCities = viewModel.marchByCityState.value?.data?.cities
                cities = allCities?.let {
                    val international: ArrayList<MarchByCity> = ArrayList()
                    for (city in allCities)
                        if (city.international) {
                            international.add(city)
                        }
                    international
                }
            }

            if (cities != null) {
                fragment.getViewModel().marchByCityResult
                    .postValue(MarchByCityObject(cities))
            }

            val analytics: Analytics = fragment.analytics
            // The event uses the same format as in onResume, so a toggle and a later resume both
            // report the region.
            analytics.trackPageView("step-tracker:marches:${if (isBayArea) "bay-area" else "global"}")
        }

        private fun onSearchClicked(fragment: MarchByCityFragment, view: View?) {
            // Expands the search field when any part of the SearchView is tapped, not just its
            // icon.
            fragment.action_search.setIconified(false)
        }

        /**
         * Returning false lets the SearchView still clear and collapse itself after the list is
         * reset.
         */
        private fun onSearchClosed(fragment: MarchByCityFragment): Boolean {
            fragment.applyFilter("")
            return false
        }

        private fun onRetryClicked(viewModel: PrideStepsViewModel, dialog: DialogInterface, which: Int) {
            viewModel.loadMarchByCity()
            dialog.dismiss()
        }

        private fun onRetryDialogClicked(viewModel: PrideStepsViewModel, dialog: DialogInterface, which: Int) {
            viewModel.donate()
            dialog.dismiss()
        }

        private fun onCancelDialogClicked(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        /**
         * Failed donations are handled by the error listener, so only success opens a dialog here.
         */
        private fun onDonationLoaded(fragment: MarchByCityFragment, it: Resource<*>) {
            if (it.isSuccess) {
                fragment.showDonateSuccessDialog()
            }
        }

        private fun onCancelClicked(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }
}
