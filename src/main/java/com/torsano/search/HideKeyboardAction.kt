/*
 * Dismisses the soft keyboard on an event: the search text field drops focus, then the fragment's
 * inset controller hides the IME insets.
 */
package com.torsano.search

import androidx.core.view.WindowInsetsCompat
import com.torsano.ui.search.SearchFragment
import databinding.SearchBinding

class HideKeyboardAction(
    private val binding: SearchBinding,
    private val fragment: SearchFragment
) : suspend (Unit) -> Unit {

    override suspend fun invoke(event: Unit) {
        binding.storytellerSearchEditText.clearFocus()
        fragment.insetController.hide(WindowInsetsCompat.Type.ime())
    }
}
