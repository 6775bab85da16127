/*
 * List item that shows an HtmlContent entry's HTML fields as plain text.
 */
package app.viewmodel

import androidx.core.text.HtmlCompat
import app.model.HtmlContent
import model.ListItem

class HtmlTextViewModel(
    private val data: HtmlContent.HTMLContentData
) : ListItem() {


    /**
     * Casts without a type check, so passing another ListItem type throws ClassCastException.
     */
    override fun isSameItem(viewModel: ListItem): Boolean = (viewModel as HtmlTextViewModel).data == data

    override val itemId: Long get() = -1L

    fun getTitle(): String {
        // Flag 0 is legacy mode, and toString drops all markup, keeping only the text.
        return HtmlCompat.fromHtml(data.body, 0).toString()
    }

    fun getDescription(): String {
        return HtmlCompat.fromHtml(data.title, 0).toString()
    }

}
