/*
 * Detaches a ViewPager2's adapter and, for each child RecyclerView, its adapter, layout manager
 * and recycled views.
 */
package app.ui3

import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

fun ViewPager2.clearViewPager() {
    this.adapter = null
    this.children.iterator().forEach {
        if (it is RecyclerView){
            it.adapter = null
            it.layoutManager = null
            it.recycledViewPool.clear()
        }
    }
}
