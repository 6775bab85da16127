/*
 * Defers plural text lookup: it keeps a plurals id, a quantity and format arguments until format
 * resolves them with a Context.
 */
package app.ui

import android.content.Context
import androidx.annotation.PluralsRes
import com.belravel.nba.warriors.R
import java.util.Arrays

class QuantityString(
    @param:PluralsRes private val resourceId: Int, private val quantity: Int,
    vararg arguments: Any
) {
    private val arguments: Array<out Any>

    init {
        this.arguments = arguments
    }

    /**
     * Arguments are compared element by element, so instances built from equal values are equal
     * and, through hashCode, hash alike.
     */
    override fun equals(other: Any?): Boolean {
        return other is QuantityString
                && other.resourceId == resourceId
                && other.quantity == quantity
                && Arrays.equals(
            other.arguments,
            arguments
        )
    }

    override fun hashCode(): Int {
        return 31 * (31 * resourceId + quantity) + Arrays.hashCode(arguments)
    }

    fun format(context: Context): String {
        val res = context.resources
        // Resources pick the plural form by quantity and fill it with a copy of the arguments.
        return res.getQuantityString(
            resourceId, quantity,
            *Arrays.copyOf(arguments, arguments.size)
        )
    }

    companion object Companion {
        private val EMPTY = create("", 0)
        /**
         * Wraps one string as the only format argument of the container plurals.
         */
        fun create(string: String, quantity: Int): QuantityString {
            return QuantityString(
                R.plurals.container,
                quantity,
                string
            )
        }
    }
}
