/*
 * Builds its layout in code: a hidden label, the message list and a bar with a field and a Send
 * button. setSession subscribes to the session's messages with this view as the key and redraws
 * the whole list on each update. Detaching drops that subscription, and attaching subscribes
 * again. Typed text and keyboard images both go through ChatSession.sendMessage, so they appear
 * only once the session's stream publishes them.
 */
package com.melmetix.engagementsdk.chat

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melmetix.engagementsdk.R

/**
 * The chat of a ChatSession: its messages, newest at the bottom, and a field and button to send
 * one. With media from the keyboard allowed, an image or GIF that the keyboard gives as a link is
 * sent as an image message.
 */
class ChatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var session: ChatSession? = null
    private val adapter = MessagesAdapter()
    private val list = RecyclerView(context).apply {
        // stackFromEnd keeps a short list pinned to the bottom, next to the input bar.
        layoutManager = LinearLayoutManager(context).apply { stackFromEnd = true }
        adapter = this@ChatView.adapter
    }
    private val input = EditText(context).apply { hint = "Say something..." }

    init {
        orientation = VERTICAL
        addView(TextView(context).apply { id = R.id.user_profile_tv; visibility = View.GONE })
        addView(list, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        val bar = LinearLayout(context).apply { gravity = Gravity.CENTER_VERTICAL }
        bar.addView(input, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        bar.addView(Button(context).apply {
            text = "Send"
            setOnClickListener {
                // The text is trimmed. Whitespace-only input is not sent, and the field keeps it.
                val text = input.text.toString().trim()
                if (text.isNotEmpty()) {
                    session?.sendMessage(text)
                    // The field is cleared as soon as the send starts, and the view never learns
                    // whether the post succeeded.
                    input.text.clear()
                }
            }
        })
        addView(bar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /** Shows the session's messages, in place of the session shown before. */
    fun setSession(chatSession: ChatSession) {
        // Unsubscribing the old session first stops one view from following two streams.
        session?.messages?.unsubscribe(this)
        session = chatSession
        chatSession.messages.subscribe(this) { messages ->
            adapter.messages = messages.orEmpty()
            adapter.notifyDataSetChanged()
            // Jumps to the last index, so with five messages it scrolls to position 4.
            if (adapter.itemCount > 0) list.scrollToPosition(adapter.itemCount - 1)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Subscribes again after a detach. setSession unsubscribes first, so repeated attaches
        // leave one subscription.
        session?.let { setSession(it) }
    }

    override fun onDetachedFromWindow() {
        session?.messages?.unsubscribe(this)
        super.onDetachedFromWindow()
    }

    fun dismissKeyboard() {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(input.windowToken, 0)
        input.clearFocus()
    }

    fun setAllowMediaFromKeyboard(allow: Boolean) {
        if (!allow) {
            // A null listener removes the handling, and keyboard media falls back to the
            // EditText's default.
            ViewCompat.setOnReceiveContentListener(input, null, null)
            return
        }
        ViewCompat.setOnReceiveContentListener(input, arrayOf("image/*")) { _, payload ->
            val link = payload.linkUri
            // Only image content that the keyboard gives as a link is sent. Returning null
            // consumes it, while any other content is returned for default handling.
            if (link != null && payload.source == ContentInfoCompat.SOURCE_INPUT_METHOD) {
                session?.sendMessage(null, link.toString())
                null
            } else {
                payload
            }
        }
    }

    private class MessagesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var messages: List<ChatMessage> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(16, 8, 16, 8) }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Each row reads "nickname: text", or shows the image url when the text is null. A
            // missing nickname gives ": hello".
            val message = messages[position]
            (holder.itemView as TextView).text =
                "${message.senderDisplayName.orEmpty()}: ${message.message ?: message.imageUrl.orEmpty()}"
        }

        override fun getItemCount() = messages.size
    }
}
