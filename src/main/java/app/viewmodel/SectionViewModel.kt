/*
 * ViewModel that only holds a section title given at construction.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel

class SectionViewModel(val sectionTitle: String) : ViewModel()
