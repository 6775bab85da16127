/*
 * Callbacks for the profile screen covering navigation, editing, sign-in and account actions. The
 * first twenty-one methods are abstract, so every implementer must supply them. The twelve later
 * ones are optional hooks. Two of those hooks take the EditText involved. The interface holds no
 * state, so call order is left to whoever calls and implements it.
 */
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
     * These have empty default bodies, so implementers need not override them.
     */
    fun onProfileLoaded(){}
    fun onTextChanged(editText: EditText){}
    fun onEditClicked(){}
    fun onFieldClicked(editText: EditText){}
    fun onAddCreditCardClicked(){}
    fun onOrderHistoryClicked(){}
    fun onParkingHistoryClicked(){}
    fun onLinkedAccountClicked(){}
    fun onBirthdayClicked(){}
    fun onGenderClicked(){}
    fun onOccupationClicked(){}
    fun onSecondaryActionClicked(){}
}
