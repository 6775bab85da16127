package app.viewmodel2

import com.daltafen.ui.viewmodel.base.BaseHomeModuleViewModel
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.model.BasketballGameStats
import app.model.TeamStatsComparison
import app.ui.adapter.ItemTypeMapper
import app.page.PageType2
import app.data3.intOrZero
import javax.inject.Inject
import model.ListItem

/**
 * View model that pages through the team's game stats and the stats of each quarter.
 *
 * @property data The team basketball game stats data.
 */
class StoryPageViewModel @Inject constructor(
    lastSelected: Int,
    private val data: BasketballGameStats
) : BaseHomeModuleViewModel() {

    // Holds the selected story page
    val selectedPage: ObservableInt = ObservableInt(lastSelected)

    // Page limit of the story pager, never below 5 once initialized
    private val pageLimit: ObservableInt = ObservableInt(4)

    // number of story pages
    val pageCount: ObservableInt = ObservableInt(0)

    // Stats shown on the selected page
    private val selectedItem: ObservableField<TeamStatsComparison> = ObservableField()

    // Holds the team basketball game stats
    private val story: ObservableField<BasketballGameStats> = ObservableField(data)

    init {
        // one page per quarter plus one for the game stats
        val storySizeCount = story.get()?.quarters?.size.intOrZero() + 1
        // Four quarters give 5 pages and limit 5; six quarters give 7 pages and limit 7. The limit
        // never drops below 5.
        if (storySizeCount > 5) {
            this.pageLimit.set(storySizeCount)
        } else {
            this.pageLimit.set(5)
        }
        this.pageCount.set(storySizeCount)
        // A lastSelected outside the page range falls back to page 0 in selectPage.
        selectPage(lastSelected)
    }

    // Function to handle page selection changes
    fun selectPage(position: Int) {
        if (position == 0) { // game stats page
            this.selectedItem.set(this.story.get())
            this.selectedPage.set(position)
        } else {
            // Positions past the quarter count reset the selection to page 0 and show the game
            // stats.
            if (position <= story.get()?.quarters?.size.intOrZero()) { // quarter page
                this.selectedItem.set(this.story.get()?.quarters?.get(position))
                this.selectedPage.set(position)
            } else { // out of range: fall back to the game stats page
                this.selectedItem.set(this.story.get())
                this.selectedPage.set(0)
            }
        }
    }

    // Override the function for comparing list items
    override fun isSameItem(viewModel: ListItem): Boolean {
        // Two items match when they wrap equal stats data, whatever page is selected.
        return viewModel is StoryPageViewModel && viewModel.data == data
    }

    // Override the function for getting the item ID
    override val itemId: Long
        get() = -11470620L

    // Override the function for getting the view type
    override fun getViewType(typesFactory: ItemTypeMapper): Int {
        // Every instance maps to the PageType2 view type.
        return typesFactory.typeForView(PageType2())
    }

    // Getter for pageCount property
    // Getter for story property
    fun getStory(): ObservableField<BasketballGameStats> {
        return story
    }

    // Getter for selectedPage property
    // Getter for selectedItem property
    fun getSelectedItem(): ObservableField<TeamStatsComparison> {
        return selectedItem
    }

    // function for flipping the view where needed
    fun getRotation(): Int {
        // The view is turned 180 degrees when the main team plays at home, and is otherwise left
        // as is.
        return if (data.isMainTeamAtHome) 180 else 0
    }
}
