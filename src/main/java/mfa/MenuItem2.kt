package mfa

/** A request to open the MFA screen for a member, with the page's MFA parameters. */
data class MenuItem2(
    val memberId: String,
    val isSignedIn: Boolean,
    val params: Map<String, Any>
)
