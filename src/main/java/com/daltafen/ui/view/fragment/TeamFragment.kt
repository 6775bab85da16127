/*
 * Shows a two-page tabbed pager whose titles come from string resources and whose starting page
 * comes from a TabSelectionViewModel owned by the parent fragment. The adapter is built once in
 * onCreate, attached to each new pager in onCreateView, and detached in onDestroyView. Injection
 * in onAttach has to come first, because the lazy view model needs the injected factory.
 */
package com.daltafen.ui.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.databinding.TeamTabsBindingBase
import app.di5.ViewModelFactory
import app.ui.adapter.TeamPagerAdapter
import app.ui.transformer.CarouselPageTransformer
import app.util.intOrZero
import app.viewmodel.TabSelectionViewModel
import com.daltafen.ui.view.fragment.base.BaseFragment
import com.belravel.nba.warriors.R
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class TeamFragment : BaseFragment() {
    private val team_view_pager: ViewPager?
        get() = view?.findViewById(R.id.team_view_pager)


    /**
     * This is lazy so the provider is built only after onAttach has injected viewModelFactory.
     * Because it is scoped to the parent fragment, any fragment that asks the parent's provider
     * for TabSelectionViewModel gets this same instance, so the selected tab is shared.
     */
    private val teamViewModelLazy: Lazy<TabSelectionViewModel> = lazy {
        ViewModelProvider(this.requireParentFragment(), viewModelFactory).get(TabSelectionViewModel::class.java)
    }

    @Inject lateinit var viewModelFactory: ViewModelFactory

    private val teamViewModel: TabSelectionViewModel by teamViewModelLazy

    private lateinit var teamAdapter: TeamPagerAdapter

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(TeamFragment::class.simpleName)
        super.onCreate(savedInstanceState)
        val list: List<String> = listOf(
            getString(R.string.team_page_title_0),
            getString(R.string.team_page_title_1)
        )
        // The adapter is created here, not in onCreateView, so the same instance is reused
        // whenever the view is recreated.
        teamAdapter = TeamPagerAdapter(childFragmentManager, list)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: TeamTabsBindingBase =
            DataBindingUtil.inflate(inflater, R.layout.fragment_team, container, false) ?: return null
        binding.lifecycleOwner = this
        val pager: ViewPager = (binding.viewPager)
        pager.adapter = teamAdapter
        pager.setPageTransformer(true, CarouselPageTransformer())
        binding.tabLayout.setupWithViewPager(pager)
        // The bundle's "secondPage" is applied first, but the next line always overwrites
        // currentItem with the view model's selection, so that value decides the page shown.
        this@TeamFragment.arguments?.let { bundle ->
            pager.currentItem = bundle.getInt("secondPage")
        }
        pager.currentItem = teamViewModel.selectedIndex.value.intOrZero
        return binding.root
    }

    override fun onDestroyView() {
        team_view_pager?.adapter = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        val teamPager: ViewPager? = team_view_pager
        teamPager?.let {
            teamPager.adapter = null
        }
    }
}
