/*
 * Payment modal callbacks for cancel, retry, summary, card add and select.
 */
package app.ui.inject

interface ModalController {
    fun onCancelRequested()
    fun onRetryRequested()
    fun onSummaryDismissed()
    fun onAddCardRequested()
    fun onCardSelected()
}
