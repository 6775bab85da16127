/*
 * Shows the details of one dining business named by the "businessId" argument and offers back,
 * call and reservation actions through the RestaurantActions binding. The view model is scoped to
 * the parent fragment. onCreate sets its id and starts the load. onCreateView binds the layout and
 * renders the HTML description whenever detailsState carries data. onResume sends a page view once
 * the details for this id arrive. The call and reservation actions read the latest detailsState
 * value, so they act on empty strings until the details have loaded.
 */
package com.daltafen.ui.view.fragment

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.FragmentRestaurantDetailsBinding
import app.di5.ViewModelFactory
import app.ui.inject.RestaurantActions
import app.data3.stringOrEmpty
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.utils.dialPhone
import com.daltafen.ui.utils.fromHtml
import com.daltafen.ui.utils.observeWhile
import com.daltafen.ui.utils.openUrl
import com.daltafen.ui.view.fragment.base.BaseFragment
import com.daltafen.ui.viewmodel.RestaurantDetailsViewModel
import com.belravel.nba.warriors.R
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class RestaurantDetailsFragment : BaseFragment(), RestaurantActions {
    private var descriptionText: TextView? = null

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * requireParentFragment throws when there is no parent; scoping to the parent lets the loaded
     * state outlive this fragment's own recreation.
     */
    private val restaurantDetailsViewModel by lazy {
        ViewModelProvider(requireParentFragment(), viewModelFactory)[RestaurantDetailsViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        // Unlike the purchase screen, injection runs before super.onAttach; either way it precedes
        // onCreate, which needs viewModelFactory.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(RestaurantDetailsFragment::class.simpleName)
        super.onCreate(savedInstanceState)
        // The id is assigned before start() so that it is set when loading begins.
        restaurantDetailsViewModel.businessId = arguments?.getString("businessId").stringOrEmpty()
        restaurantDetailsViewModel.start()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentRestaurantDetailsBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_restaurant_details, container, false
        )
        binding.lifecycleOwner = this
        binding.viewModel = restaurantDetailsViewModel
        binding.actions = this
        descriptionText = binding.descriptionText
        setRetryListener(restaurantDetailsViewModel, binding.root)
        restaurantDetailsViewModel.detailsState.observe(viewLifecycleOwner) {
            it.data?.let {
                val description = fromHtml(it.description)
                // Removes leading and trailing characters up to and including space, such as the
                // newlines that Html.fromHtml leaves after block tags.
                val trimmedDescription = description.trim { it <= ' ' }
                // Without LinkMovementMethod, the URL spans from the HTML would show but not
                // respond to taps.
                descriptionText?.movementMethod = LinkMovementMethod.getInstance()
                // Trim the styled text itself so its spans survive
                descriptionText?.text = trimmedDescription
            }
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreenView(
            this, "Dining Establishment Details"
        )
        val businessId = arguments?.getString("businessId").stringOrEmpty()
        // Keeps observing until the details of this business have arrived
        restaurantDetailsViewModel.detailsState.observeWhile(this) { resource ->
            if (businessId == resource?.data?.businessId) {
                // The non-null assertions rely on the match above, since a non-null businessId
                // equals the data's id only when resource and data are present. Returning false
                // stops observing, and true keeps waiting.
                analytics.trackPageView(Analytics.ADOBE_PAGE_RESTAURANT_PERSON(resource!!.data!!.title))
                false
            } else {
                true
            }
        }
    }

    override fun goBack() {
        gswActivity?.gswNavigator?.stepBack()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun makeCall() {
        analytics.trackButtonClick("make call")
        // With no details loaded, an empty number is passed to dialPhone.
        requireContext().dialPhone(
            restaurantDetailsViewModel.detailsState.value?.data?.primaryLocation?.phone.stringOrEmpty()
        )
    }

    override fun makeReservation() {
        analytics.trackButtonClick("make reservation")
        val website = restaurantDetailsViewModel.detailsState.value?.data?.websiteUrl.stringOrEmpty()
        val protocolAddedWebsite =
            if (website.startsWith("http://") || website.startsWith("https://")) website else "http://$website"

        // Uses context? so that nothing opens when the fragment is already detached.
        context?.openUrl(protocolAddedWebsite)
    }
}
