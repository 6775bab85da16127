/*
 * Shows the chat view's user profile text view and sets its text to the given user's nickname.
 */
package com.melmetix.engagementsdk.chat

import android.view.View
import android.widget.TextView
import com.melmetix.engagementsdk.MelmeTixUser
import com.melmetix.engagementsdk.R
import kotlinx.coroutines.CoroutineScope

/**
 * Both steps run directly on the calling thread; the profile view is looked up by id for each
 * step.
 */
internal fun CoroutineScope.showUserProfile(chatView: ChatView, user: MelmeTixUser) {
    chatView.findViewById<TextView>(R.id.user_profile_tv).visibility = View.VISIBLE
    chatView.findViewById<TextView>(R.id.user_profile_tv).text = user.nickname
}
