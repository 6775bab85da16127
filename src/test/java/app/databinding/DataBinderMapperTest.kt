/*
 * Checks that DataBindingUtil resolves each layout to the expected generated binding class. It
 * does so both when inflating through DataBindingUtil and when binding a view that a plain
 * LayoutInflater already inflated. Each test builds its inflater from the Robolectric application,
 * themed where the layout needs it, and asserts only on the binding's class or its view fields,
 * never on bound data.
 */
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
        // The requested type is only AnimationLayoutBinding, so this checks the concrete subclass
        // the mapper picks for fragment_splash_screen.
        assertTrue(binding is LottieAnimationBinding)
        // The layout's root view is itself the animation view, so root and animation must be one
        // and the same object.
        assertSame(binding.root, binding.animation)
    }

    @Test
    fun discoveryWebViewLayoutGivesItsBindingThroughTheDiscoveryModulesMapper() {
        // Theme.AppCompat supplies the theme attributes that this layout's views resolve while
        // they inflate.
        val themed = android.view.ContextThemeWrapper(
            RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat
        )
        val inflater = LayoutInflater.from(themed)
        // As DiscoveryWebviewBaseToolbarActivity sets it as its content.
        val binding = DataBindingUtil.inflate<databinding.ActivityDiscoveryWebviewBinding>(
            inflater, R.layout.activity_discovery_webview, null, false
        )
        // The field must hold the DiscoveryWebView class itself, not merely some view of a related
        // type.
        assertTrue(binding.discoveryWebView is com.dranotix.mobile.discovery.DiscoveryWebView)
    }

    @Test
    fun homeModuleLayoutsBindIntoTheBindingTheirHoldersRead() {
        // AppTheme lets the home module layouts resolve the app's own theme attributes during
        // inflation.
        val themed = android.view.ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        // The parent only supplies layout params; attachToRoot is false below, so no view is ever
        // added to it.
        val parent = android.widget.FrameLayout(themed)
        // The layouts that ModuleHolderFactory maps to holders which bind them through DataBindingUtil.
        val expected = mapOf(
            R.layout.item_article_by_line to ItemArticleByLineBinding::class.java,
            R.layout.item_article_header_and_title to PromoHeaderBindingBase::class.java,
            R.layout.item_collections_news to AbstractArticleListBinding::class.java,
            R.layout.item_conference_standings to ItemConferenceStandingsBinding::class.java,
            R.layout.item_conference_standings_row to GuidelineBinding::class.java,
            R.layout.item_gallery_module_minimized to ImageTextHeaderBinding::class.java,
            R.layout.item_hm_image_link_out_module to ImageIncludeBinding::class.java,
            R.layout.item_image_module_minimized to ImageTextIncludeBinding::class.java,
            R.layout.item_image_link_out_module_minimized to ItemImageLinkOutModuleMinimizedBinding::class.java,
            R.layout.item_upcoming_game_module to HomePreGameBinding::class.java,
            R.layout.item_hm_live_event to LiveEventBindingImpl::class.java,
        )
        // mapOf keeps insertion order, so layouts are checked in the order listed, and the first
        // mismatch ends the test.
        for ((layout, type) in expected) {
            val view = LayoutInflater.from(themed).inflate(layout, parent, false)
            // bind attaches a binding to a view that was inflated without data binding, as the
            // holders do.
            val binding = DataBindingUtil.bind<androidx.databinding.ViewDataBinding>(view)
            // The message is the layout's resource entry name, so a failure names the layout;
            // isInstance also accepts a subclass of the expected type.
            assertTrue(themed.resources.getResourceEntryName(layout), type.isInstance(binding))
        }
    }
}
