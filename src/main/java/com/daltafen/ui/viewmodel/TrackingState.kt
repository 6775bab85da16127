/*
 * Enumerates four tracking states: start, cancel, completed and an undefined fallback.
 */
package com.daltafen.ui.viewmodel

enum class TrackingState {
    START,
    CANCEL,
    COMPLETED,
    UNDEFIEND
}
