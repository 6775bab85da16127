/*
 * Inflates a fixed map image layout and sets up the inherited top bar with a title only, passing
 * an empty string as that title. It loads no data and keeps no state.
 */
package com.daltafen.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.daltafen.ui.view.fragment.base.BaseTopBarFragment
import com.belravel.nba.warriors.R

class MapImageFragment : BaseTopBarFragment() {


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView: View = inflater.inflate(R.layout.fragment_map_image, container, false)
        val title: String = ""
        this.setupTopBarWithTitleOnly(title, rootView)
        return rootView
    }
}
