package com.daltafen.ui.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.HomeBinding
import app.location.LocationLiveData
import com.belravel.nba.warriors.R
import com.daltafen.ui.view.GSWActivity
import com.daltafen.ui.view.fragment.base.BaseFragment
import com.daltafen.ui.viewmodel.HomeModuleViewModel
import com.daltafen.ui.viewmodel.HomeViewModel
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.android.support.AndroidSupportInjection
import prefs.PrefsCache
import javax.inject.Inject

/**
 * The Home tab (fragment_home, HomeBindingImpl): the header, the button bar and the home feed
 * (HomeModuleFragment) in its content frame. It is the destination of the splash, sign-in and
 * nav-bar "home" actions. Its view models are the activity's, which GSWActivity's factory makes.
 */
class HomeFragment : BaseFragment() {

    @Inject
    lateinit var locationListener: LocationLiveData

    @Inject
    lateinit var remoteConfig: FirebaseRemoteConfig

    @Inject
    lateinit var sharedPreferences: PrefsCache

    private val viewModelProvider: ViewModelProvider
        get() = ViewModelProvider(requireActivity(), (requireActivity() as GSWActivity).viewModelFactory)

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(HomeFragment::class.simpleName)
        super.onCreate(savedInstanceState)
        // The app's config (which modules the feed shows), as a refresh of home asks it, then the
        // feed's first load, with its story rows, and the account manager's card.
        viewModelProvider[HomeViewModel::class.java].start()
        viewModelProvider[HomeModuleViewModel::class.java].apply {
            trendingNowEnabled = remoteConfig.getBoolean("story_teller_enabled")
            loadHome(loadStoryteller = true)
            fetchAccount()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: HomeBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModelProvider[HomeViewModel::class.java])
        binding.setModuleViewModel(viewModelProvider[HomeModuleViewModel::class.java])
        // As the arena's tab does: the tab bar shows from home on.
        gswActivity?.setNavVisible(true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The feed is added once; after a configuration change the fragment manager restores it.
        if (childFragmentManager.findFragmentById(R.id.home_feed_container) == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.home_feed_container, HomeModuleFragment())
                .commit()
        }
    }
}
