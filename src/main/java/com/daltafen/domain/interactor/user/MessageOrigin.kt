/*
 * Enumerates two message origins, each paired with a lowercase string value.
 */
package com.daltafen.domain.interactor.user

enum class MessageOrigin(val value: String) {
    PARKING("parking"),
    FOOD_AND_BEVERAGES("foodbev")
}
