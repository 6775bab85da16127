/*
 * Fills a chip group either with interest chips or with player items that each hold a Chip. What
 * is checked is tracked as string ids in selectedChips, shared by both kinds. Each chip's check
 * listener edits that list and calls gswChipListener, which is also called once after every
 * rebuild. getItemsMapped and getPlayersItemsMapped turn the built views plus selectedChips into
 * InterestsObject and FavoritePlayers. The enabled flag is stored, so items built later pick it
 * up.
 */
package com.daltafen.ui.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CheckedTextView
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.binding.SelectionListener
import app.model.FavoritePlayers
import app.model.InterestsObject
import app.model.InterestsObject2
import app.model.PlayersObject
import com.bumptech.glide.Glide
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.belravel.nba.warriors.R

class GSWChipGroup @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ChipGroup(context, attrs, defStyleAttr) {

    /**
     * Maps interest id to its Chip. It is rebuilt by setChipsFromList and emptied by
     * setPlayersChipsFromList, and the selection setter, the export and setGroupEnabled all go
     * through it.
     */
    private var chips: MutableMap<String, Chip> = mutableMapOf()
    private var playerCheckedViews: MutableMap<PlayersObject.Player, CheckedTextView> =
        mutableMapOf()
    /**
     * Maps player id as text to the inflated item view; the exported player names are read back
     * from these views.
     */
    private var playerChipViews: MutableMap<String, View> = mutableMapOf()

    /**
     * Checking a chip here fires its listener, which adds or removes the id in the list still held
     * in field and notifies gswChipListener; only after the loop is the new list stored. Ids with
     * no chip are kept but affect no view.
     */
    var selectedChips: MutableList<String> = mutableListOf()
        set(value) {
            for(i in chips){
                i.value.isChecked = value.any { it == i.key }
            }
            field = value
        }

    /**
     * Sets each CheckedTextView in playerCheckedViews to whether its player is in value, then
     * stores value. Player chips built by setPlayersChipsFromList take their state from
     * selectedChips instead.
     */
    var selectedPlayersChips: MutableList<PlayersObject.Player> = mutableListOf()
        set(value) {
            for(i in playerCheckedViews){
                i.value.isChecked = value.any { it == i.key }
            }
            field = value
        }

    private var groupEnabled: Boolean =true
    private fun collectChipItems(): List<InterestsObject.Interest> {
        // Produces one Interest per built chip in map order, e.g. chips a and b with selectedChips
        // [b] give (a, false) and (b, true).
        return this.chips.map { entry ->
            InterestsObject.Interest(entry.key, selectedChips.any { it == entry.key })
        }.toList()
    }


    var gswChipListener: SelectionListener? = null

    private fun collectPlayerItems(): List<FavoritePlayers.FavoritePlayer> {
        // Splits the shown name at its first word, so "Stephen Curry" gives Stephen and Curry. A
        // one-word name becomes both first and last name, and "Gary Payton II" gives Payton II.
        // The key must be numeric, or toInt throws NumberFormatException.
        return this.playerChipViews.map { entry ->
            val name=(entry.value.findViewById<TextView>(R.id.textViewPlayerName).text.toString()).split(' ')
            val firstName = name[0]
            val lastName = entry.value.findViewById<TextView>(R.id.textViewPlayerName).text.toString().replace("$firstName ","")
            FavoritePlayers.FavoritePlayer(entry.key.toInt(), firstName, lastName, selectedChips.any { it == entry.key })
        }.toList()
    }


    fun getItemsMapped(): InterestsObject {
        return InterestsObject(this.collectChipItems())
    }

    fun getPlayersItemsMapped(): FavoritePlayers {
        return FavoritePlayers(this.collectPlayerItems())
    }


