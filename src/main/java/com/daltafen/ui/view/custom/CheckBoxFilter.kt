/*
 * Styles a check box as a filter label: it applies a semibold font when constructed and swaps
 * between selected and normal background drawables each time the checked state is set.
 */
package com.daltafen.ui.view.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.res.ResourcesCompat
import com.belravel.nba.warriors.R

/**
 * Filter check box whose background follows its checked state.
 */
class CheckBoxFilter(context: Context, attrs: AttributeSet?) :
    AppCompatCheckBox(context, attrs) {

    init {
        val typeface = ResourcesCompat.getFont(context, R.font.inter_semi_bold)
        setTypeface(typeface)
    }

    override fun setChecked(checked: Boolean) {
        if(checked){
            setBackgroundResource(R.drawable.filter_label_selected)
        }else{
            setBackgroundResource(R.drawable.filter_label_normal)
        }
        // The background changes before delegating, so listeners the superclass notifies already
        // see the new look.
        super.setChecked(checked)
    }

}
