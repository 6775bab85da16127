/*
 * Shows one button per streaming option from the activity-scoped WatchAndListenViewModel, and
 * rebuilds the whole list each time its game resource reaches SUCCESS. Loading and error states
 * leave the current buttons and empty text as they are. A click logs the option's title, then
 * opens its url, falling back to its Play Store url. Injection must run before the view model is
 * first read in onCreateView, since the lazy view model needs the injected factory.
 */
package com.daltafen.ui.view.fragment

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.di5.ViewModelFactory
import app.model.StreamingOptionsObject
import com.belravel.nba.warriors.R
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.state.ResourceState
import com.daltafen.ui.view.fragment.base.BaseTopBarFragment
import com.daltafen.ui.viewmodel.WatchAndListenViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * The "watch" half of watch and listen: one button per streaming app that carries the game.
 * A tap opens the app's link, or its store page when no app handles the link.
 */
class WatchFragment : BaseTopBarFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var analytics: Analytics

    private val viewModel by lazy {
        // Shared with ListenFragment, which loads the game into the same view model.
        ViewModelProvider(requireActivity(), viewModelFactory)[WatchAndListenViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        // Inject before super.onAttach so viewModelFactory and analytics are set before any later
        // lifecycle step reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(WatchFragment::class.simpleName)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.watch_fragment, container, false)
        val options = view.requireViewById<LinearLayout>(R.id.watch_options)
        val emptyText = view.requireViewById<TextView>(R.id.watch_empty_text)
        viewModel.watchAndListenGames.observe(viewLifecycleOwner) { resource ->
            if (resource.status != ResourceState.SUCCESS) return@observe
            // Clear the old buttons first, so a second SUCCESS replaces the list instead of
            // appending duplicates.
            options.removeAllViews()
            // Null data counts as an empty list, so the empty text shows and no buttons are added.
            val games = resource.data.orEmpty()
            emptyText.visibility = if (games.isEmpty()) View.VISIBLE else View.GONE
            games.forEach { option ->
                options.addView(Button(requireContext()).apply {
                    text = option.title
                    // Each button's listener captures its own option.
                    setOnClickListener { openStreamingOption(option) }
                })
            }
        }
        return view
    }

    private fun openStreamingOption(option: StreamingOptionsObject.StreamingOption.AppStreamingOption) {
        analytics.trackButtonClick(option.title)
        try {
            // Only an ActivityNotFoundException from this start falls through to the store link;
            // other exceptions propagate.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(option.url)))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(option.androidPlayStoreUrl)))
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, not only on first display.
        analytics.trackScreenView(this, "Watch")
    }
}
