/*
 * Carries a picked hour and minute and whether the time is an arrival time.
 */
package app.viewmodel

data class TimePickerParams(val hour: Int, val minute: Int, val isArrivalTime: Boolean)
