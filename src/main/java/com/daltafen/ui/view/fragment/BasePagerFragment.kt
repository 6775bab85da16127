/*
 * Gives subclasses a tabbed pager screen. It inflates the shared pager layout, titles the top bar
 * and fills a ViewPager from the titles and fragments that subclasses return, then binds a
 * TabLayout to that pager. Subclasses supply only the three abstract methods, and injection runs
 * in onAttach before super.onAttach.
 */
package com.daltafen.ui.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.di5.ViewModelFactory
import app.ui.adapter.FragmentTabAdapter
import app.ui.transformer.CarouselPageTransformer
import com.daltafen.ui.view.fragment.base.BaseTopBarFragment
import com.google.android.material.tabs.TabLayout
import com.belravel.nba.warriors.R
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

abstract class BasePagerFragment : BaseTopBarFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_pager, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTopBarWithTitleOnly(getString(getTitleResId()), view)

        requireView().findViewById<ViewPager>(R.id.viewPager)?.apply {
            // Titles and fragments go in as two separate lists, in the order subclasses return
            // them, and the child fragment manager makes the pages children of this fragment.
            adapter = FragmentTabAdapter(
                childFragmentManager, getTabTitleResIds().map { getString(it) }, getFragments()
            )
            // true draws the pages in reverse order while the carousel transformer is applied.
            setPageTransformer(true, CarouselPageTransformer())
        }

        requireView().findViewById<TabLayout>(R.id.tabLayout)?.apply {
            // Binding to the same ViewPager builds the tabs from the adapter set just above, so
            // the adapter has to be set first.
            setupWithViewPager(requireView().findViewById(R.id.viewPager))
        }

        setCloseButtonIcon(R.drawable.ic_back_arrow, view)
    }

    abstract fun  getFragments(): List<Fragment>

    abstract fun getTitleResId(): Int

    abstract fun getTabTitleResIds(): List<Int>

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this@BasePagerFragment)
        super.onAttach(context)
    }
}
