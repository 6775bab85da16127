/*
 * Plain ViewModel holding optional title, body and icon strings for display.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel

class InfoViewModel(val title: String?, val body: String?, val icon: String?) : ViewModel()
