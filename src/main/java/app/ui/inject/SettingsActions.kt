/*
 * Settings screen actions for account deletion, feedback, privacy and acknowledgements.
 */
package app.ui.inject

interface SettingsActions {
    fun onDeleteAccountClicked()
    fun onSendFeedbackClicked()
    fun onPrivacyClicked()
    fun onDoNotSellClicked()
    fun onAcknowledgementsClicked()
}
