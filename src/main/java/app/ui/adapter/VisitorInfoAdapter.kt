/*
 * Shows visitor information as section headers followed by tappable lines. getItemViewType marks
 * SectionViewModel rows as HEADER and all other rows as BODY. onCreateViewHolder inflates the
 * matching layout and gives BODY holders the item callback, and onBindViewHolder casts each row to
 * the model its holder expects. setData swaps in the caller's list.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import app.model.ContentModule
import app.ui.holders.BindingViewHolder
import app.ui.holders.CallbackItemViewHolder
import app.ui.holders.BaseBindingViewHolder
import app.viewmodel.LineViewModel
import app.viewmodel.SectionViewModel
import com.belravel.nba.warriors.R
import javax.inject.Inject

class VisitorInfoAdapter @Inject constructor(
  private val callbackDetails: (ContentModule.ContentItem) -> Unit
): RecyclerView.Adapter<BaseBindingViewHolder<*>>(), DataReceiver<List<ViewModel>>
{

  companion object {
    private const val HEADER = 1
    const val BODY = 2
  }

  /**
   * items drives every count, view type and bind, while allItems gathers the rows from each list
   * passed to setData.
   */
  private var items = mutableListOf<ViewModel>()
  private var allItems = mutableListOf<ViewModel>()

  override fun onBindViewHolder(contentHolder: BaseBindingViewHolder<*>, position: Int) {

    // Every non-section row is cast to LineViewModel, so a BODY row of any other class fails here.
    when (contentHolder) {
      is BindingViewHolder -> contentHolder.bind(items[position] as SectionViewModel)
      is CallbackItemViewHolder -> contentHolder.bind(items[position] as LineViewModel)

    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : BaseBindingViewHolder<*> {
    return when {
      viewType == HEADER -> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.visitor_info_section_row, parent, false)
        BindingViewHolder(view)
      }
      viewType == BODY -> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.visitor_info_row, parent, false)
        CallbackItemViewHolder(view, callbackDetails)
      }
      else ->{
        // Any unknown view type falls back to the header layout and holder.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.visitor_info_section_row, parent, false)
        BindingViewHolder(view)
      }
    }


  }

  override fun getItemViewType(position: Int): Int = when (items[position]) {
    is SectionViewModel -> HEADER
    else -> BODY
  }

  override fun getItemCount(): Int {
    return items.size
  }

  override fun setData(data: List<ViewModel>?) {
    if (data != null) {
      // The caller's list is used as it is, since a cast does not copy it, so later changes to
      // that list show through items. allItems is only ever appended to, so it grows with each
      // call.
      items = data as MutableList<ViewModel>
      allItems.addAll(items)
    }
  }

}
