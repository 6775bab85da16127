/*
 * Hosts the privacy-and-legal screen as tabs: the base pager class reads the screen title, the
 * child pages and the tab titles from the three overrides. The two lists are matched by index, so
 * tab 0 is the privacy policy and tab 1 the terms of service.
 */
package com.daltafen.ui.view.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.belravel.nba.warriors.R
import app.viewmodel.PrivacyPolicyViewModel
import app.viewmodel.TermsViewModel

class PrivacyTOSFragment : BasePagerFragment() {
    private var fragments = listOf(PrivacyPolicyFragment(),  TermsOfServiceFragment())
    private var titleResId = R.string.privacy_and_legal_title
    private var tabTitles = listOf( R.string.privacy_policy,R.string.terms_of_service)


    override fun getTitleResId() = titleResId

    override fun getFragments(): List<Fragment> = fragments

    override fun getTabTitleResIds(): List<Int> = tabTitles

    private val termsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[TermsViewModel::class.java]
    }
    private val privacyPolicyViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[PrivacyPolicyViewModel::class.java]
    }

}
