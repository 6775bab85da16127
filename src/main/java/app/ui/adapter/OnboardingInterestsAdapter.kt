package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.holders.GroupItemHolder
import app.viewmodel.ItemPickerViewModel
import com.belravel.nba.warriors.R
import javax.inject.Inject

/**
 * List-backed adapter for onboarding interest selection.
 * Supports all-or-nothing list edit mode, which is turned on by default and not allowed to be turned off
 */
class OnboardingInterestsAdapter @Inject constructor()
    : RecyclerView.Adapter<GroupItemHolder>(), EditModeListener, DataReceiver<List<ItemPickerViewModel>> {

    private var interests: List<ItemPickerViewModel> = emptyList()
    private var editing: Boolean = true

    /**
     * The requested value is discarded. Every current item model's editMode is set to true, then
     * all rows are rebound.
     */
    override fun onEditModeChanged(edit: Boolean) {
        //Edit mode is always forced on, whatever is requested
        editing = true
        interests.forEach {
            it.editMode.set(true)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupItemHolder {
        return GroupItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_onboarding_interests, parent, false))
    }

    /**
     * Items set here keep the editMode they arrive with. It is only forced on when
     * onEditModeChanged runs.
     */
    override fun setData(data: List<ItemPickerViewModel>?) {
        if (null != data) {
            interests = data
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(contentHolder: GroupItemHolder, position: Int) {
        contentHolder.bind(interests[position])
    }

    override fun getItemCount(): Int {
        return interests.size
    }
}
