/*
 * Hosts a category details screen by fetching services from a global component, opening a scope,
 * inflating the layout and attaching one CategoryDetailsFragment, then styling the window and
 * toolbar from the scope's theme. The lazy properties hand the activity to provider objects, so
 * intent data and the view model are only built when first read. Order in onCreate matters:
 * services are set before super.onCreate, and the scope is opened before any theme lookup. After
 * setup it collects timer events into an ActivityFinishCollector and launches a lifecycle
 * collector, while raw touches feed a swipe-back gesture detector.
 */
package com.torsano.ui.pager.clips.categorydetails

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import com.torsano.Storyteller
import com.torsano.categorydetails.ActivityCreationExtrasProvider
import com.torsano.categorydetails.ActivityFinishCollector
import com.torsano.categorydetails.ActivityViewModelStoreProvider
import com.torsano.categorydetails.CategoryArgumentProvider
import com.torsano.categorydetails.ClipFollowViewModelProvider
import com.torsano.categorydetails.ClipIdArgumentProvider
import com.torsano.categorydetails.ClipsControllerProvider
import com.torsano.categorydetails.ClipsLoaderProvider
import com.torsano.categorydetails.IntentScopeIdProvider
import com.torsano.categorydetails.LifecycleStartedCollector
import com.torsano.ui.ManagedActivity
import app.clips2.ClipsManager
import app.constants.Constants
import databinding.CategoryDetailsBinding
import app.di2.AppComponent
import app.di2.EndpointComponent
import app.di2.ComponentHolder2
import app.categorydetails.ActivitySwipeBackListener
import app.pager.PagerComponent
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.pager.ClipCategoryFollowViewModel
import com.torsano.R.bool as BoolRes
import com.torsano.R.color as ColorRes
import com.torsano.theme.UiTheme

class ClipCategoryDetailsActivity : ManagedActivity() {

    /**
     * Each provider runs only on the first .value; scope and category are first read in onCreate
     * after super.onCreate, and category is read again in applyTheme.
     */
    internal val scope = lazy(IntentScopeIdProvider(this))
    internal val category = lazy(CategoryArgumentProvider(this))
    internal val storeLazy = lazy(ClipsControllerProvider(this))
    internal val factoryLazy = lazy(ClipsLoaderProvider(this))
    internal val themeLazy = lazy(ClipIdArgumentProvider(this))
    /**
     * ViewModelLazy creates the view model on first access and keeps it in the store that
     * ActivityViewModelStoreProvider returns, so a later access returns the same instance.
     */
    internal val viewModel = ViewModelLazy(
        ClipCategoryFollowViewModel::class,
        ActivityViewModelStoreProvider(this),
        ClipFollowViewModelProvider(this),
        ActivityCreationExtrasProvider(this),
    )

    /**
     * resolveTheme casts this to EndpointComponent, so the value that datasourceManager.create
     * returns must be of that type or a ClassCastException is thrown.
     */
    internal lateinit var scopeContainer: Constants
    internal lateinit var binding: CategoryDetailsBinding

    internal lateinit var storytellerClipsControllerManager: ClipsManager

    // The follow view model's factory takes its use cases from the scope, so there is no host.
    internal val clipFollowViewModelFactory: PagerComponent? = null

    /**
     * Assigned as the last step of onCreate, and onTouchEvent reads it.
     */
    private lateinit var gestureDetector: GestureDetector

