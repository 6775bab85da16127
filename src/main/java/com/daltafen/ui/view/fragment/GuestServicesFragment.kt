/*
 * Shows a guest services screen with a vertical list of guest topics and a three-column grid of
 * contact options, both fed by a view model shared with the parent fragment. The view model is
 * started in onCreate, and error handlers are attached to its guests and contacts data before any
 * view exists. The binding then exposes the view model and this fragment to the layout, which
 * calls the chat, art collection and back actions. A tap posts the chosen item to the view model
 * and routes it by its title: a guest topic opens a navigator screen, and a contact starts a call,
 * text or email after logging an analytics event.
 */
package com.daltafen.ui.view.fragment

import app.ui.adapter.GuestServiceContactAdapter
import app.ui.adapter.GuestServiceAdapter
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.GuidelineLayoutBinding
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.utils.addDividerDecoration
import com.daltafen.ui.utils.dialPhone
import com.daltafen.ui.utils.sendEmail
import com.daltafen.ui.utils.sendSms
import com.daltafen.ui.view.custom.callbacker.HomeModuleCallBacker
import com.daltafen.ui.view.fragment.base.BaseFragment
import com.belravel.nba.warriors.R
import app.di5.ViewModelFactory
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.model.ArticleObject
import app.ui.inject.ArtChatPresenter
import app.data3.stringOrEmpty
import app.viewmodel.GuestServicesViewModel

class GuestServicesFragment : BaseFragment(), ArtChatPresenter {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var homeModuleCallBacker: HomeModuleCallBacker

    @Inject
    lateinit var analytics: Analytics

    /**
     * Scoped to the parent fragment, so sibling fragments under that parent share one instance.
     * The lazy lookup first runs in onCreate, after onAttach has injected the factory.
     */
    private val viewModel: GuestServicesViewModel by lazy {
        ViewModelProvider(requireParentFragment(), viewModelFactory)[GuestServicesViewModel::class.java]
    }

    private var listRecycler: RecyclerView? = null
    private var gridRecycler: RecyclerView? = null

    /**
     * Positive-button action for errors on the guests data: it asks the view model to load the
     * guests again.
     */
    private val onPrimaryDialogClick: (DialogInterface, Int) -> Unit = { _, _ ->
        viewModel.loadGuests()
    }

    /**
     * Positive-button action for errors on the contacts data: it only calls setLoading and does
     * not load anything here.
     */
    private val onSecondaryDialogClick: (DialogInterface, Int) -> Unit = { _, _ ->
        viewModel.setLoading()
    }

