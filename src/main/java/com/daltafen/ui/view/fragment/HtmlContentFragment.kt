/*
 * Shows a title and a block of text that come from the fragment arguments. The layout binds to
 * this fragment through HtmlContentNavigation, and reads formattedContent, where newlines become
 * HTML line breaks.
 */
package com.daltafen.ui.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.ContentBinding
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.view.fragment.base.BaseTopBarFragment
import com.belravel.nba.warriors.R
import app.di5.ViewModelFactory
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.ui.inject.HtmlContentNavigation

class HtmlContentFragment : BaseTopBarFragment(), HtmlContentNavigation {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var analytics: Analytics

    /**
     * Set only when the arguments carry KEY_TITLE. If the key is absent, reading it in
     * onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var  title: String

    /**
     * Set only from KEY_CONTENT. Reading formattedContent without that key throws
     * UninitializedPropertyAccessException.
     */
    lateinit  var content: String

    override val formattedContent: String
        get() {
            // Converts each newline into a break tag, so "a\nb" becomes "a<br>b". Carriage returns
            // are left unchanged.
            return content.replace("\n", "<br>")
        }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(HtmlContentFragment::class.simpleName)
        super.onCreate(savedInstanceState)
        arguments?.getString("KEY_CONTENT")?.let { content = it }
        arguments?.getString("KEY_TITLE")?.let { title = it }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

            val dataBinding: ContentBinding? = DataBindingUtil.inflate(inflater, R.layout.fragment_html_content, container, false)
            dataBinding?.let {
                it.lifecycleOwner = this
                setupTopBarWithTitleOnly(title, it.root)
                // A back arrow replaces the default close icon in the title-only top bar.
                setCloseButtonIcon(R.drawable.ic_back_arrow, it.root)
                it.contentData = this
                return it.root
            }

            return null
    }

    override fun onResume() {
        super.onResume()
        // The tracked screen name is fixed, whatever title was passed in.
        analytics.trackScreenView(this, "Visitor Guide")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
