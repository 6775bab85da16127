/*
 * Adds an InjuryFragment to a plain activity, hands it parsed XML for index 1 and reads the rows
 * its adapter builds, then clicks the Wednesday column in the first row's header view.
 */
package com.belravel.nba.mobile.injury

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.belravel.common.android.xml.Node
import com.belravel.nba.warriors.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The injury report: both teams' rows, then a tap on a day column sorts that team's players. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InjuryFragmentTest {

    @Test
    fun reportListsBothTeamsAndSortsByADay() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = InjuryFragment.createFragment(2, "game-1", true)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val xml = """<injuries updated="Mar 14"><team name="Home">
            <player id="1" name="Ann" wed="Out" thu="Out" fri="Out"/>
            <player id="2" name="Bob" wed="Probable" thu="Out" fri="Out"/>
            </team><team name="Away"/></injuries>"""
        // The XML is handed in directly, and populate then builds rows for the same index.
        fragment.loadWithNode(1, Node.parse(xml.byteInputStream()))
        fragment.populate(1)

        val adapter = fragment.list!!.adapter as InjuryAdapter
        // The second team has no players, so it gets a no-players row; the updated row closes the
        // list.
        assertEquals(listOf(InjuryRow.Type.TEAM, InjuryRow.Type.PLAYER, InjuryRow.Type.PLAYER, InjuryRow.Type.TEAM,
            InjuryRow.Type.NO_PLAYERS, InjuryRow.Type.UPDATED), (0 until adapter.count).map { adapter.itemAtIndex(it).type })

        // The first tap on a column sorts it Z to A and shows its down arrow.
        val header = adapter.getView(0, null, fragment.list)
        header.findViewById<View>(R.id.injury_row_header_wed).performClick()
        // On Wednesday Ann is Out and Bob is Probable; from Z to A, Probable comes before Out, so
        // Bob moves up.
        assertEquals(listOf("Bob", "Ann"), (1..2).map { adapter.itemAtIndex(it).player.name })
        // Row 0 remains the team header: only player rows move.
        assertEquals(InjuryRow.Type.TEAM, adapter.itemAtIndex(0).type)
        assertEquals(View.VISIBLE, header.findViewById<View>(R.id.desc_image_wed).visibility)
    }
}
