package app.ui.inject

import android.widget.EditText

interface MyProfileHandler {
    fun onBack()
    fun onRefresh()
    fun onAvatarClick()
    fun onDelete()
    fun onLogout()
    fun onCancel()
    fun onSave()
    fun onPhoneClick()
    fun onEmailClick()
    fun onNameClick()
    fun onPhotoClick()
    fun onInterestsClicked()
    fun onSignOutClicked()
    fun onEditProfileClicked()
    fun onNotificationSettingsClicked()
    fun onPrivacyClicked()
    fun onDeleteAccountClicked()
    fun onLoginClicked()
    fun onSignUpClicked()
    fun onNavigateAccount()
    fun onNavigateHelp()
    /**
     * These two have empty default bodies, so implementers need not override them.
     */
    fun onProfileLoaded(){}
    fun onTextChanged(editText: EditText){}
}
