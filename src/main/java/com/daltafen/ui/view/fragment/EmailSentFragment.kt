/*
 * Shows the confirmation screen after a password reset email is sent. Its description holds two
 * tappable phrases: one steps back through the navigator, and the other resends the reset email
 * through PasswordResetViewModel, using the address passed in the EMAIL argument. As SignUpActions
 * it handles the binding's actions for opening an email app, going back and going to the welcome
 * screen. Injection in onAttach must come before the lazy view model is read, which first happens
 * when the resend phrase is tapped.
 */
package com.daltafen.ui.view.fragment

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.utils.getLaunchIntents
import com.daltafen.ui.view.fragment.base.BaseFragment
import com.belravel.nba.warriors.R
import app.databinding.SignUpSuccessBase
import app.di5.ViewModelFactory
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.ui.inject.SignUpActions
import app.ui.inject.TypefaceSpan
import app.viewmodel.PasswordResetViewModel

class EmailSentFragment : BaseFragment(), SignUpActions {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var analytics: Analytics

    private val forgotPasswordViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(PasswordResetViewModel::class.java)
    }

    /**
     * Builds a chooser over apps in the email category and adds, as alternates, the mailto
     * handlers that are not in that category, so each app is listed once. When no activity handles
     * mailto at all, it opens an app store search for email apps instead.
     */
    override fun openEmailApp() {
        val emailAppIntent = Intent(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_APP_EMAIL)
        }
        val sendEmailIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        // Holds the apps in the email app category; any mailto handler from one of these packages
        // is filtered out below.
        val excluded =
            mutableListOf<ResolveInfo>()
        // API level TIRAMISU and above take ResolveInfoFlags, while older levels take an int flag;
        // both calls pass no extra flags.
        excluded.addAll(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) requireContext().packageManager.queryIntentActivities(
                emailAppIntent,
                PackageManager.ResolveInfoFlags.of(0)
            )
            else requireContext().packageManager.queryIntentActivities(emailAppIntent, 0)
        )
        val resolveInfoList =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) requireContext().packageManager.queryIntentActivities(
                sendEmailIntent,
                PackageManager.ResolveInfoFlags.of(0)
            )
            else requireContext().packageManager.queryIntentActivities(sendEmailIntent, 0)

        // The chooser opens only when at least one activity handles mailto:, even though the
        // chooser's main intent targets the email category.
        if (resolveInfoList.isNotEmpty()) {
            val openInChooser = Intent.createChooser(
                emailAppIntent,
                this@EmailSentFragment.getString(R.string.open_email_app)
            )
            val packageManager = requireContext().packageManager
            // Offer only the mail apps that are not already listed as email apps
            val resInfo: MutableList<ResolveInfo> =
                resolveInfoList.filter { info ->
                    val excludingApiLevel: List<String> = excluded.map { it.activityInfo.packageName }
                     // For example, if package A is in both lists and package B only handles
                     // mailto, only B is kept.
                     !excludingApiLevel.contains(info.activityInfo.packageName)
                }.toMutableList()
            val intentList = resInfo.getLaunchIntents(packageManager)
            // EXTRA_ALTERNATE_INTENTS lists these launch intents in the chooser alongside the
            // email-category apps.
            openInChooser.putExtra(Intent.EXTRA_ALTERNATE_INTENTS, intentList.toTypedArray<Intent>())
            openInChooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(openInChooser, null)
        } else {
            val marketIntent = Intent(Intent.ACTION_VIEW).setData(
                Uri.parse("market://search?q=email")
            )
            try {
                startActivity(marketIntent)
            } catch (e: ActivityNotFoundException) {
                // No app store is installed either, so there is nothing to open.
            }
        }
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gswActivity?.appendClassTrail(EmailSentFragment::class.simpleName)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // May be null when the argument is missing. It is read only when the resend phrase is
        // tapped.
        val email = arguments?.getString("EMAIL")
        val text = getString(R.string.forgot_password_email_sent_text)
        val spannableString = SpannableString(text)

        val clickableSpan1 = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Removes the default link underline but keeps the link color set by super.
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                // Does the same as onBack: steps back through the navigator.
                gswActivity?.gswNavigator?.stepBack()
            }
        }
        val clickableSpan2 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Each tap sends again; nothing here limits repeated taps.
                forgotPasswordViewModel.email.set(email)
                forgotPasswordViewModel.sendResetEmail()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }
        // Both offsets come from searching the localized text for these exact English phrases, so
        // the string resource must contain each phrase exactly as written here for the spans to
        // land on it.
        val startIndex1 = text.indexOf("try another email address")
        val startIndex2 = text.indexOf("send email link again.")
        // Each phrase gets a clickable span and a semi-bold TypefaceSpan over the same range.
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span.
        spannableString.setSpan(
            clickableSpan1,
            startIndex1,
            startIndex1 + "try another email address".length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            clickableSpan2,
            startIndex2,
            startIndex2 + "send email link again.".length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            TypefaceSpan(resources.getFont(R.font.inter_semi_bold)),
            startIndex1,
            startIndex1 + "try another email address".length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            TypefaceSpan(resources.getFont(R.font.inter_semi_bold)),
            startIndex2,
            startIndex2 + "send email link again.".length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val binding =
            DataBindingUtil.inflate<SignUpSuccessBase>(
                inflater,
                R.layout.fragment_email_sent,
                container,
                false
            )

        // Without LinkMovementMethod, the TextView would not pass taps on to the ClickableSpans.
        binding.emailSentDescription.movementMethod = LinkMovementMethod.getInstance()
        binding.emailSentDescription.setText(spannableString, TextView.BufferType.SPANNABLE)

        // Routes the layout's bound click handlers to the SignUpActions methods in this fragment.
        binding.setActions(this)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Both analytics calls run on every resume, including when the user returns from another
        // screen.
        analytics.trackScreenView(this, "Login - Email Sent")
        analytics.trackPageView("check-your-email", "reset-password")
    }

    override fun onBack() {
        gswActivity?.gswNavigator?.stepBack()
    }

    override fun onWelcome() {
        gswActivity?.gswNavigator?.openWelcomeFromEmailSent()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
