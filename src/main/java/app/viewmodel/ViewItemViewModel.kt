/*
 * Holds one roster player for item binding and has no other logic.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import app.model.TeamRosterObject
import javax.inject.Inject

class ViewItemViewModel @Inject constructor(val view: TeamRosterObject.Player2) :ViewModel()
