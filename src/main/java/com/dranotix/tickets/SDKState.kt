package com.dranotix.tickets

/** The state the SDK was in when a session expired; only an unknown state is told apart. */
enum class SDKState {
    Unknown
}
