package com.daltafen.remote

/**
 * Has no constants, so no value of this enum can ever exist.
 */
enum class MockClasses
