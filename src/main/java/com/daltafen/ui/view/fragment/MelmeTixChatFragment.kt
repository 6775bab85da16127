/*
 * Hosts a chat view for the session held by the parent fragment's GameModeViewModel. Each new
 * content session is attached to the chat view when it arrives, and it is attached again in
 * onResume. A refresh signal closes the chat keyboard.
 */
package com.daltafen.ui.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.view.fragment.base.BaseFragment
import com.daltafen.ui.viewmodel.GameModeViewModel
import com.melmetix.engagementsdk.chat.ChatView
import com.belravel.nba.warriors.R
import dagger.android.support.AndroidSupportInjection
import app.databinding.ChatBinding
import javax.inject.Inject
import app.di5.ViewModelFactory

class MelmeTixChatFragment : BaseFragment() {
    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Scoped to the parent fragment, so the chat sees the same session as its sibling game-mode
     * views.
     */
    private val gameModeViewModel: GameModeViewModel by lazy {
        ViewModelProvider(requireParentFragment(), viewModelFactory)[GameModeViewModel::class.java]
    }

    /**
     * Injection must finish before onCreate reads the lazy view model, which needs
     * viewModelFactory.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(MelmeTixChatFragment::class.simpleName)
        super.onCreate(savedInstanceState)

        gameModeViewModel.apply {
            // Observed with the fragment as owner, from onCreate; requireView() throws if a
            // session arrives while no view exists.
            contentSession.observe(this@MelmeTixChatFragment) { contentSession ->
                requireView().findViewById<ChatView>(R.id.chat_view).setSession(contentSession.chatSession)
            }
            refreshSignal.observe(this@MelmeTixChatFragment) {
                requireView().findViewById<ChatView>(R.id.chat_view).dismissKeyboard()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ChatBinding>(inflater, R.layout.fragment_live_like_chat, container, false)?.apply {
            // Lets the chat input accept media inserted from the keyboard.
            chatView.setAllowMediaFromKeyboard(true)
        }
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreenView(this, "Game Mode - Live like chat")
        // Reattaches the current session on return, as the observer only fires on value changes,
        // and does nothing while no session is set.
        gameModeViewModel.contentSession.value?.let {
            requireView().findViewById<ChatView>(R.id.chat_view).setSession(it.chatSession)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
