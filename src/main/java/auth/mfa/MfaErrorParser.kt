package auth.mfa

import com.dranotix.authenticationsdk.MFAErrorType

import javax.inject.Inject

import org.json.JSONObject

/**
 * Parses MFA web error JSON payloads into an [MFAErrorType].
 *
 * - Maps the `type` field to the matching [MFAErrorType].
 * - Falls back to [MFAErrorType.Generic] for missing, blank, invalid or unknown data.
 */
class MfaErrorParser
    @Inject
    constructor() {
        fun parseErrorType(errorData: String?): MFAErrorType {
            if (errorData.isNullOrBlank()) return MFAErrorType.Generic

            // Malformed JSON is caught and yields Generic instead of throwing.
            val json = runCatching { JSONObject(errorData) }.getOrNull() ?: return MFAErrorType.Generic
            // optString returns "" for a missing key, so this blank check also covers an absent
            // type.
            val type = json.optString("type").takeIf { it.isNotBlank() } ?: return MFAErrorType.Generic

            // Matching is exact and case-sensitive. Any other spelling maps to Generic.
            return when (type) {
                "MAX_ATTEMPTS_ERROR" -> MFAErrorType.MaxAttemptsError
                "UNAUTHORIZED_USER_ERROR" -> MFAErrorType.UnauthorizedUserError
                else -> MFAErrorType.Generic
            }
        }
    }
