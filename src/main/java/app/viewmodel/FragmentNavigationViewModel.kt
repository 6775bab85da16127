/*
 * Exposes the top-level destination ids, a LiveData holding the selected page and a single-event
 * stream for navigation requests; start does nothing.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.location.SingleEventLiveData
import com.belravel.nba.warriors.R
import javax.inject.Inject
import model.BaseViewModel

class FragmentNavigationViewModel @Inject constructor(): BaseViewModel() {
    private val _selectedFragment = MutableLiveData<Int>()
    /**
     * Points to the same MutableLiveData object as _selectedFragment, so callers can post to it
     * directly.
     */
    val selectedPage = _selectedFragment

    val homeFragmentId = R.id.homeFragment
    val teamSpaceFragmentId = R.id.teamSpaceFragment
    val ticketsFragmentId = R.id.ticketsFragment
    val eventSpaceFragmentId = R.id.eventSpaceFragment
    val arenaFragmentId = R.id.arenaFragment

    val navigationEvents = SingleEventLiveData<Void?>()

    override fun start() {

    }
}
