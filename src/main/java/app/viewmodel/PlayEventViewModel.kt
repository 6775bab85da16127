/*
 * Wraps a play-by-play starting header in a ViewModel for binding.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import com.daltafen.domain.model.PlayByPlayObject
import javax.inject.Inject

class PlayEventViewModel @Inject constructor(
    val view: PlayByPlayObject.StartingHeaderObject
) : ViewModel()
