/*
 * Holds six bindable text fields for a form, each starting as an empty string; there is no logic,
 * so whatever binds to them reads and writes them directly.
 */
package app.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import javax.inject.Inject

class FormViewModel @Inject constructor() : ViewModel() {
    val firstText = ObservableField<String>("")
    val secondText = ObservableField<String>("")
    val thirdText = ObservableField<String>("")
    val fourthText = ObservableField<String>("")
    val fifthText = ObservableField<String>("")
    val sixthText = ObservableField<String>("")
}
