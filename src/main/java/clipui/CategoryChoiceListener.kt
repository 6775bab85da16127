package clipui

import app.pager.StringChoice
import app.player.Choice
import com.torsano.pager.ClipFragment
import com.torsano.ui.customviews.ChoiceTextView

/**
 * A tap on one of a clip's category choices: the clips host switches from the fragment's current
 * category to the tapped one, remembering the clip it was on.
 */
class CategoryChoiceListener(private val fragment: ClipFragment) : ChoiceTextView.ChoiceListener {
    override fun onChoiceClicked(choice: Choice) {
        fragment.categoryChangeListener?.onCategoriesChanged(
            fragment.storytellerController.name,
            fragment.clip.id,
            (choice as StringChoice).targetCategory,
        )
    }
}
