package mfa

/** A request to open the MFA screen for a member, with the page's MFA parameters. */
data class MfaRequest(
    val memberId: String,
    val isSignedIn: Boolean,
    val params: Map<String, Any>
)
