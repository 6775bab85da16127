/*
 * Enumerates four states: loading, success, error and idle, with no attached data.
 */
package com.daltafen.ui.state

enum class ResourceState {
    LOADING,
    SUCCESS,
    ERROR,
    IDLE
}
