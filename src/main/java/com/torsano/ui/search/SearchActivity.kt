/*
 * Hosts the search screen in a single SearchFragment. onCreate locks non-tablet activities to
 * portrait and gets an ItemRepository from the app component. It creates a scope for the endpoint
 * given by ScopeExtractor, then uses that scope's theme to colour the window and root backgrounds.
 * It also collects timer events from the app component into SearchFinishHandler for as long as the
 * lifecycle scope lives. onDestroy closes the scope under the same ScopeHandle used to create it,
 * so create and close come in pairs.
 */
package com.torsano.ui.search

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.torsano.Storyteller
import com.torsano.scope.ScopeHandle
import com.torsano.search.ClipParcel
import com.torsano.search.ClipParcelExtractor
import com.torsano.search.ScopeExtractor
import com.torsano.search.SearchFinishHandler
import com.torsano.search.SearchSelection
import com.torsano.search.SearchSelectionProvider

import app.constants.Constants

import databinding.ActivitySearchBinding

import app.di2.AppComponent
import app.di2.EndpointComponent
import app.di2.ComponentHolder2
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import app.flow.factory.Endpoint
import app.flow.factory.ItemRepository

import app.inject.isTabletActivity
public class SearchActivity: AppCompatActivity() {
    private lateinit var binding: ActivitySearchBinding
    private val logger = ScopeHandle("SearchActivity")
    private lateinit var scopeManager: ItemRepository
    private val scopeOwner: Endpoint by lazy(ScopeExtractor(this))
    private val searchRepository: SearchSelection? by lazy(SearchSelectionProvider(this))
    private val searchSettings: ClipParcel? by lazy(ClipParcelExtractor(this))
    private lateinit var scopeContainer: Constants

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (!isTabletActivity()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
        }

        binding = ActivitySearchBinding.inflate(layoutInflater)
        scopeManager = (ComponentHolder2.storytellerComponent() as AppComponent).itemRepository()
        // This must run before the theme lookup below, which casts the returned container to
        // EndpointComponent.
        scopeContainer = scopeManager.create(scopeOwner, logger)

        setContentView(binding.root)

        // After recreation the fragment manager may already hold the restored fragment. Only when
        // the first fragment is not a SearchFragment are all fragments removed and a new one
        // added, so no duplicate gets stacked.
        var fragment = supportFragmentManager.fragments.firstOrNull()
        if (fragment !is SearchFragment) {
            val fTran = supportFragmentManager.beginTransaction()
            supportFragmentManager.fragments.forEach { fTran.remove(it) }
            fTran.add(binding.fragmentContainer.id, SearchFragment.create(scopeOwner, searchRepository, searchSettings))
            // Commits at once and ignores state loss, so the fragment is attached before the rest
            // of onCreate runs.
            fTran.commitNowAllowingStateLoss()
        }

        val theme = (scopeContainer as EndpointComponent).themeHolder.resolveTheme(this)
        // Dark themes use the primary black and light themes the primary white, for both the
        // window and the root view.
        val color = (if (theme.isDark) theme.colors.black else theme.colors.white).primary

        window.setBackgroundDrawable(ColorDrawable(color))
        binding.root.setBackgroundColor(color)

        (ComponentHolder2.storytellerComponent() as AppComponent).timerProvider.get()
            .events.onEach(
                    SearchFinishHandler(this)
                )
            .launchIn(lifecycleScope)
    }

    override fun onActivityReenter(resultCode: Int, data: Intent?) {
        super.onActivityReenter(resultCode, data)
        with(Storyteller) { activityReentered() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the scope created in onCreate, using the same logger handle.
        scopeManager.close(logger)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    public companion object
}
