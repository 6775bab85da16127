/*
 * Renders contact and support rows from a list of home-module view models. getItemViewType maps
 * each item to one of three view types, and onCreateViewHolder picks the matching holder and
 * layout for that type. Before binding, onBindViewHolder sets flags on text rows based on the type
 * of the row after them. setData filters out feedback entries and replaces the whole list, and the
 * two contact holder types receive the callback.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.ContactInfo
import app.ui.holders.BaseBindingViewHolder
import app.ui.holders.ButtonHolder
import app.ui.holders.LinkTextHolder
import app.ui.holders.PromoViewHolder
import app.ui.holders.TextHolder
import app.viewmodel.ContentItemViewModel
import app.viewmodel.GameItemViewModel
import app.viewmodel.HomeModuleItemViewModel
import com.belravel.nba.warriors.R
import javax.inject.Inject

class ContactAdapter @Inject constructor(
    private var items: List<HomeModuleItemViewModel>,
    private val callBack : (ContactInfo) -> Unit,
    private val useAlternativeByLine : Boolean = false,
    private val isTicketSupportPage : Boolean = false
) :
    RecyclerView.Adapter<BaseBindingViewHolder<HomeModuleItemViewModel>>(),
    DataReceiver<List<HomeModuleItemViewModel>> {

    /**
     * These are the view type ids. getItemViewType returns -1 for any other model, and
     * onCreateViewHolder rejects -1 by throwing.
     */
    private val supportViewType = 0
    private val contactTextViewType = 1
    private val contactInfoViewType = 2

    /**
     * A content item titled "SUBMIT FEEDBACK" always gets the info layout. On a ticket support
     * page every content item does, and otherwise content items use the text layout.
     */
    private fun getContactViewType(contactInfo: ContentItemViewModel): Int {
        return if (contactInfo.data.title == "SUBMIT FEEDBACK") contactInfoViewType
        else if (isTicketSupportPage) contactInfoViewType
        else contactTextViewType
    }

    override fun onBindViewHolder(holder: BaseBindingViewHolder<HomeModuleItemViewModel>, position: Int) {
        val currentItemType = getItemViewType(position)

        if (currentItemType == contactTextViewType) {
            // The last row has no next row, so its flags keep whatever values were set before.
            if(items.size>position+1) {
                // Example: for [text A, text B, game C], A gets isExpanded true and B gets
                // isSelected true. The cast is safe because only content items get the text type.
                val isExpanded = getItemViewType(position + 1) == contactTextViewType
                val isSelected = getItemViewType(position + 1) == supportViewType
                (items[position] as ContentItemViewModel).let { contentItem ->
                    contentItem.isExpanded = isExpanded
                    contentItem.isSelected = isSelected
                }
            }
        }
        holder.bind(items[position])
    }
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseBindingViewHolder<HomeModuleItemViewModel> {
        // The alternative by-line flag switches support rows from a link holder to a plain text
        // holder with its own layout.
        @Suppress("UNCHECKED_CAST")
        return when (viewType) {
            supportViewType -> {
                if(!useAlternativeByLine) LinkTextHolder(
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.item_module_by_line_support,
                            parent,
                            false
                        )
                    )
                else TextHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_module_by_line_support_alt,
                        parent,
                        false
                    )
                )
            }

            contactTextViewType -> PromoViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_contact_text,
                    parent,
                    false
                ),callBack
            )
            contactInfoViewType -> ButtonHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_contact_info,
                    parent,
                    false
                ),callBack
            )
            else -> {
                throw Error("Unidentified format")
            }
        } as BaseBindingViewHolder<HomeModuleItemViewModel>
    }


    override fun setData(data: List<HomeModuleItemViewModel>?) {
        val it = data ?: return
        // Removes entries whose subtitle is "SUBMIT FEEDBACK", then a second pass removes those
        // whose subtitle is "App Feedback". A null list leaves the current rows untouched.
        val filteredList = mutableListOf<HomeModuleItemViewModel>()
        it.forEach { item ->
            if (item.subtitle != "SUBMIT FEEDBACK") {
                filteredList.add(item)
            }
        }
        items = filteredList
        val filteredList2 = mutableListOf<HomeModuleItemViewModel>()
        items.forEach { item ->
            if (item.subtitle != "App Feedback") {
                filteredList2.add(item)
            }
        }
        items = filteredList2
        notifyDataSetChanged()
    }

    /**
     * Game items become support rows, and content items are split by getContactViewType.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = items[position]) {
            is GameItemViewModel -> supportViewType
            is ContentItemViewModel -> {
                getContactViewType(item)
            }

            else -> -1
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
