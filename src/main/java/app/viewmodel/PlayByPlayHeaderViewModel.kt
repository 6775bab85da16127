/*
 * Holds a play-by-play header object for binding and has no logic of its own.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import com.daltafen.domain.model.PlayByPlayObject
import javax.inject.Inject

class PlayByPlayHeaderViewModel @Inject constructor(
        val view: PlayByPlayObject.HeaderObject
) : ViewModel() {
}
