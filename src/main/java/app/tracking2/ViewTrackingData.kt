/*
 * Pairs an Android View with optional data of any type, which may be null.
 */
package app.tracking2

import android.view.View

data class ViewTrackingData<T>(val view: View, val data: T?)
