/*
 * Binds an event module card and wires its action button, card container and three dividers to the
 * listener. isSecondKindAt(0) picks the wiring: when true, the button and container call onBack
 * and each divider acts on the status string from urlAt at its own index; otherwise, the button
 * and container select tab 1 and each divider opens an event with its title and link. When a
 * binding exists, each branch assigns or clears all five listeners, so a recycled card keeps no
 * handlers from an earlier item.
 */
package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.LiveGameCardBinding
import app.viewmodel.EventModuleViewModel
import app.callback.HomeEventListener
import java.util.Locale

class GameStatusHolder(
    private val rootView: View,
    private val moduleCallBacker: HomeEventListener?
) : BaseBindingViewHolder<EventModuleViewModel>(rootView) {
    override fun bind(item: EventModuleViewModel) {
        val cardBinding = DataBindingUtil.bind<LiveGameCardBinding>(rootView)
        cardBinding?.let {
            it.setCardData(item)
            // Only index 0 decides the branch for all three dividers.
            if (item.isSecondKindAt(0)) {
                it.actionButton.setOnClickListener(
                    { view ->
                        moduleCallBacker?.onBack()
                    }
                )
                it.cardContainer.setOnClickListener(
                    { view ->
                        moduleCallBacker?.onBack()
                    }
                )
                // Lowercasing with Locale.US keeps the "pre"/"live" matches independent of the
                // device locale. A null status clears the listener of that divider.
                item.urlAt(0)?.lowercase(Locale.US)?.let { firstStatus ->
                    it.topDivider.setOnClickListener(
                        { view ->
                            if (firstStatus == "pre") {
                                // The status is read at bind time, but the description and link
                                // are read when the divider is clicked.
                                moduleCallBacker?.openGame(item.descriptionAt(0), item.linkAt(0))
                            } else {
                                // Any status other than "pre" lands here, and the flag is true
                                // only for "live". Example: "LIVE" lowercases to "live" and passes
                                // true, while "Final" becomes "final" and passes false.
                                moduleCallBacker?.onGameLiveChanged(item.descriptionAt(0), firstStatus == "live")
                            }
                        }
                    )
                } ?: it.topDivider.setOnClickListener(null)
                // Index 1 follows the same rule on the middle divider.
                item.urlAt(1)?.lowercase(Locale.US)?.let { secondStatus ->
                    it.middleDivider.setOnClickListener(
                        { view ->
                            if (secondStatus == "pre") {
                                moduleCallBacker?.openGame(item.descriptionAt(1), item.linkAt(1))
                            } else {
                                moduleCallBacker?.onGameLiveChanged(item.descriptionAt(1), secondStatus == "live")
                            }
                        }
                    )
                } ?: it.middleDivider.setOnClickListener(null)
                // Index 2 follows it on the bottom divider.
                item.urlAt(2)?.lowercase(Locale.US)?.let { thirdStatus ->
                    it.bottomDivider.setOnClickListener(
                        { view ->
                            if (thirdStatus == "pre") {
                                moduleCallBacker?.openGame(item.descriptionAt(2), item.linkAt(2))
                            } else {
                                moduleCallBacker?.onGameLiveChanged(item.descriptionAt(2), thirdStatus == "live")
                            }
                        }
                    )
                } ?: it.bottomDivider.setOnClickListener(null)
            } else {
                // Outside the second kind, a tap on the card as a whole leads to tab 1.
                it.actionButton.setOnClickListener({ view ->
                    moduleCallBacker?.selectTab(1)
                })
                it.cardContainer.setOnClickListener({ view ->
                    moduleCallBacker?.selectTab(1)
                })
                // Here the dividers take firstTitle, secondTitle and thirdTitle rather than
                // descriptionAt, each paired with linkAt of the matching index.
                it.topDivider.setOnClickListener({ view ->
                        moduleCallBacker?.openEvent(item.firstTitle, item.linkAt(0))
                })
                it.middleDivider.setOnClickListener { view ->
                        moduleCallBacker?.openEvent(item.secondTitle, item.linkAt(1))
                }
                it.bottomDivider.setOnClickListener { view ->
                        moduleCallBacker?.openEvent(item.thirdTitle, item.linkAt(2))
                }
            }
        }

    }
}