    override fun onAttach(context: Context) {
        // Injection must happen before the view model is first read in onCreate, because the lazy
        // lookup needs the injected factory.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // gswActivity is nullable, so the class trail entry is skipped when there is no activity.
        gswActivity?.appendClassTrail(GuestServicesFragment::class.simpleName)
        super.onCreate(savedInstanceState)
        viewModel.start()
        // Both error handlers are registered in onCreate, so they exist before the view is built
        // and before any error can be shown.
        setErrorListener(
            viewModel.guests,
            positiveListener = onPrimaryDialogClick
        )

        setErrorListener(
            viewModel.contacts,
            positiveListener = onSecondaryDialogClick
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // If inflation gives no binding, the let block is skipped and the method returns null, so
        // the fragment has no view.
        val dataBinding: GuidelineLayoutBinding? = DataBindingUtil.inflate(inflater, R.layout.fragment_guest_services, container, false)
        dataBinding?.let {
            it.lifecycleOwner = this
            it.details = viewModel
            it.summary = this
            // These references are set to null in onDestroyView, so the fragment does not keep the
            // old views once its view is gone.
            listRecycler                    = it.firstList
            gridRecycler                    = it.secondList
            // Needed so that links in the caption text respond to taps.
            it.captionText.movementMethod   = LinkMovementMethod.getInstance()

            it.firstList.layoutManager = LinearLayoutManager(requireContext())
            it.firstList.setHasFixedSize(true)
            it.firstList.itemAnimator = DefaultItemAnimator()
            it.firstList.addDividerDecoration(resources.getDrawable(R.drawable.layer_line, null))
            // postValue delivers the selection on the main thread later, so handleGuestOption runs
            // before observers of selectedGuest see the new value.
            it.firstList.adapter = GuestServiceAdapter { selectedGuest ->
                viewModel.selectedGuest.postValue(selectedGuest.data)
                handleGuestOption(selectedGuest.data)
            }
            // The contacts grid has three columns. For example, three contacts fill one row and a
            // fourth starts a second row.
            it.secondList.layoutManager = GridLayoutManager(requireContext(), 3)
            it.secondList.setHasFixedSize(false)
            it.secondList.itemAnimator = DefaultItemAnimator()
            it.secondList.adapter = GuestServiceContactAdapter { selectedContact ->
                viewModel.selectedContact.postValue(selectedContact.data)
                handleContactOption(selectedContact.data)
            }

            return it.root
        }
        return null
    }


    override fun onDestroyView() {
        super.onDestroyView()
        listRecycler = null
        gridRecycler = null
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning from the dialer or a web view logs another
        // screen and page view.
        analytics.trackScreenView(this, "Guest Services Content Page")
        analytics.trackPageView("visitor-information")
    }

    override fun openChat() {
        val sampleURl = "https://chat.satis.fi/?pageID=10213"
        // The same address is passed as both values of the pair, and the web view is given an
        // empty title.
        analytics.trackWebView("Guest Experiences Screen", "guest experiences chat", sampleURl)
        gswActivity?.gswNavigator?.openWebView("", sampleURl to sampleURl)
    }

    override fun openArtCollection() {
        gswActivity?.gswNavigator?.openWebView("", "https://arena.example/artcollection".run {
            this to this
        })
    }

    override fun goBack() {
        gswActivity?.gswNavigator?.stepBack()
    }

    private fun handleGuestOption(item: ArticleObject.DataGuest) {
        // Titles are lowercased and matched by substring. For example, "Visitor Guide" becomes
        // "visitor guide", which contains "visitor". The visitor check runs first, so a title
        // containing both phrases opens the visitor screen. A null or unmatched title does
        // nothing.
        when {
            item.title?.lowercase()?.contains("visitor") == true -> {
                openVisitorScreen()
            }
            item.title?.lowercase()?.contains("driver program") == true -> {
                openDriverProgramScreen()
            }
            else -> {

            }
        }
    }

    override fun openDriverProgramScreen() {
        gswActivity?.gswNavigator?.openDesignatedDriver()

    }

    override fun openVisitorScreen() {
        gswActivity?.gswNavigator?.openVisitorGuide()
    }

    private fun handleContactOption(itemContact: ArticleObject.DataContact) {
        // The match is exact and case-sensitive, so a title such as "call" falls through to the
        // empty else branch.
        when (itemContact.title) {
            "Call" -> {
                // Log phone call attempt
                analytics.trackButtonClick("Feedback Call")
                // If the phone number is null, only the click is logged and no dialing happens.
                itemContact.phone?.let { requireContext().dialPhone(it) }
            }
            "Text" -> {
                // Log message attempt
                analytics.trackButtonClick("Feedback SMS Message")
                // The phone number and message are passed as they are, even when null.
                requireContext().sendSms(
                    itemContact.phone,
                    itemContact.textMessage
                )

            }
            "Email" -> {
                // Log email attempt
                analytics.trackButtonClick("Feedback Email")
                // An email is sent only when both the address and the subject are present;
                // otherwise only the click is logged. The user details come from the last cached
                // value of userLiveData, and a missing user gives empty strings.
                itemContact.email?.let { email ->

                    itemContact.subjectLine?.let { subject ->

                        val user = viewModel.userLiveData.value?.data

                        sendEmail(
                            requireContext(),
                            email,
                            subject,
                            user?.email.stringOrEmpty(),
                            user?.getFullName().stringOrEmpty(),
                            user?.id.stringOrEmpty()
                        )

                    }

                }
            }
            else -> {

            }
        }
    }

    companion object
}
