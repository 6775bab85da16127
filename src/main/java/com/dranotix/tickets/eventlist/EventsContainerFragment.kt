package com.dranotix.tickets.eventlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.dranotix.authenticationsdk.TMMemberInfo
import com.dranotix.tickets.R
import com.dranotix.tickets.util.GameDayHelper

/**
 * The events screen the SDK hands to the host app: a container (R.id.tickets_events_container)
 * that holds the event list, and that the list and its error views replace their content in.
 */
class EventsContainerFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.tickets_events_container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.tickets_events_container, TmxEventListView.newInstance(), "EventsFragment")
                .commit()
        }
    }

    override fun onResume() {
        super.onResume()
        // Coming back from the game-day page marks that flow as dismissed.
        if (GameDayHelper.isGameDayFlowInForeground()) {
            GameDayHelper.gameDayFlowIsDismissed()
        }
    }

    companion object {
        const val MEMBER_INFO = "member_info"

        @JvmStatic
        fun newInstance(memberInfo: TMMemberInfo): EventsContainerFragment =
            EventsContainerFragment().apply {
                arguments = Bundle().apply { putParcelable(MEMBER_INFO, memberInfo) }
            }
    }
}
