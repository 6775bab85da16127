/*
 * Feeds two finished page loads into TmxSocialLoginModel and checks two things after each: whether
 * JavaScript was run on the web view, read through Robolectric's shadow WebView, and whether the
 * identity page flag was set.
 */
package com.dranotix.presencesdk.login

import android.webkit.WebView
import com.dranotix.tickets.login.ConfigManager
import com.dranotix.tickets.login.TMLoginApi
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The login page's web view: only an identity login page may complete the login. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TmxSocialLoginModelTest {

    @Test
    fun onlyAnIdentityPageGetsTheLoginCompleteHook() {
        val context = RuntimeEnvironment.getApplication()
        val presenter = TmxSocialLoginPresenter(TMLoginApi.BackendName.HOST)
        // The presenter's config manager is assigned directly from the application's ConfigManager
        // before the model is created with that presenter.
        presenter.mConfigManager = ConfigManager.getInstance(context)
        val model = TmxSocialLoginModel(context, TMLoginApi.BackendName.HOST, presenter)
        val webView = WebView(context)

        // The login page's link to another site's page.
        model.onPageFinished(webView, "https://www.example.com/privacy")
        // A null last-evaluated script means no JavaScript ran for the outside page.
        assertNull(shadowOf(webView).lastEvaluatedJavascript)
        assertFalse(model.mIdentityPageShown)

        // Only this URL, with its integration client query parameter, makes the model run script
        // and mark the identity page as shown.
        model.onPageFinished(webView, "https://identity.eventpass.example/?f_integrationClient=presenceandroid_1.9.0_key")
        assertNotNull(shadowOf(webView).lastEvaluatedJavascript)
        assertTrue(model.mIdentityPageShown)
    }
}
