/*
 * Shows the details of one retail store, picked by the "businessId" argument. It uses a view model
 * owned by the parent fragment, so the loaded data is shared with that parent's other children.
 * onCreate starts the load, or shows an error dialog that steps back when no ID is given. A
 * detailsLiveData observer fills in the styled description once data arrives. The layout's call
 * and website buttons read the current store straight from that LiveData. onResume tracks the
 * details page view once the loaded store matches the argument.
 */
package com.daltafen.ui.view.fragment

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.RetailStoreDetailsFragmentBinding
import app.data2.Resource
import app.di5.ViewModelFactory
import app.model.RetailStoreDetailsObject
import app.ui.inject.RetailStoreDetailsListener
import app.data3.stringOrEmpty
import app.viewmodel.RetailStoreDetailsViewModel
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.utils.dialPhone
import com.daltafen.ui.utils.fromHtml
import com.daltafen.ui.utils.observeWhile
import com.daltafen.ui.utils.openUrl
import com.daltafen.ui.view.fragment.base.BaseFragment
import com.belravel.nba.warriors.R
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

@Suppress("UseExpressionBody")
class RetailStoreDetailsFragment : BaseFragment(), RetailStoreDetailsListener {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var analytics: Analytics

    /**
     * requireParentFragment() throws if this fragment is not nested in another fragment, so it
     * must only be shown as a child fragment.
     */
    private val detailsViewModel: RetailStoreDetailsViewModel by lazy {
        ViewModelProvider(requireParentFragment(), viewModelFactory).get(RetailStoreDetailsViewModel::class.java)
    }

    /**
     * Kept from the binding in onCreateView so the static description binder can reach the view;
     * safe calls make it a no-op while the field is null.
     */
    private var descriptionView: TextView? = null

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    companion object {
        /**
         * Does nothing when the resource has no data, such as while loading or on error. Otherwise
         * it converts the HTML description to styled text and makes its links clickable.
         */
        private fun bindStoreDescription(fragment: RetailStoreDetailsFragment, resource: Resource<RetailStoreDetailsObject>) {
            resource.data?.let { d ->
                val styledDescription = fromHtml(d.description)
                // Strips characters up to space from both ends. Example: plain text "Open daily"
                // plus two newlines (12 chars) trims to 10, and the styled text keeps its spans.
                val description = styledDescription.trim { it <= ' ' }
                fragment.descriptionView?.movementMethod = LinkMovementMethod.getInstance()
                fragment.descriptionView?.text = description
            }
        }

        private fun onErrorDialogDismissed(fragment: RetailStoreDetailsFragment, dialog: DialogInterface, i: Int) {
            fragment.gswActivity?.gswNavigator?.stepBack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(RetailStoreDetailsFragment::class.java.simpleName)

        super.onCreate(savedInstanceState)

        // stringOrEmpty turns a missing argument into an empty string, and that sends control to
        // the error dialog.
        val storeId = arguments?.getString("businessId").stringOrEmpty()

        if (storeId.isNotEmpty()) {
            detailsViewModel.loadStoreDetails(storeId)
        } else {
            // Pressing the dialog's button steps back out of this screen, since there is nothing
            // to load.
            AlertDialog.Builder(context)
                .setTitle(getString(R.string.error_header))
                .setMessage(getString(R.string.error_getting_store))
                .setPositiveButton(getString(R.string.dismiss)) { dialog, which -> onErrorDialogDismissed(this, dialog, which) }
                .show()
        }

        // The error listener is attached whether or not a load was started.
        setErrorListener(detailsViewModel.detailsLiveData, detailsViewModel)

        detailsViewModel.detailsLiveData
            .observe(this) { result ->

                bindStoreDescription(this, result)
            }
    }

    @Suppress("RemoveExplicitTypeArguments")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<RetailStoreDetailsFragmentBinding>(inflater, R.layout.fragment_retail_store_details, container, false)
        binding?.let {
            it.lifecycleOwner = this
            it.viewModel = detailsViewModel
            // The layout calls back into this fragment through the RetailStoreDetailsListener
            // methods for back, call and website actions.
            it.navigator = this

            descriptionView = it.descriptionText
            setRetryListener(detailsViewModel, binding.root)

            return binding.root
        }

        return null
    }

    override fun goBack() {
        gswActivity?.gswNavigator?.stepBack()
    }

    override fun onCallClick() {
        analytics.trackButtonClick("make call")
        // Dials the phone of whatever store is loaded at tap time; with no data loaded the number
        // passed is an empty string.
        requireContext().dialPhone(detailsViewModel.detailsLiveData.value?.data?.phone.stringOrEmpty())
    }

    override fun onWebsiteClick() {
        analytics.trackButtonClick("make reservation")
        var mUrl = detailsViewModel.detailsLiveData.value?.data?.website.stringOrEmpty()
        if (!mUrl.startsWith("http://") && !mUrl.startsWith("https://")) {
            mUrl = "http://$mUrl"
        }

        context?.let {
            it.openUrl(mUrl)
        }
    }

    override fun onResume() {
        super.onResume()

        analytics.trackScreenView(this, "Retail Store Details")
        val businessId = arguments?.getString("businessId").stringOrEmpty()

        // The lambda returns false right after tracking the page view for the matching store. It
        // returns true while data is missing or belongs to a different businessId.
        detailsViewModel.detailsLiveData.observeWhile(this) { result ->
            result.data?.let { retailStore ->
                if (retailStore.businessId == businessId) {
                    analytics.trackPageView(Analytics.ADOBE_PAGE_SHOP_DETAILS(retailStore.title))
                    false
                } else true
            } ?: true
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
