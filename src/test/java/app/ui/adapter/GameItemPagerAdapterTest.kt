/*
 * Drives GameItemPagerAdapter the way a ViewPager would. It gives the adapter one live game
 * through setData, instantiates page 0 into a bare FrameLayout, then reads the page's
 * BaseLiveGameBinding. One test checks which score and team-code views each side's values land in.
 * The other checks that a click on the page's root layout reaches the HomeActionListener's
 * onGameSelected with the game's id.
 */
package app.ui.adapter

import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.BaseLiveGameBinding
import app.model.LiveGameObject
import app.ui.inject.HomeActionListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GameItemPagerAdapterTest {

    @Test
    fun aLiveGamePageShowsTheScoresInTheScoreViewsAndTheNamesInTheNameViews() {
        // The arguments are positional. The ones asserted on are the score and team-code pairs
        // "98"/"LAL" and "101"/"GSW", and the id "1" passed third.
        val game = LiveGameObject(
            true, "", "1", 2026, "04:31.0", "", "", "2026-12-15T03:00", "98", "LAL", "101", "GSW",
            "3rd", 3, null, emptyList(), "", "", "20-10", "18-12", "Warriors", "Lakers", null, "", ""
        )
        // Every callback is empty, since this test only reads the bound text.
        val adapter = GameItemPagerAdapter(object : HomeActionListener {
            override fun onGameDetails(gameId: String) {}
            override fun onGameSelected(gameId: String) {}
            override fun onBuyTickets(gameId: String, isHomeGame: Boolean, ticketProviderEventId: String) {}
            override fun onWatchGame(gameId: String, eventId: String?) {}
            override fun onGameShare(gameId: String) {}
            override fun onGameReminder(gameId: String) {}
        })
        adapter.setData(listOf("LIVE" to game))
        // instantiateItem returns Object, so the page is cast to View; position 0 is the single
        // entry given to setData.
        val page = adapter.instantiateItem(FrameLayout(RuntimeEnvironment.getApplication()), 0) as android.view.View
        // getBinding returns null for a view that was not inflated through data binding, and the
        // !! then fails the test.
        val binding = DataBindingUtil.getBinding<BaseLiveGameBinding>(page)!!
        // The home team stands first, as orderTeams puts it.
        assertEquals("101", binding.textAwayScore.text.toString())
        assertEquals("98", binding.textHomeScore.text.toString())
        assertEquals("GSW", binding.awayNameText.text.toString())
        assertEquals("LAL", binding.homeNameText.text.toString())
    }

    @Test
    fun tappingALiveGamePageSelectsThatGame() {
        val game = LiveGameObject(
            true, "", "1", 2026, "04:31.0", "", "", "2026-12-15T03:00", "98", "LAL", "101", "GSW",
            "3rd", 3, null, emptyList(), "", "", "20-10", "18-12", "Warriors", "Lakers", null, "", ""
        )
        val selected = mutableListOf<String>()
        val adapter = GameItemPagerAdapter(object : HomeActionListener {
            override fun onGameDetails(gameId: String) {}
            override fun onGameSelected(gameId: String) { selected += gameId }
            override fun onBuyTickets(gameId: String, isHomeGame: Boolean, ticketProviderEventId: String) {}
            override fun onWatchGame(gameId: String, eventId: String?) {}
            override fun onGameShare(gameId: String) {}
            override fun onGameReminder(gameId: String) {}
        })
        adapter.setData(listOf("LIVE" to game))
        val page = adapter.instantiateItem(FrameLayout(RuntimeEnvironment.getApplication()), 0) as android.view.View
        // performClick runs the root layout's click listener at once, so selected is filled before
        // the assertion.
        DataBindingUtil.getBinding<BaseLiveGameBinding>(page)!!.rootLayout.performClick()
        assertEquals(listOf("1"), selected)
    }
}
