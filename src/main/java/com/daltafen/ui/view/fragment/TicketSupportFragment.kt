/*
 * Shows the ticket support screen, which has two contact lists and a chat button. Each contact row
 * goes through one callback that logs an analytics click and then dials, texts, emails or opens an
 * image, depending on the row's type. The view model belongs to the parent fragment, so the lists
 * and user data are whatever the parent has loaded. The lists are read once when the view is
 * created and are not observed afterwards. Injection in onAttach must happen before the factory or
 * analytics is used.
 */
package com.daltafen.ui.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.ButtonListBinding
import dagger.android.support.AndroidSupportInjection
import app.di5.ViewModelFactory
import app.model.ContactInfo
import app.ui.adapter.ContactAdapter
import app.data3.stringOrEmpty
import app.viewmodel.SupportFeedbackViewModel
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.utils.dialPhone
import com.daltafen.ui.utils.sendEmail
import com.daltafen.ui.utils.sendSms
import com.daltafen.ui.view.fragment.base.BaseFragment
import com.belravel.nba.warriors.R
import javax.inject.Inject

/**
 * Fragment to show ticket support options
 *
 */
class TicketSupportFragment : BaseFragment() {
    @Inject lateinit var viewModelFactory: ViewModelFactory

    @Inject lateinit var analytics: Analytics

    /**
     * Scoped to the parent fragment, so it returns the SupportFeedbackViewModel instance the
     * parent holds. It is lazy so that it is first built after injection has set viewModelFactory.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireParentFragment(), viewModelFactory)[SupportFeedbackViewModel::class.java]
    }

    /**
     * Picks the action from the item's type string. A type other than the four listed does nothing
     * and logs nothing. For example, a row of type "text" logs the SMS click and opens messaging
     * with its phone and textMessage filled in.
     */
    private val contactCallback: (ContactInfo) -> Unit = { item ->
        when (item.type) {
            "call" -> {
                analytics.trackButtonClick("Feedback Call")
                requireContext().dialPhone(item.phone)
            }

            "text" -> {
                analytics.trackButtonClick("Feedback SMS Message")
                requireContext().sendSms(item.phone, item.textMessage)
            }

            "email" -> {
                analytics.trackButtonClick("Feedback Email")
                // The sender's email, full name and id come from the current user value. If the
                // user has not loaded, each one falls back through stringOrEmpty, so the email
                // intent still opens.
                sendEmail(
                    requireContext(), item.email, item.subjectLine,
                    viewModel.userLiveData.value?.data?.email.stringOrEmpty(),
                    viewModel.userLiveData.value?.data?.getFullName().stringOrEmpty(),
                    viewModel.userLiveData.value?.data?.id.stringOrEmpty()
                )
            }

            "image" -> {
                gswActivity?.gswNavigator?.openMapImage()
            }
        }
    }

    override fun onAttach(context: Context) {
        // Runs before super.onAttach so the @Inject fields are set before any lifecycle code reads
        // them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: ButtonListBinding? = DataBindingUtil.inflate(inflater, R.layout.fragment_ticket_support, container, false)

        binding?.apply {
            buttonViewModel = viewModel
            lifecycleOwner = this@TicketSupportFragment
            // Both adapters take a snapshot of the current list value, or an empty list when that
            // value is null. Later changes to the LiveData do not reach them.
            secondaryList.adapter = ContactAdapter(viewModel.feedbackTopics.value ?: listOf(), contactCallback, isTicketSupportPage = true)
            itemList.adapter = ContactAdapter(viewModel.feedbackCategories.value ?: listOf(), contactCallback, true, true)
            actionButton.setOnClickListener {
                analytics.trackWebView("Ticket Support", "tickets support chat", "https://chat.satis.fi/?pageID=10213")
                gswActivity?.gswNavigator?.openWebView("", "https://chat.satis.fi/?pageID=10213" to "https://chat.satis.fi/?pageID=10213")
            }
        }

        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreenView(this, "Ticket Support")
        analytics.trackPageView("feedback:ticket-support")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
