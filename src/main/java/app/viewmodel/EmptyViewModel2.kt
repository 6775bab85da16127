/*
 * Injectable view model holding no state, dependencies or behavior.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class EmptyViewModel2 @Inject constructor(
) : ViewModel()
