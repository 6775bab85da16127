package com.dranotix.tickets.base

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat

import com.google.android.material.appbar.MaterialToolbar
import com.dranotix.tickets.R
import com.dranotix.tickets.util.CommonUtils
import com.dranotix.tickets.util.LocaleHelper
import com.dranotix.tickets.util.TMTicketsBrandingColor
import com.dranotix.tickets.util.TMTicketsTheme
import com.dranotix.tickets.util.TMTicketsThemeUtil

/**
 * All Activity should extend this base activity which will implement the standard basic configuration
 */
abstract class TmxBaseActivity : AppCompatActivity(){
    /**
     * Subclasses return null to skip toolbar styling and the support action bar setup.
     */
    protected abstract fun getToolbar(): MaterialToolbar?

    companion object{
        // Runs once, when the class is first loaded, so it is set before any subclass inflates
        // vector drawables.
        init{
           //To support  <vector> tags for android version < 21
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    private fun styleToolbar(targetToolbar: MaterialToolbar){
        val titleColor:Int = TMTicketsThemeUtil.getTheme(targetToolbar.context).color
        val themeBasedColor: Int = TMTicketsBrandingColor.getHeaderColor(targetToolbar.context)

        //check the theme based cancel close icon drawable. If THEME is DARK it uses the black ic_cancel, otherwise the white ic_cancel
        val crossIcon = when (TMTicketsThemeUtil.getTheme(targetToolbar.context)) {
            // A dark theme gets the black close icon; every other theme gets the white one.
            TMTicketsTheme.DARK -> R.drawable.tickets_ic_cancel_black
            else -> R.drawable.tickets_ic_cancel_white
        }
        val closeIcon: Drawable? = ContextCompat.getDrawable(targetToolbar.context, crossIcon)

        targetToolbar.setBackgroundColor(themeBasedColor)
        targetToolbar.setTitleTextColor(titleColor)
        targetToolbar.navigationIcon = closeIcon
        setSupportActionBar(getToolbar())
    }

    override fun attachBaseContext(context: Context) {
        super.attachBaseContext(LocaleHelper.getLocalizedContextIfAvailable(context))
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Styling runs after super.onCreate, so the subclass has built its layout and can return a
        // real toolbar here.
        getToolbar()?.let{
            styleToolbar(it)
        }
        CommonUtils.changeStatusBarColor(window, this)
    }


}
