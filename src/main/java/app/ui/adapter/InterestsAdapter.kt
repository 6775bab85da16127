/*
 * Lists InterestCategoryViewModel rows and carries an edit-mode flag into them. onEditModeChanged
 * writes the flag into each item's isEditMode() and redraws. setInterests replaces the list and
 * redraws, but does not write the flag into the new items, so they keep whatever edit state they
 * already hold.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.holders.BannerViewHolder
import app.viewmodel.InterestCategoryViewModel
import com.belravel.nba.warriors.R
import javax.inject.Inject

class InterestsAdapter @Inject constructor() : RecyclerView.Adapter<BannerViewHolder>(),
    EditModeListener,
    DataReceiver<List<InterestCategoryViewModel>> {

    private var interests: List<InterestCategoryViewModel> = listOf()
    /**
     * Starts true, but reaches the items only when onEditModeChanged runs; nothing else here reads
     * it.
     */
    private var editMode: Boolean = true

    override fun onEditModeChanged(edit: Boolean) {
        editMode = edit
        interests.forEach {
            it.isEditMode().set(editMode)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BannerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_my_profile_interests, parent, false)
        return BannerViewHolder(view)
    }

    fun setInterests(data: List<InterestCategoryViewModel>?) {
        data?.let{
            interests = it
            notifyDataSetChanged()
        }
    }

    override fun setData(data: List<InterestCategoryViewModel>?) {
        setInterests(data)
    }

    override fun onBindViewHolder(contentHolder: BannerViewHolder, position: Int) {
        contentHolder.bind(interests[position])
    }

    override fun getItemCount(): Int {
        return interests.size
    }
}
