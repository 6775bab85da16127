/*
 * Base for the purchase screens: each fragment resolves its dependencies from the SDK's dedicated
 * Koin container and provides that container with the application context in onCreate. onCreate
 * also starts Voltron with a fixed configuration. The analytics tracker is injected lazily, so it
 * is first resolved when getTracker is called. setupToolbar sends the toolbar's up arrow to the
 * activity's back dispatcher.
 */
package com.dranotix.purchase.internal.ui

import android.content.Context
import android.os.Bundle
import androidx.annotation.ColorInt
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.dranotix.analytics.google.GoogleAnalyticsTracker
import com.dranotix.voltron.GoogleAnalytics
import com.dranotix.voltron.Voltron
import com.dranotix.voltron.VoltronConfig
import com.dranotix.purchase.internal.MarketPlaceDI
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

open class BaseFragment : Fragment(), KoinComponent {

    /** The purchase screens resolve everything from the SDK's own container, never a global one. */
    override fun getKoin(): Koin = MarketPlaceDI.koinApplication.koin

    /** Hands the container the context that its Android definitions need. */
    fun injectDependencies(context: Context) {
        MarketPlaceDI.koinApplication.androidContext(context.applicationContext)
    }
    /**
     * Lazy, so the container is read only on the first getTracker call; call it after onCreate so
     * the context has already been supplied.
     */
    private val trackerLazy = inject<GoogleAnalyticsTracker>()

    internal fun getTracker() = trackerLazy.value

    /**
     * Each step is skipped when the toolbar is null, and a null color leaves the existing
     * background as it is.
     */
    fun setupToolbar(toolbar: Toolbar?, @ColorInt statusBarColor: Int?) {
        toolbar?.setNavigationContentDescription(androidx.appcompat.R.string.abc_action_bar_up_description)
        toolbar?.setNavigationOnClickListener { onNavigationClick() }
        if(statusBarColor !=null){
            toolbar?.setBackgroundColor(statusBarColor)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = requireContext()
        injectDependencies(context)
        // Logging is on, and the thread pool and strict mode are off.
        val config: VoltronConfig = VoltronConfig.Builder().setLoggingEnabled(true)
            .setThreadPoolEnabled(false)
            .setStrictModeEnabled(false)
            .build()
        Voltron.with(context, config, GoogleAnalytics(0))
    }

    /**
     * Going through the dispatcher means registered back callbacks run, the same as for a system
     * back press.
     */
    private fun onNavigationClick() = requireActivity().onBackPressedDispatcher.onBackPressed()
}
