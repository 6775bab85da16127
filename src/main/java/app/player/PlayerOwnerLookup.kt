/*
 * Returns the nearest PlayerOwner among this fragment and its parents; otherwise casts the
 * activity to PlayerOwner, throwing if it isn't one.
 */
package app.player

import androidx.fragment.app.Fragment

fun Fragment.findPlayerOwner(): PlayerOwner {
    var currentParent: Fragment? = this

    while (currentParent != null) {
        when (currentParent) {
            is PlayerOwner -> return currentParent
            else -> currentParent = currentParent.parentFragment
        }
    }

    return requireActivity() as PlayerOwner
}
