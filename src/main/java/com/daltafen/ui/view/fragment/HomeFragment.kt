package com.daltafen.ui.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.location.LocationLiveData
import com.belravel.nba.warriors.R
import com.daltafen.ui.view.fragment.base.BaseFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.android.support.AndroidSupportInjection
import prefs.PrefsCache
import javax.inject.Inject

/**
 * The Home tab: hosts the home feed (HomeModuleFragment) in its container. It is the destination
 * of the splash, sign-in and nav-bar "home" actions.
 */
class HomeFragment : BaseFragment() {

    @Inject
    lateinit var locationListener: LocationLiveData

    @Inject
    lateinit var remoteConfig: FirebaseRemoteConfig

    @Inject
    lateinit var sharedPreferences: PrefsCache

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(HomeFragment::class.simpleName)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.home_host_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The feed is added once; after a configuration change the fragment manager restores it.
        if (childFragmentManager.findFragmentById(R.id.home_module_container) == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.home_module_container, HomeModuleFragment())
                .commit()
        }
    }
}
