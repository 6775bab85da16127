/*
 * Binds an anonymous DetailSheetState that records each callback to the player overview layout. It
 * then clicks three buttons and checks which callback each reached and in what order.
 */
package app.databinding

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.ui.inject.DetailSheetState
import com.belravel.nba.warriors.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The player overview sheet: its link buttons reach the actions PlayerDetailOverviewFragment implements. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PlayerOverviewSheetBindingTest {

    @Test
    fun overviewLinkButtonsReachTheSheetActions() {
        val calls = mutableListOf<String>()
        // As PlayerDetailOverviewFragment inflates it.
        val binding = DataBindingUtil.inflate<DetailSheetBinding>(
            LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.fragment_player_detail_overview, null, false)
        // The requested type is DetailSheetBinding; the mapper must return the PlayerDetailBinding
        // subclass for this layout.
        assertTrue(binding is PlayerDetailBinding)
        binding.setDetailSheetState(object : DetailSheetState {
            override fun onTwitterClick() { calls += "twitter" }
            override fun onInstagramClick() { calls += "instagram" }
            override fun onShopClick() { calls += "shop" }
        })
        binding.executePendingBindings()

        binding.confirmButton.performClick()
        binding.helpButton.performClick()
        binding.cancelButton.performClick()

        // confirmButton leads to instagram, helpButton to twitter and cancelButton to shop; the
        // list order follows the click order.
        assertEquals(listOf("instagram", "twitter", "shop"), calls)
    }
}
