package com.dranotix.authenticationsdk

/** Why a multi-factor check ended without a token. */
enum class MFAErrorType {
    Generic,
    MaxAttemptsError,
    UnauthorizedUserError,
    UserCancelled
}
