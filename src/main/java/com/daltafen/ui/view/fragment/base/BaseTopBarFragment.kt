/*
 * Provides helpers that configure a shared top bar by looking up fixed view ids inside the
 * rootView passed in and then setting text, click listeners, icons or visibility. The setup
 * variants all funnel into setupTopBar. Those that take no back listener install one that calls
 * the navigator's stepBack. Each rootView passed in must contain the top bar ids these helpers
 * look up.
 */
package com.daltafen.ui.view.fragment.base

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.data3.nonNullOrDefault
import com.belravel.nba.warriors.R

abstract class BaseTopBarFragment : BaseFragment() {

    /**
     * Passing nulls leaves the header text and right button unchanged, while the close button gets
     * the stepBack listener.
     */
    protected fun setupDefaultTopBar(rootView: View) = setupTopBarWithRightButton(null, null, null, rootView)



    protected fun setupTopBarWithTitleOnly(title: String, rootView: View) = setupTopBarWithRightButton(title, null, null, rootView)

    /**
     * Always passes a non-null back listener, so this path never hides the close button.
     */
    protected fun setupTopBarWithRightButton(title: String?, rightButtonTitle: String?, rightButtonClickListener: View.OnClickListener?, rootView: View) {
        setupTopBar(title, View.OnClickListener {
            gswActivity?.gswNavigator?.stepBack()
        }, rightButtonTitle, rightButtonClickListener, rootView)
    }

    protected fun setupTopBar(title: String?, backButtonClickListener: View.OnClickListener?, rightButtonTitle: String?, rightButtonClickListener: View.OnClickListener?, rootView: View) {
        // A null title or right-button title leaves that view untouched rather than clearing it.
        title?.also { rootView.findViewById<AppCompatTextView>(R.id.textViewTopBarHeader).text = title }
        rightButtonTitle?.apply {
            rootView.findViewById<Button>(R.id.modal_right_button).apply {
                visibility = View.VISIBLE
                setOnClickListener(rightButtonClickListener)
                text = rightButtonTitle
            }
        }
        // Without a back listener the close button is hidden
        rootView.findViewById<ImageView>(R.id.imageViewButtonCloseSection).apply {
            // setOnClickListener returns Unit, which is non-null, so the run block fires only when
            // backButtonClickListener is null.
            backButtonClickListener?.let { setOnClickListener(it) }?: run { visibility = View.GONE }
        }
    }

    protected fun setTopBarTitle(title: String, rootView: View) {
        rootView.findViewById<AppCompatTextView>(R.id.textViewTopBarHeader).text = title
    }

    protected fun setupTopBarWithBackListener(title: String?, backButtonClickListener: View.OnClickListener?, rootView: View) {
        // Passing null for the back listener hides the close button.
        setupTopBar(title, backButtonClickListener,null, null, rootView)
    }

    protected fun setCloseButtonListener(rootView: View, inOnClose: View.OnClickListener) {
        rootView.findViewById<ImageView>(R.id.imageViewButtonCloseSection).setOnClickListener(inOnClose)
    }

    protected fun setCloseButtonIcon(icon: Int, rootView: View) {
        rootView.findViewById<ImageView>(R.id.imageViewButtonCloseSection).apply {
            // The icon is a drawable resource id resolved through the fragment's context.
            setImageDrawable(ContextCompat.getDrawable(this@BaseTopBarFragment.context.nonNullOrDefault() as Context, icon))
        }
    }

    fun setCloseButtonVisibility(rootView: View, visible: Boolean) {
        rootView.findViewById<ImageView>(R.id.imageViewButtonCloseSection).apply {
            // GONE removes the button from layout, unlike setCloseButtonInvisible.
            visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    fun setIconSectionVisibility(rootView: View, visible: Boolean) {
        rootView.findViewById<ImageView>(R.id.imageViewButtonIconSection).apply {
            visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    fun setCloseButtonInvisible(rootView: View, visible: Boolean) {
        rootView.findViewById<ImageView>(R.id.imageViewButtonCloseSection).apply {
            // True shows the button; false makes it INVISIBLE, so its space in the bar is kept.
            visibility = if (visible) View.VISIBLE else View.INVISIBLE
        }
    }

    fun setRightButtonVisibility(rootView: View, visible: Boolean) {
        rootView.findViewById<Button>(R.id.modal_right_button).apply {
            // Hides with INVISIBLE, keeping the space, whereas setIconSectionButton sets this same
            // button to GONE.
            visibility = if (visible) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * Showing the icon also sets the right button to GONE, so after this call only the icon is
     * visible of the two.
     */
    protected fun setIconSectionButton(drawableEnd: Int, listener: View.OnClickListener?, rootView: View){
        rootView.findViewById<ImageView>(R.id.imageViewButtonIconSection).apply {
            visibility = View.VISIBLE
            setOnClickListener(listener)
            setImageDrawable(ContextCompat.getDrawable(this@BaseTopBarFragment.context.nonNullOrDefault() as Context, drawableEnd))
        }
        rootView.findViewById<Button>(R.id.modal_right_button).apply {
            visibility = View.GONE
        }
    }

}
