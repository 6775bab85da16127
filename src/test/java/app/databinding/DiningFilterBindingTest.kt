/*
 * Binds the dining filter layout to a RestaurantFilterViewModel and a recording Navigator2. It
 * then checks the title view's enabled state against anyFilterSelected, and which navigator method
 * each of four clickable views calls, in click order.
 */
package app.databinding

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.storyteller.callbacks.Navigator2
import app.viewmodel.RestaurantFilterViewModel
import com.belravel.nba.warriors.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The dining filter dialog: its layout sends select-all, apply and close to the dialog, and apply is enabled only while a filter is selected. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DiningFilterBindingTest {

    /**
     * Records the name of each navigation call; setCategorySelected records nothing, so only the
     * four button-driven calls can appear in the list.
     */
    private class Recorder : Navigator2 {
        val calls = mutableListOf<String>()
        override fun next() { calls += "next" }
        override fun previous() { calls += "previous" }
        override fun reset() { calls += "reset" }
        override fun goBack() { calls += "goBack" }
        override fun setCategorySelected(categoryName: String, isSelected: Boolean) {}
    }

    @Test
    fun filterDialogButtonsReachTheDialogAndApplyFollowsTheSelection() {
        // As DiningArenaDialogFragment inflates and binds it.
        val binding = DataBindingUtil.inflate<FeaturedContentBinding>(
            LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.fragment_dialog_dining_arena, null, false)
        val recorder = Recorder()
        val filters = RestaurantFilterViewModel()
        // Set before the first binding pass so the initial state is a definite false rather than
        // an unset value.
        filters.anyFilterSelected.value = false
        binding.setHeaderViewModel(filters)
        binding.setContentViewModel(recorder)
        binding.executePendingBindings()
        assertFalse(binding.title.isEnabled)

        filters.anyFilterSelected.value = true
        // No lifecycle owner is set on the binding, so the LiveData change is not observed;
        // invalidateAll makes the next pass reread every variable.
        binding.invalidateAll()
        binding.executePendingBindings()
        assertTrue(binding.title.isEnabled)

        binding.image.performClick()
        binding.footerText.performClick()
        binding.secondaryText.performClick()
        binding.title.performClick()
        // Each click maps to one call: image to reset, footerText to next, secondaryText to goBack
        // and title to previous.
        assertEquals(listOf("reset", "next", "goBack", "previous"), recorder.calls)
    }
}
