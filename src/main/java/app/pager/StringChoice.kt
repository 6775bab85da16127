/*
 * Bindable choice holding a display name, target category and enabled flag.
 */
package app.pager

import app.player.DataBinder

data class StringChoice(
    val displayName: String,
    val targetCategory: String,
    val isEnabled: Boolean,
) : DataBinder
