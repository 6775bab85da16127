/*
 * Describes a localized string as a resource id plus format arguments, compared by value and
 * turned into text only when given a Context.
 */
package app.ui

import android.content.Context
import androidx.annotation.StringRes
import com.belravel.nba.warriors.R

class StringResource(@StringRes val resourceId: Int, private vararg val arguments: Any) {
    override fun equals(other: Any?): Boolean {
        return if (other is StringResource) {
            // The vararg arguments are an array, so they are compared and hashed by content rather
            // than by identity.
            other.resourceId == resourceId && other.arguments.contentEquals(arguments)
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        var result = resourceId
        result = 31 * result + arguments.contentHashCode()
        return result
    }

    fun resolve(context: Context): String {
        return context.getString(resourceId, *arguments)
    }

    companion object {
        private val EMPTY = of("")

        @JvmStatic
        fun empty(): StringResource {
            return EMPTY
        }

        /**
         * A plain string becomes the only format argument of R.string.container; EMPTY is a single
         * shared instance built this way from "".
         */
        fun of(string: String): StringResource {
            return StringResource(R.string.container, string)
        }
    }
}
