/*
 * Exposes a food pass order's customer name, id and message for display. Rows match when their
 * wrapped ResumeCard values are equal.
 */
package app.menu

import app.model.ResumeCard
import app.ui.StringResource
import com.belravel.nba.warriors.R
import model.ListItem

class FoodPassViewModel(
    private val data: ResumeCard
) : ListItem() {
    /**
     * The customer's first and last names are passed as format arguments to the order name string
     * resource.
     */
    fun getOrderNameTitle(): StringResource = StringResource(R.string.food_pass_order_name, data.resume.customer.firstName, data.resume.customer.lastName)
    fun getOrderId(): String = data.resume.id
    /**
     * A null order message becomes an empty string.
     */
    fun getOrderDescription(): String = data.resume.order.message ?: ""
    override fun isSameItem(viewModel: ListItem): Boolean = viewModel is FoodPassViewModel && viewModel.data == data
    /**
     * Every food pass row reports -1, so item identity relies on isSameItem.
     */
    override val itemId: Long get() = -1
}
