/*
 * Replaces a fragment's arguments with a Bundle built from key-value pairs, then returns the
 * fragment.
 */
package app.inject

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlin.Pair

internal fun Fragment.withArguments(vararg args: Pair<String, Any?>) = apply { arguments = bundleOf(*args) }
