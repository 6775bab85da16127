/*
 * Three states for a step counter: active, inactive and paused.
 */
package com.daltafen.ui.viewmodel

enum class StepCounterStateEnum {
    ACTIVE,
    INACTIVE,
    PAUSED
}
