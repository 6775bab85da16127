/*
 * Makes a ViewPager as tall as one content view chosen with setContentView. onMeasure measures
 * that view at the given width with no height limit, then measures the pager at exactly that
 * height, with a negative result taken as 0. Without a content view the pager measures as usual,
 * and setContentView requests layout so the new height applies.
 */
package com.daltafen.ui.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

class GSWContentViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs){
    private var contentView: View? = null


     fun setContentView(view: View){
        contentView = view
        requestLayout()
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        contentView?.let {
            it.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0,MeasureSpec.UNSPECIFIED))

            val height = it.measuredHeight?.let {
                when{
                    it>0-> it
                    else-> 0
                }
            } ?: 0
            super.onMeasure(widthMeasureSpec,MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        } ?: run {
            super.onMeasure(widthMeasureSpec,heightMeasureSpec)
        }
    }
    // View cache for findViewById lookups
    private val viewCache = mutableMapOf<Int, View>()

}
