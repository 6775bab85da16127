/*
 * Wraps a drawable resource id with value equality, using the id itself as its hash code.
 */
package app.ui

import androidx.annotation.DrawableRes

class DrawableHolder(@DrawableRes val resourceId: Int) {
    override fun equals(other: Any?): Boolean {
        return other is DrawableHolder && resourceId == other.resourceId
    }

    override fun hashCode(): Int = resourceId
}
