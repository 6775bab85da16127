/*
 * Gathers the sign-in screens' string resource ids in one object, so the screens refer to them by
 * short names.
 */
package app.result

import resources.R

/** String resources of the sign-in screens. */
object StringResources {
    /**
     * Each value is an Int resource id, not the text; it has to be resolved through a Context or
     * Resources.
     */
    val customTabsErrorMessage = R.string.auth_custom_tabs_error_message
    val retry = R.string.auth_retry
    val title = R.string.auth_quick_login_title
    val subtitle = R.string.auth_quick_login_subtitle
    val cardTitle = R.string.auth_quick_login_card_title
    val brandingLabel = R.string.auth_quick_login_branding_label
    val sdkVersion = R.string.auth_quick_login_sdk_version
    val buttonLabel = R.string.auth_quick_login_button_label
    /**
     * The body text is held in separate pieces rather than one string.
     */
    val bodyIntro = R.string.auth_quick_login_body_intro
    val learnMoreTarget = R.string.auth_quick_login_learn_more_target
    val learnMore = R.string.auth_quick_login_learn_more
    val bodyClientName = R.string.auth_quick_login_body_client_name
    val bodyMiddle = R.string.auth_quick_login_body_middle
    val bodyClientNameSecond = R.string.auth_quick_login_body_client_name_second
    val bodyEnd = R.string.auth_quick_login_body_end
}
