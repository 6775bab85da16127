package com.daltafen.ui.view.adapters

import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.ContactInfo
import app.model.StorytellerObject
import app.ui.adapter.ModuleHolderFactory
import app.viewmodel.ContentItemViewModel
import com.belravel.nba.warriors.R
import com.daltafen.ui.viewmodel.StorytellerItemViewModel
import com.torsano.startup.StorytellerStartup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HomeModulesAdapterTest {

    // A story row that loads empty takes itself out, and once it has, the list is scrolled before
    // anything else runs on the main thread: the rows it was told of and the count it scrolls by
    // agree.
    @Test
    fun aStoryRowThatLoadsEmptyLeavesTheRowsAroundItInPlace() {
        val (list, stories) = storyRowBetweenTwoRows()
        layOut(list)
        layOut(list, 40)
        stories.onDataLoadComplete(true, null, 0)
        shadowOf(Looper.getMainLooper()).idle()
        list.scrollBy(0, 1000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        layOut(list)
        assertEquals(listOf("Tickets", "Guest services"), shownRows(list))
    }

    // A story row whose load ends empty while the list lays out (here as the next row comes in)
    // leaves once the layout is done.
    @Test
    fun aStoryRowThatLoadsEmptyDuringALayoutLeavesAfterIt() {
        val (list, stories) = storyRowBetweenTwoRows()
        list.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                if (list.getChildAdapterPosition(view) == 2) stories.onDataLoadComplete(true, null, 0)
            }

            override fun onChildViewDetachedFromWindow(view: View) {}
        })
        layOut(list)
        shadowOf(Looper.getMainLooper()).idle()
        layOut(list)
        assertEquals(listOf("Tickets", "Guest services"), shownRows(list))
    }

    /** A home list, not yet laid out, of a story row between two contact rows. */
    private fun storyRowBetweenTwoRows(): Pair<RecyclerView, StorytellerItemViewModel> {
        StorytellerStartup().create(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); itemAnimator = null }
        val adapter = HomeModulesAdapter(emptyList(), ModuleHolderFactory())
        list.adapter = adapter
        val stories = StorytellerItemViewModel(StorytellerObject(listOf("home"), null, "Stories", type = "stories"), false)
        adapter.setData(listOf(contact("Tickets"), stories, contact("Guest services")))
        return list to stories
    }

    private fun shownRows(list: RecyclerView) =
        (0 until list.childCount).map { list.getChildAt(it) }.filter { it.visibility == View.VISIBLE }.map { text(it) }

    private fun contact(title: String) = ContentItemViewModel(ContactInfo("call", title, "5551234", "", "", title))

    private fun text(row: View): String? {
        DataBindingUtil.getBinding<ViewDataBinding>(row)?.executePendingBindings()
        return row.findViewById<TextView>(R.id.button)?.text?.toString()
    }

    private fun layOut(list: RecyclerView, height: Int = 2000) {
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 320, height)
    }
}
