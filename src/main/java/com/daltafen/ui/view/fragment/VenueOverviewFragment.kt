/*
 * Shows a per-level summary screen with seven level buttons: picking a level highlights its button
 * and rewrites a title, subtitle, description and three category rows, and level 7 also reveals
 * contact rows. The data-binding layout is inflated in onCreateView with the fragment set as its
 * listener. The LevelViewModel methods overridden here are the entry points for level selection,
 * email and phone actions. A view model shared with the parent fragment is used only to clear its
 * navigationEvent whenever the fragment resumes. Views are looked up by id on each call, so
 * showLevel may only run while the fragment's view exists, from onViewCreated until onDestroyView.
 */
package com.daltafen.ui.view.fragment

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.daltafen.ui.view.fragment.base.BaseTopBarFragment
import com.daltafen.ui.viewmodel.ChaseMapViewModel
import com.belravel.nba.warriors.R
import app.databinding.FragmentVenueOverviewBinding
import app.di5.ViewModelFactory
import dagger.android.support.AndroidSupportInjection
import app.ui.inject.LevelViewModel
import javax.inject.Inject

/**
 * Must be added as a child of another fragment, because the view model comes from
 * requireParentFragment(). It must also be attached through the Dagger Android injector, so that
 * viewModelFactory is set before the view model is first read.
 */
class VenueOverviewFragment : BaseTopBarFragment(), LevelViewModel{

    /**
     * Set by AndroidSupportInjection.inject in onAttach; because it is lateinit, reading it before
     * that throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Built on first access and scoped to the parent fragment, so this fragment and anything else
     * asking the parent's ViewModelProvider for the same class share one instance. The first
     * access is in reload from onResume, which comes after injection in onAttach.
     */
    private val chaseMapViewModel by lazy {
        ViewModelProvider(requireParentFragment(), viewModelFactory).get(ChaseMapViewModel::class.java)
    }

    /**
     * Holds the inflated binding between onCreateView and onDestroyView and is null outside that
     * window, so every use goes through a safe call.
     */
    private var binding: FragmentVenueOverviewBinding? = null

    // region Overridden methods

    override fun onAttach(context: Context) {
        // Injection has to follow super.onAttach and come before anything reads chaseMapViewModel,
        // which depends on viewModelFactory.
        super.onAttach(context)
        // Enable DI injection
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        return DataBindingUtil.inflate<FragmentVenueOverviewBinding>(
            inflater, R.layout.fragment_venue_overview, container, false
        )?.also {
            // Sets the binding's listener variable to this fragment and keeps the binding for
            // later calls; the returned root is null only if inflation gave no binding.
            it.setListener(this)
            binding = it
        }?.root
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, not only the first, so the shared navigationEvent is cleared each
        // time the screen comes back to the foreground.
        reload()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Level 1 is selected by default each time the view is created, so a recreated view always
        // starts with the first button highlighted, whatever level was shown before.
        showLevel(1)

        // OR-ing the underline flag into the existing paint flags keeps any flags already set,
        // such as anti-aliasing, instead of replacing them.
        binding?.underlinedLabel?.also { label ->
            label.paintFlags = label.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
        binding?.secondUnderlinedLabel?.also { label ->
            label.paintFlags = label.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the old view hierarchy be collected while the fragment
        // instance itself may still live on, for example in the back stack.
        binding = null
    }

    // endregion

    // region Private methods
    private fun showCategoryViews(){
        // Turns back on the title, subtitle and description, plus the six icon and text views
        // inside the categories container. This undoes any GONE set by an earlier showLevel call,
        // and each level branch then hides only what that level lacks. The contact rows tv_cel,
        // tv_email and tv_emailing are not touched here, so every branch sets their visibility
        // itself.
        view!!.findViewById<TextView>(R.id.levelTitle).visibility = View.VISIBLE
        view!!.findViewById<TextView>(R.id.subtitleLevel).visibility = View.VISIBLE
        view!!.findViewById<TextView>(R.id.levelDescription).visibility = View.VISIBLE
        // Category views are searched for inside the categories container rather than from the
        // fragment's root view.
        view!!.findViewById<View>(R.id.categories).findViewById<TextView>(
            R.id.eateriesDescription
        ).visibility = View.VISIBLE
        view!!.findViewById<View>(R.id.categories).findViewById<ImageView>(
            R.id.eateries
        ).visibility = View.VISIBLE
        view!!.findViewById<View>(R.id.categories).findViewById<TextView>(
            R.id.barDescription
        ).visibility = View.VISIBLE
        view!!.findViewById<View>(R.id.categories).findViewById<ImageView>(
            R.id.Bar
        ).visibility = View.VISIBLE
        view!!.findViewById<View>(R.id.categories).findViewById<TextView>(
            R.id.clubDescription
        ).visibility = View.VISIBLE
        view!!.findViewById<View>(R.id.categories).findViewById<ImageView>(
            R.id.club
        ).visibility = View.VISIBLE
    }

    private fun getViewModel(): ChaseMapViewModel = chaseMapViewModel

    /**
     * A null button, as when binding is null, leaves both branches doing nothing, because every
     * call on it is a safe call.
     */
    private fun setButtonSelected(isSelected: Boolean, button: AppCompatButton?) {
        // Selected means the pressed-level drawable with white text; unselected means the
        // default-level drawable with gswBlackColor text.
        if (isSelected) {
            button?.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.background_state_pressed_level)
            button?.setTextColor(ContextCompat.getColor(requireContext(), com.dranotix.tickets.R.color.white))
        } else {
            button?.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.background_state_default_level)
            button?.setTextColor(ContextCompat.getColor(requireContext(), R.color.gswBlackColor))
        }
    }

