/*
 * Three home types, each paired with a short fixed string value.
 */
package com.daltafen.ui.utils

enum class HomeType(val value: String) {
    WARRIORS("gsw"),
    DALTAFEN("cce"),
    NONE("none")
}
