/*
 * ViewModel that only exposes an injected MarchByCity view object.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import app.model.MarchByCityObject.MarchByCity
import javax.inject.Inject

class ScreenViewModel @Inject constructor(val view: MarchByCity) : ViewModel()