    // endregion

    // region Data loading methods

    override fun reload() {
        // Clears whatever value the shared model's navigationEvent holds, so a value left there is
        // dropped on each resume.
        getViewModel().navigationEvent.clearValue()
    }

    // endregion

    override fun showLevel(level: Int) {
        // Only 1 through 7 are handled; any other value matches no branch and leaves the screen
        // and buttons unchanged. Each branch marks exactly one of the seven buttons selected,
        // calls showCategoryViews to restore visibility, then fills in text and hides what that
        // level lacks. For example, after showLevel(4) has hidden all six category views,
        // showLevel(3) first shows them again, then hides the subtitle and fills in the eateries,
        // bar and club texts.
        when (level) {
            // Level 1 keeps the subtitle but has no eateries row; the bar and club rows get
            // level-one text, and the contact rows are hidden.
            1 -> {
                setButtonSelected(true, binding?.levelOneButton)
                setButtonSelected(false, binding?.levelTwoButton)
                setButtonSelected(false, binding?.levelThreeButton)
                setButtonSelected(false, binding?.levelFourButton)
                setButtonSelected(false, binding?.levelFiveButton)
                setButtonSelected(false, binding?.levelSixButton)
                setButtonSelected(false, binding?.levelSevenButton)
                showCategoryViews()
                // When context is null, getString is skipped and the text is set to null, which
                // shows as empty.
                view!!.findViewById<TextView>(R.id.levelTitle).text =
                    context?.getString(R.string.title_level_one)
                view!!.findViewById<TextView>(R.id.subtitleLevel).text =
                    context?.getString(R.string.subtitle_level_one)
                view!!.findViewById<TextView>(R.id.levelDescription).text =
                    context?.getString(R.string.description_level_one)
                view!!.findViewById<View>(R.id.categories).findViewById<TextView>(R.id.eateriesDescription).visibility =
                    View.GONE
                view!!.findViewById<View>(R.id.categories).findViewById<ImageView>(R.id.eateries).visibility =
                    View.GONE
                view!!.findViewById<View>(R.id.categories).findViewById<TextView>(R.id.barDescription).text =
                    context?.getString(R.string.bar_level_one)
                view!!.findViewById<View>(R.id.categories).findViewById<TextView>(R.id.clubDescription).text =
                    context?.getString(R.string.club_level_one)
                view!!.findViewById<TextView>(
                    R.id.tv_cel).visibility = View.GONE
                view!!.findViewById<TextView>(
                    R.id.tv_email).visibility = View.GONE
                view!!.findViewById<TextView>(
                    R.id.tv_emailing).visibility = View.GONE
            }
            // Level 2 hides the subtitle and fills in all three category rows.
            2 -> {
                setButtonSelected(false, binding?.levelOneButton)
                setButtonSelected(true, binding?.levelTwoButton)
                setButtonSelected(false, binding?.levelThreeButton)
                setButtonSelected(false, binding?.levelFourButton)
                setButtonSelected(false, binding?.levelFiveButton)
                setButtonSelected(false, binding?.levelSixButton)
                setButtonSelected(false, binding?.levelSevenButton)
                showCategoryViews()
                view!!.findViewById<TextView>(R.id.levelTitle).text =
                    context?.getString(R.string.title_level_two)
                view!!.findViewById<TextView
                        >(R.id.subtitleLevel).visibility = View.GONE
                view!!.findViewById<TextView>(R.id.levelDescription).text =
                    context?.getString(R.string.description_level_two)
                view!!.findViewById<View
                        >(R.id.categories).findViewById<TextView>(R.id.eateriesDescription).text =
                    context?.getString(R.string.eateries_level_two)
                view!!.findViewById<View>(R.id.categories).findViewById<TextView>(R.id.barDescription).text =
                    context?.getString(R.string.bar_level_two)
                view!!.findViewById<View>(R.id.categories).findViewById<TextView>(R.id.clubDescription).text =
                    context?.getString(R.string.club_level_two)
                view!!.findViewById<TextView>(
                    R.id.tv_cel).visibility = View.GONE
                view!!.findViewById<TextView>(
                    R.id.tv_email).visibility = View.GONE
                view!!.findViewById<TextView>(
                    R.id.tv_emailing).visibility = View.GONE
            }
            // Level 3 has the same shape as level 2, with its own strings.
            3 -> {
                setButtonSelected(false, binding?.levelOneButton)
                setButtonSelected(false, binding?.levelTwoButton)
                setButtonSelected(true, binding?.levelThreeButton)
                setButtonSelected(false, binding?.levelFourButton)
                setButtonSelected(false, binding?.levelFiveButton)
                setButtonSelected(false, binding?.levelSixButton)
                setButtonSelected(false, binding?.levelSevenButton)
                showCategoryViews()
                view!!.findViewById<TextView>(R.id.levelTitle).text =
                    context?.getString(R.string.title_level_three)
                view!!.findViewById<TextView>(R.id.subtitleLevel).visibility = View.GONE
                view!!.findViewById<TextView>(R.id.levelDescription).text =
                    context?.getString(R.string.description_level_three)
                view!!.findViewById<View
                        >(R.id.categories).findViewById<TextView>(R.id.eateriesDescription).text =
                    context?.getString(R.string.eateries_level_three)
                view!!.findViewById<View>(R.id.categories).findViewById<TextView>(R.id.barDescription).text =
                    context?.getString(R.string.bar_level_three)
                view!!.findViewById<View>(R.id.categories).findViewById<TextView>(R.id.clubDescription).text =
                    context?.getString(R.string.club_level_three)
                view!!.findViewById<TextView>(
                    R.id.tv_cel).visibility = View.GONE
                view!!.findViewById<TextView>(
                    R.id.tv_email).visibility = View.GONE
                view!!.findViewById<TextView>(
                    R.id.tv_emailing).visibility = View.GONE
            }
            // Level 4 shows a subtitle but hides all six category views, so only the title,
            // subtitle and description remain.
            4 -> {
                setButtonSelected(false, binding?.levelOneButton)
                setButtonSelected(false, binding?.levelTwoButton)
                setButtonSelected(false, binding?.levelThreeButton)
                setButtonSelected(true, binding?.levelFourButton)
                setButtonSelected(false, binding?.levelFiveButton)
                setButtonSelected(false, binding?.levelSixButton)
                setButtonSelected(false, binding?.levelSevenButton)
                showCategoryViews()
                view!!.findViewById<TextView>(R.id.levelTitle).text =
                    context?.getString(R.string.title_level_four)
                view!!.findViewById<TextView>(R.id.subtitleLevel).text =
                    context?.getString(R.string.subtitle_level_four)
                view!!.findViewById<TextView>(
                    R.id.levelDescription).text = context?.getString(R.string.description_level_four)
                view!!.findViewById<View>(
                    R.id.categories).findViewById<TextView>(R.id.eateriesDescription).visibility = View.GONE
                view!!.findViewById<View>(
                    R.id.categories).findViewById<ImageView>(R.id.eateries).visibility = View.GONE
                view!!.findViewById<View>(
                    R.id.categories).findViewById<TextView>(R.id.barDescription).visibility = View.GONE
                view!!.findViewById<View>(
                    R.id.categories).findViewById<ImageView>(R.id.Bar).visibility = View.GONE
                view!!.findViewById<View>(
                    R.id.categories).findViewById<TextView>(R.id.clubDescription).visibility = View.GONE
                view!!.findViewById<View>(
                    R.id.categories).findViewById<ImageView>(R.id.club).visibility = View.GONE
                view!!.findViewById<TextView>(
                    R.id.tv_cel).visibility = View.GONE
                view!!.findViewById<TextView>(
                    R.id.tv_email).visibility = View.GONE
                view!!.findViewById<TextView>(
                    R.id.tv_emailing).visibility = View.GONE
            }
            // Level 5 is the only level that shows the subtitle together with all three category
            // rows.
            5 -> {
                setButtonSelected(false, binding?.levelOneButton)
                setButtonSelected(false, binding?.levelTwoButton)
                setButtonSelected(false, binding?.levelThreeButton)
                setButtonSelected(false, binding?.levelFourButton)
                setButtonSelected(true, binding?.levelFiveButton)
                setButtonSelected(false, binding?.levelSixButton)
                setButtonSelected(false, binding?.levelSevenButton)
                showCategoryViews()
                view!!.findViewById<TextView>(R.id.levelTitle).text =
                    context?.getString(R.string.title_level_five)
                view!!.findViewById<TextView>(R.id.subtitleLevel).text =
                    context?.getString(R.string.subtitle_level_five)
                view!!.findViewById<TextView>(
                    R.id.levelDescription).text = context?.getString(R.string.description_level_five)
                view!!.findViewById<View
                        >(R.id.categories).findViewById<TextView>(R.id.eateriesDescription).text =
                    context?.getString(R.string.eateries_level_five)
                view!!.findViewById<View>(R.id.categories).findViewById<TextView>(R.id.barDescription).text =
                    context?.getString(R.string.bar_level_five)
                view!!.findViewById<View>(R.id.categories).findViewById<TextView>(R.id.clubDescription).text =
                    context?.getString(R.string.club_level_five)
                view!!.findViewById<TextView>(
                    R.id.tv_cel).visibility = View.GONE
                view!!.findViewById<TextView>(
                    R.id.tv_email).visibility = View.GONE
                view!!.findViewById<TextView>(
                    R.id.tv_emailing).visibility = View.GONE
            }
            // Level 6 hides both the subtitle and the club row, filling in only eateries and bar.
            6 -> {
                setButtonSelected(false, binding?.levelOneButton)
                setButtonSelected(false, binding?.levelTwoButton)
                setButtonSelected(false, binding?.levelThreeButton)
                setButtonSelected(false, binding?.levelFourButton)
                setButtonSelected(false, binding?.levelFiveButton)
                setButtonSelected(true, binding?.levelSixButton)
                setButtonSelected(false, binding?.levelSevenButton)
                showCategoryViews()
                view!!.findViewById<TextView>(R.id.levelTitle).text =
                    context?.getString(R.string.title_level_six)
                view!!.findViewById<TextView>(R.id.subtitleLevel).visibility = View.GONE
                view!!.findViewById<TextView>(
                    R.id.levelDescription).text = context?.getString(R.string.description_level_six)
                view!!.findViewById<View
                        >(R.id.categories).findViewById<TextView>(R.id.eateriesDescription).text =
                    context?.getString(R.string.eateries_level_six)
                view!!.findViewById<View>(R.id.categories).findViewById<TextView>(R.id.barDescription).text =
                    context?.getString(R.string.bar_level_six)
                view!!.findViewById<View>(
                    R.id.categories).findViewById<TextView>(R.id.clubDescription).visibility = View.GONE
                view!!.findViewById<View>(
                    R.id.categories).findViewById<ImageView>(R.id.club).visibility = View.GONE
                view!!.findViewById<TextView>(
                    R.id.tv_cel).visibility = View.GONE
                view!!.findViewById<TextView>(
                    R.id.tv_email).visibility = View.GONE
                view!!.findViewById<TextView>(
                    R.id.tv_emailing).visibility = View.GONE
            }
            // Level 7 is the only branch that shows the contact rows. It hides the subtitle and
            // the eateries row, and fills in bar and club.
            7 -> {
                setButtonSelected(false, binding?.levelOneButton)
                setButtonSelected(false, binding?.levelTwoButton)
                setButtonSelected(false, binding?.levelThreeButton)
                setButtonSelected(false, binding?.levelFourButton)
                setButtonSelected(false, binding?.levelFiveButton)
                setButtonSelected(false, binding?.levelSixButton)
                setButtonSelected(true, binding?.levelSevenButton)
                showCategoryViews()
                view!!.findViewById<TextView>(R.id.levelTitle).text =
                    context?.getString(R.string.title_level_seven)
                view!!.findViewById<TextView>(R.id.subtitleLevel).visibility = View.GONE
                view!!.findViewById<TextView>(
                    R.id.levelDescription).text = context?.getString(R.string.description_level_seven)
                // These are made visible here and hidden by every other branch, so moving to any
                // other level removes them again.
                view!!.findViewById<TextView>(
                    R.id.tv_cel).visibility = View.VISIBLE
                view!!.findViewById<TextView>(
                    R.id.tv_email).visibility = View.VISIBLE
                view!!.findViewById<TextView>(
                    R.id.tv_emailing).visibility = View.VISIBLE
                view!!.findViewById<View>(
                    R.id.categories).findViewById<TextView>(R.id.eateriesDescription).visibility = View.GONE
                view!!.findViewById<View>(
                    R.id.categories).findViewById<ImageView>(R.id.eateries).visibility = View.GONE
                view!!.findViewById<View>(R.id.categories).findViewById<TextView>(R.id.barDescription).text =
                    context?.getString(R.string.bar_level_seven)
                view!!.findViewById<View>(R.id.categories).findViewById<TextView>(R.id.clubDescription).text =
                    context?.getString(R.string.club_level_seven)
            }
        }
    }

    override fun sendEmail() {
        // ACTION_SENDTO with a mailto URI limits the handlers to apps for that scheme, and the
        // recipient is taken from the URI.
        val i = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto: clubs@venue.example")
            putExtra(Intent.EXTRA_EMAIL, "")
            // An empty subject extra opens the compose screen with a blank subject line.
            putExtra(Intent.EXTRA_SUBJECT, "")
        }
        // If no app handles the intent, the exception is caught and the tap has no visible effect.
        try {
            startActivity(i)
        } catch (e: ActivityNotFoundException) {
            // No app on the device handles mailto: URIs.
        }
    }

    override fun callVenue() {
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user, so no call permission is needed.
        val intent = Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:5550100100")
        }
        // As with email, a missing handler is caught and nothing happens.
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No dialer app is available on the device.
        }
    }
}
