/*
 * Renders a suggestion label in which everything except the first case-insensitive match of the
 * typed input is bold, and writes the result into the view holder's label.
 */
package com.torsano.search

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import app.search.SuggestionViewHolder

class HighlightMatchUpdater(
    private val text: String,
    private val highlighter: SuggestionViewHolder
):suspend (CharSequence) -> Unit{
    override suspend fun invoke(input: CharSequence) {
        val matchIndex = text.indexOf(input.toString(), ignoreCase = true)

        val span = SpannableStringBuilder(text)

        // indexOf returns 0 for empty input, which is why emptiness is tested. For example, text
        // "Harbor Lights" with input "bor" gives 3, so 0–3 and 6–13 are bolded. Without a match
        // the label stays plain.
        if (input.isNotEmpty() && matchIndex >= 0) {

            // Bold portion BEFORE match
            span.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                matchIndex,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )

            // Bold portion AFTER match
            span.setSpan(
                StyleSpan(Typeface.BOLD),
                matchIndex + input.length,
                text.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }

        // matched text NOT bold
        highlighter.binding.label.text = span
    }
}
