/*
 * Extension helpers on Context: one reports whether the configured locale is Australian or New
 * Zealand English, the other converts density-independent pixels to pixels.
 */
@file:JvmName("ContextKt")

package com.dranotix.tickets.util

import android.content.Context
import android.util.TypedValue
import com.dranotix.tickets.login.ConfigManager

fun Context.isAustraliaOrNewZeland(): Boolean {
    val locale = ConfigManager.getInstance(this).locale
    return (locale.equals("en-AU", ignoreCase = true)
            || locale.equals("en-NZ", ignoreCase = true))
}

/**
 * Scales by this context's display density, so on a screen with density 2.0, 8dp returns 16px.
 */
fun Context.dpToPx(dp: Float): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        this.resources.displayMetrics
    )
}
