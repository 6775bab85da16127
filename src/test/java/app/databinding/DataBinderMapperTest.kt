package app.databinding

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.belravel.nba.warriors.R
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A data-binding layout inflates through DataBindingUtil into the binding class that the mapper names for it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DataBinderMapperTest {

    @Test
    fun splashLayoutGivesItsOwnBindingWithTheAnimationBound() {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        // As SplashScreenFragment inflates it.
        val binding = DataBindingUtil.inflate<AnimationLayoutBinding>(
            inflater, R.layout.fragment_splash_screen, null, false
        )
        assertTrue(binding is LottieAnimationBinding)
        assertSame(binding.root, binding.animation)
    }

    @Test
    fun discoveryWebViewLayoutGivesItsBindingThroughTheDiscoveryModulesMapper() {
        val themed = android.view.ContextThemeWrapper(
            RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat
        )
        val inflater = LayoutInflater.from(themed)
        // As DiscoveryWebviewBaseToolbarActivity sets it as its content.
        val binding = DataBindingUtil.inflate<databinding.ActivityDiscoveryWebviewBinding>(
            inflater, R.layout.activity_discovery_webview, null, false
        )
        assertTrue(binding.discoveryWebView is com.dranotix.mobile.discovery.DiscoveryWebView)
    }
}