    /**
     * A null list changes nothing and sends no notification, while an empty list clears the group
     * and still notifies once.
     */
    fun setChipsFromList(data: List<InterestsObject2.Interest>?) {
        data?.let {d ->
            chips = mutableMapOf()
            this.removeAllViews()
            for (i in d) {
                // The layout's root must be a Chip, or the cast throws ClassCastException.
                val chip = inflate(context, R.layout.item_gsw_chip, null) as Chip
                chip.text = i.label
                chip.isEnabled = groupEnabled
                // The checked state is set before the listener is attached, so restoring selection
                // here neither adds the id again nor notifies.
                chip.isChecked = selectedChips.any { it == i.id }
                chip.closeIcon?.setTint(
                    ContextCompat.getColor(
                        context,
                        if (chip.isChecked) R.color.gswBlackColor else R.color.lightGray2
                    )
                )
                chip.setOnCheckedChangeListener { compoundButton: CompoundButton, isChecked: Boolean ->
                    if (isChecked) {

                        chip.closeIcon?.setTint(
                            ContextCompat.getColor(
                                this@GSWChipGroup.context,
                                R.color.gswBlackColor
                            )
                        )
                        chip.setTextColor(
                            ContextCompat.getColor(
                                this@GSWChipGroup.context,
                                com.dranotix.tickets.R.color.black
                            )
                        )
                        // Appends the id with no duplicate check; remove below drops only the
                        // first match.
                        selectedChips.add(i.id)
                        gswChipListener?.onSelectionChanged()
                    } else {
                        chip.closeIcon?.setTint(
                            ContextCompat.getColor(
                                this@GSWChipGroup.context,
                                R.color.lightGray2
                            )
                        )
                        chip.setTextColor(
                            ContextCompat.getColor(
                                this@GSWChipGroup.context,
                                com.dranotix.tickets.R.color.black
                            )

                        )
                        selectedChips.remove(i.id)
                        gswChipListener?.onSelectionChanged()
                    }
                }

                chips[i.id] = chip
                addView(chip)
            }
            gswChipListener?.onSelectionChanged()
        }
    }


    /**
     * Only chips in the interest map change now; the stored flag applies to items built later by
     * either list method.
     */
    fun setGroupEnabled(value:Boolean){
        for(i in chips){
            i.value.isEnabled = value
        }
        groupEnabled = value
    }



    fun setPlayersChipsFromList(data: List<PlayersObject.Player>?){
        data?.let { d ->
            chips = mutableMapOf()
            playerChipViews = mutableMapOf()
            this.removeAllViews()
            for (i in d) {
                val view = inflate(context, R.layout.item_player_chip, null) as View

                // Glide loads the image asynchronously into the item's image view.
                Glide.with(context)
                    .load(i.image)
                    .into(view.findViewById<ImageView>(R.id.imageViewPlayer))

                view.findViewById<TextView>(R.id.textViewPlayerName).text =
                    i.fullName
                view.isEnabled = groupEnabled
                view.findViewById<Chip>(R.id.chipPlayer).isEnabled = groupEnabled
                // Player selection lives in selectedChips as the id text, e.g. 30 becomes "30".
                // The listener is attached afterwards, so this does not fire it.
                view.findViewById<Chip>(R.id.chipPlayer).isChecked = selectedChips.any { it == i.playerId.toString() }
                view.findViewById<Chip>(R.id.chipPlayer).setOnCheckedChangeListener { compoundButton: CompoundButton, isChecked: Boolean ->
                    if (isChecked) {
                        // The check mark is shown or hidden only by this listener.
                        view.findViewById<ImageView>(R.id.imageViewCheck).visibility = View.VISIBLE
                        view.findViewById<Chip>(R.id.chipPlayer)
                            .setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    com.dranotix.tickets.R.color.black
                                )
                            )
                        selectedChips.add(i.playerId.toString())
                        gswChipListener?.onSelectionChanged()
                    } else {
                        view.findViewById<ImageView>(R.id.imageViewCheck).visibility = View.GONE
                        view.findViewById<Chip>(R.id.chipPlayer)
                            .setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    com.dranotix.tickets.R.color.black
                                )
                            )
                        selectedChips.remove(i.playerId.toString())

                        gswChipListener?.onSelectionChanged()
                    }
                }

                playerChipViews[i.playerId.toString()] = view
                this.addView(view)
            }
            gswChipListener?.onSelectionChanged()
        }
    }

    // View cache for findViewById lookups
    private val viewCache = mutableMapOf<Int, View>()
}
