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
import clips.ClipFactory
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
import com.torsano.domain.entities.Category
import com.torsano.scope.ScopeHandle
import com.torsano.ui.BaseActivity2
import app.constants.Constants
import databinding.CategoryDetailsBinding
import app.di2.AppComponent
import app.di2.AppComponent2
import app.di2.ComponentHolder2
import app.categorydetails.GestureListener
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.pager.ClipCategoryFollowViewModel
import pager.TimerProvider
import com.torsano.R.bool as BoolRes
import com.torsano.R.color as ColorRes
import scoping.ScopeId
import scoping.ScopeManager
import com.torsano.theme.UiTheme

class ClipCategoryDetailsActivity : BaseActivity2() {

    private val logger = ScopeHandle("CategoryDetailsActivity")
    private val scopeId: ScopeId by lazy(IntentScopeIdProvider(this))
    internal val category: Category by lazy(CategoryArgumentProvider(this))
    private val store by lazy(ClipsControllerProvider(this))
    private val factory by lazy(ClipsLoaderProvider(this))
    private val clipId by lazy(ClipIdArgumentProvider(this))
    internal val viewModel by ViewModelLazy(
        ClipCategoryFollowViewModel::class,
        ActivityViewModelStoreProvider(this),
        ClipFollowViewModelProvider(this),
        ActivityCreationExtrasProvider(this),
    )

    private lateinit var scopeManager: ScopeManager
    internal lateinit var scopeContainer: Constants
    internal lateinit var binding: CategoryDetailsBinding

    private lateinit var viewModelFactory: ClipFactory

    private lateinit var clipBuilder: TimerProvider

    private lateinit var gestureDetector: GestureDetector

    /**
     * Both fields are set before super.onCreate, which recreates any saved fragments, so anything
     * those fragments read from here is already assigned.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (ComponentHolder2.get() as AppComponent).let { component ->
            this.viewModelFactory = component.storytellerPreferences.get()
            this.clipBuilder = component.clipBuilder.get()
        }
        super.onCreate(savedInstanceState)
        // Devices without the bool resource set are kept in portrait
        if (!application.resources.getBoolean(BoolRes.is_tablet)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
        }
        scopeManager = (ComponentHolder2.get() as AppComponent).preferences()
        // The scope must be open before applyWindowStyle and applyTheme, since resolveTheme reads
        // scopeContainer. It is closed again in onDestroy.
        scopeContainer = scopeManager.open(scopeId, logger)
        binding = CategoryDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // After a restore, an existing CategoryDetailsFragment is kept. Otherwise every restored
        // fragment is removed and a fresh one is added in one transaction.
        if (supportFragmentManager.fragments.firstOrNull() !is CategoryDetailsFragment) {
            supportFragmentManager.beginTransaction().also { transaction ->
                supportFragmentManager.fragments.forEach { fragment ->
                    transaction.remove(fragment)
                }
                transaction.add(binding.fragmentContainer.id, CategoryDetailsFragment.create(scopeId, category))
                // The commit runs synchronously, so the fragment is attached before onCreate
                // continues. Allowing state loss avoids an exception if state was already saved.
                transaction.commitNowAllowingStateLoss()
            }
        }
        applyWindowStyle()
        applyTheme(binding, resolveTheme())
        events(this)
        lifecyclePager()
        gestureDetector = GestureDetector(this, GestureListener(this))
    }
    private fun applyWindowStyle() {
        WindowCompat.getInsetsController(window, binding.root).apply {
            // The status bar is transparent, so icons go dark on a light theme and light on a dark
            // one.
            isAppearanceLightStatusBars = !resolveTheme().isDark
        }
        window.statusBarColor = Color.TRANSPARENT
    }
    private fun applyTheme(binding: CategoryDetailsBinding, config: UiTheme.Theme) {
        applyThemeColors(binding, config)
        binding.title.text = category.displayTitle
        binding.background.run {
            setBackgroundColor(
                ResourcesCompat.getColor(
                    /* res = */ resources,
                    /* id = */ if (config.isDark) ColorRes.darkBackground else ColorRes.lightBackground,
                    /* theme = */ context?.theme,
                )
            )
        }
    }

    private fun applyThemeColors(binding: CategoryDetailsBinding, config: UiTheme.Theme) {
        // The foreground uses the opposite palette to the background, so the toolbar text and icon
        // contrast with it.
        val bgColor = if (config.isDark) config.colors.black.primary else config.colors.white.primary
        val fgColor = if (config.isDark) config.colors.white.primary else config.colors.black.primary
        window.setBackgroundDrawable(ColorDrawable(bgColor))
        binding.root.setBackgroundColor(bgColor)
        binding.toolbar.apply {
            navigationIcon?.setTint(fgColor)
            setTitleTextColor(fgColor)
            setSupportActionBar(this)
            // This listener is set after setSupportActionBar, which installs its own navigation
            // listener.
            setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        }
    }

    internal fun resolveTheme(): UiTheme.Theme {
        val storytellerTheme = (scopeContainer as AppComponent2).theme()
        return storytellerTheme.themeResolver().resolve(this, storytellerTheme.mode)
    }

    override fun onActivityReenter(resultCode: Int, data: Intent?) {
        super.onActivityReenter(resultCode, data)
        Storyteller.activityReentered(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        scopeManager.close(logger)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The detector's result is ignored, and super's result is returned, so gestures never
        // consume the event.
        gestureDetector.onTouchEvent(event)
        return super.onTouchEvent(event)
    }

    /**
     * Collection is tied to lifecycleScope and is cancelled when the activity is destroyed.
     */
    private fun events(activity: ClipCategoryDetailsActivity) {
        (ComponentHolder2.get() as AppComponent).timerProvider.get().flowBus
            .onEach(ActivityFinishCollector(activity))
            .launchIn(activity.lifecycleScope)
    }

    private fun lifecyclePager() {
        lifecycleScope.launch(block = LifecycleStartedCollector(this))
    }

    companion object
}