    override fun onCreate(savedInstanceState: Bundle?) {
        (ComponentHolder2.storytellerComponent() as AppComponent).let { component ->
            this.datasourceManager = component.storytellerDatasourceManager()
            this.storytellerClipsControllerManager = component.storytellerClipsControllerManager()
            this.loggingService = component.loggingService()
        }
        // The three services are assigned before this call, so they are already set if
        // ManagedActivity reads them in its onCreate.
        super.onCreate(savedInstanceState)
        // Devices without the bool resource set are kept in portrait
        if (!application.resources.getBoolean(BoolRes.is_tablet)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
        }
        // The scope must be open before applyWindowStyle and applyTheme, since resolveTheme reads
        // scopeContainer. ManagedActivity releases it again in onDestroy.
        scopeContainer = datasourceManager.create(scope.value, logger)
        binding = CategoryDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This is skipped when the first fragment is already a CategoryDetailsFragment, as after
        // restoring state; otherwise every attached fragment is removed and a new one is added in
        // the same transaction.
        if (supportFragmentManager.fragments.firstOrNull() !is CategoryDetailsFragment) {
            supportFragmentManager.beginTransaction().also { transaction ->
                supportFragmentManager.fragments.forEach { fragment ->
                    transaction.remove(fragment)
                }
                transaction.add(binding.fragmentContainer.id, CategoryDetailsFragment.create(scope.value, category.value))
                // The commit runs synchronously, so the fragment is attached before the theme
                // steps below, and it does not throw if state was already saved.
                transaction.commitNowAllowingStateLoss()
            }
        }
        applyWindowStyle()
        applyTheme(binding, resolveTheme())
        events(this)
        lifecyclePager()
        gestureDetector = GestureDetector(this, ActivitySwipeBackListener(this))
    }
    private fun applyWindowStyle() {
        WindowCompat.getInsetsController(window, binding.root).apply {
            // A dark theme sets this to false, which gives light status bar icons over the
            // transparent bar.
            isAppearanceLightStatusBars = !resolveTheme().isDark
        }
        window.statusBarColor = Color.TRANSPARENT
    }
    private fun applyTheme(binding: CategoryDetailsBinding, config: UiTheme.Theme) {
        applyThemeColors(binding, config)
        binding.title.text = category.value.displayTitle
        // This color comes from resources chosen by isDark, separate from the theme's own colors
        // that applyThemeColors uses for the root.
        binding.background.run {
            setBackgroundColor(
                ResourcesCompat.getColor(
                    /* res = */ resources,
                    /* id = */ if (config.isDark) ColorRes.darkBackground else ColorRes.lightBackground,
                    /* theme = */ context.theme,
                )
            )
        }
    }

    private fun applyThemeColors(binding: CategoryDetailsBinding, config: UiTheme.Theme) {
        // A dark theme gets a black background with a white foreground, and a light theme gets the
        // reverse.
        val bgColor = if (config.isDark) config.colors.black.primary else config.colors.white.primary
        val fgColor = if (config.isDark) config.colors.white.primary else config.colors.black.primary
        // The window background is set as well, so areas outside the root view match it.
        window.setBackgroundDrawable(ColorDrawable(bgColor))
        binding.root.setBackgroundColor(bgColor)
        binding.toolbar.apply {
            navigationIcon?.setTint(fgColor)
            setTitleTextColor(fgColor)
            setSupportActionBar(this)
            // Navigation goes through the back dispatcher, so any registered back callbacks run
            // before the activity finishes.
            setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        }
    }

    internal fun resolveTheme(): UiTheme.Theme {
        // onCreate calls this twice; before scopeContainer is assigned the call throws
        // UninitializedPropertyAccessException.
        return (scopeContainer as EndpointComponent).themeHolder.resolveTheme(this)
    }

    override fun onActivityReenter(resultCode: Int, data: Intent?) {
        super.onActivityReenter(resultCode, data)
        with(Storyteller) { activityReentered() }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The detector sees every touch, but its result is discarded; the superclass result is
        // returned, so swipe detection never consumes an event.
        gestureDetector.onTouchEvent(event)
        return super.onTouchEvent(event)
    }

    private fun events(activity: ClipCategoryDetailsActivity) {
        (ComponentHolder2.storytellerComponent() as AppComponent).timerProvider.get().events
            .onEach(ActivityFinishCollector(activity))
            .launchIn(activity.lifecycleScope)
    }

    private fun lifecyclePager() {
        lifecycleScope.launch(block = LifecycleStartedCollector(this))
    }

    companion object
}
