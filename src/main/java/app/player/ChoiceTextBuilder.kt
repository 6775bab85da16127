/*
 * Joins the choices' display names into one spannable text, with each name covered by a ChoiceSpan
 * for its choice.
 */
package app.player

import android.text.Spannable
import android.text.SpannableStringBuilder
import app.pager.StringChoice

object ChoiceTextBuilder {
    @JvmStatic
    fun buildChoicesText(choices: List<Choice>): SpannableStringBuilder {
        val ssb = SpannableStringBuilder()
        choices.forEachIndexed { index, choice ->
            val text = (choice as StringChoice).displayName
            ssb.append(text, ChoiceSpan(choice), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The separator goes only between names, so an empty list yields empty text.
            if (index < choices.size - 1) {
                ssb.append(", ")
            }
        }
        return ssb
    }
}
