/*
 * Follows one ContactInfo row through ModuleHolderFactory the way a RecyclerView adapter would.
 * The view model names its layout, that layout is inflated, the factory makes a holder for it, and
 * binding the model puts the contact's title on the button.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding.ActionButtonBinding
import app.model.ContactInfo
import app.ui.holders.BaseBindingViewHolder
import app.viewmodel.ContentItemViewModel
import com.belravel.nba.warriors.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ModuleHolderFactoryTest {

    @Test
    fun aContactInfoRowGetsAHolderForTheLayoutItsTypeNames() {
        val factory = ModuleHolderFactory()
        val contact = ContentItemViewModel(ContactInfo("call", "Guest services", "5551234", "", "", "Call us"))
        // The view type is a layout resource id, which is why it can be passed straight to inflate
        // below.
        val layout = contact.getViewType(factory)
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        val root = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        @Suppress("UNCHECKED_CAST")
        val holder = factory.createViewHolder(layout, root, null) as BaseBindingViewHolder<ContentItemViewModel>
        holder.bind(contact)
        // Binding values are applied lazily; executePendingBindings applies them now so the button
        // text can be read.
        DataBindingUtil.getBinding<ActionButtonBinding>(root)!!.executePendingBindings()
        assertEquals("Guest services", root.findViewById<TextView>(R.id.button).text.toString())
    }
}
