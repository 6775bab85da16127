/*
 * Data binding adapters that fill a chip group from interest or player models and bind its
 * selected chip ids in both directions. The models are first copied into flat lists and then
 * handed to the chip group. Selection changes reach data binding through a SelectionListener,
 * after which getSelectedChips supplies the new value.
 */
package app.binding

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import app.model.InterestsObject2
import app.model.PlayersObject
import com.daltafen.ui.view.custom.GSWChipGroup

object ChipBindingAdapters {
    /**
     * Shares the "setChipsList" attribute with setChipsFromInterests; data binding picks one by
     * the type of the bound expression, either a list or an InterestsObject2.
     */
    @BindingAdapter("setChipsList")
    @JvmStatic
    fun setChips(chipGroup: GSWChipGroup, data: List<InterestsObject2.Interest>?) {
        chipGroup.setChipsFromList(data)
    }

    @JvmStatic
    fun toInterestItems(interestsObject: InterestsObject2?): List<InterestsObject2.Interest> {
        // Flattens all categories, in order, into new Interest copies. Two categories of 3 and 2
        // interests give 5 items; a null object or a null category list gives an empty list.
        val list = mutableListOf<InterestsObject2.Interest>()
        interestsObject?.categories?.forEach {
            it.interests.forEach { interest ->
                list.add(
                    InterestsObject2.Interest(
                        interest.id,
                        interest.label,
                        interest.isExplicit,
                        interest.weight
                    )
                )
            }
        }
        return list
    }

    @JvmStatic
    fun toPlayerItems(playersObject: PlayersObject?): List<PlayersObject.Player> {
        val list = mutableListOf<PlayersObject.Player>()
        playersObject?.list?.forEach {
            list.add(
                PlayersObject.Player(
                    it.playerId,
                    it.firstName,
                    it.lastName,
                    it.image,
                    it.selected
                )
            )
        }
        return list
    }

    @BindingAdapter("setChipsList")
    @JvmStatic
    fun setChipsFromInterests(chipGroup: GSWChipGroup, data: InterestsObject2?) {
        chipGroup.setChipsFromList(toInterestItems(data))
    }

    @BindingAdapter("setChipsPlayersList")
    @JvmStatic
    fun setPlayerChips(chipGroup: GSWChipGroup, data: PlayersObject?) {
        chipGroup.setPlayersChipsFromList(toPlayerItems(data))
    }

    @BindingAdapter("setSelectedChipsAttrChanged")
    @JvmStatic
    fun bindSelectedChipsListener(chipGroup: GSWChipGroup, listener: InverseBindingListener?) {
        // Each binding replaces the previous listener; a null listener leaves one in place that
        // ignores changes.
        chipGroup.gswChipListener = object : SelectionListener() {
            override fun onSelectionChanged() {
                listener?.onChange()
            }
        }
    }

    @BindingAdapter("setSelectedChips")
    @JvmStatic
    fun setSelectedChips(chipGroup: GSWChipGroup, data: List<String>?) {
        // A null list leaves the current selection untouched; otherwise the chip group gets its
        // own mutable copy.
        data?.let {
            chipGroup.selectedChips = it.toMutableList()
        }
    }

    @InverseBindingAdapter(attribute = "setSelectedChips")
    @JvmStatic
    fun getSelectedChips(chipGroup: GSWChipGroup): List<String> {
        return chipGroup.selectedChips
    }
}
