package com.dranotix.authenticationsdk

/** The account systems that issue a token; tokens are stored and looked up per source. */
enum class AuthSource {
    HOST,
    ARCHTICS,
    SPORTXR,
    MFX
}
