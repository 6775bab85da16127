/*
 * Shows a route's steps one per page in a swipeable pager, with previous and next arrow buttons.
 * setRoute stores the route and tells the adapter to rebuild, and the adapter inflates a slide per
 * step with distance text, instructions and an arrow icon, coloured from DirectionsOptions with
 * substitutions under a dark theme. In right-to-left layouts page positions are mirrored against
 * step indexes through toStepIndex, which the adapter, page selection, setStepIndex and the button
 * visibility logic all use. Selecting a page reports the step index to the listener, updates the
 * buttons and announces the step for accessibility. The pager and buttons are looked up in
 * onFinishInflate, and the other methods rely on those lookups.
 */
package com.valrorio.meridian.maps.directions;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valrorio.meridian.R;
import com.valrorio.meridian.internal.util.Dev;
import com.valrorio.meridian.internal.util.FontUtil;
import com.valrorio.meridian.internal.util.UnitLocale;
import com.valrorio.meridian.util.Strings;

public class DirectionsControl extends FrameLayout implements ViewPager.OnPageChangeListener {

    /**
     * Package-visible so tests can drive the pager directly.
     */
    @VisibleForTesting
    DirectionsStepPager pager;
    private ImageButton previousButton;
    private ImageButton nextButton;
    /**
     * Null until setRoute; the adapter then reports zero pages, but updateNavButtons,
     * onPageSelected and instantiateItem all read route and need it set.
     */
    private Route route;
    private DirectionsControlListener listener;
    /**
     * Never null, because setDirectionsOptions replaces a null argument with the defaults.
     */
    private DirectionsOptions options = DirectionsOptions.getDefaultOptions();
    /**
     * Becomes true once any slide is inflated with the inverted layout; no shown code sets it back
     * to false.
     */
    @VisibleForTesting
    boolean instructionsOnTop;

    public DirectionsControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this as the root attaches the layout's children directly to this FrameLayout.
        LayoutInflater.from(context).inflate(R.layout.mr_directions_control, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        pager = (DirectionsStepPager) findViewById(R.id.mr_view_pager);
        // The adapter is installed before any route exists, so the pager starts with zero pages.
        pager.setAdapter(new StepPagerAdapter());
        pager.addOnPageChangeListener(this);

        previousButton = (ImageButton) findViewById(R.id.mr_previous_step);
        nextButton = (ImageButton) findViewById(R.id.mr_next_step);
        OnClickListener listener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pages are mirrored in right-to-left layouts, so moving forward a step means a
                // lower page position. With 4 steps in RTL on page 3 (step 0), next moves to page
                // 3 - 1 = 2, which is step 4 - 2 - 1 = 1.
                int direction = (getLayoutDirection() == LAYOUT_DIRECTION_RTL) ? -1 : 1;
                int currentPage = pager.getCurrentItem();
                if (v.equals(previousButton)) {
                    pager.setCurrentItem(currentPage - direction);
                } else if (v.equals(nextButton)) {
                    pager.setCurrentItem(currentPage + direction);
                }
            }
        };
        previousButton.setOnClickListener(listener);
        nextButton.setOnClickListener(listener);
    }

    // Translates from the layout direction to the step index
    private int toStepIndex(int position) {
        // Mirrors the position in RTL: with 5 steps, page 0 is step 4 and page 4 is step 0. The
        // mapping is its own inverse, so setStepIndex uses the same method to turn a step index
        // into a page position.
        return (route != null && getLayoutDirection() == LAYOUT_DIRECTION_RTL)
                ? route.getSteps().size() - position - 1
                : position;
    }

    private void updateNavButtons() {
        int currentStep = toStepIndex(pager.getCurrentItem());
        // INVISIBLE keeps each button's space in the layout; with a single step both buttons are
        // hidden.
        previousButton.setVisibility((currentStep == 0) ? View.INVISIBLE : View.VISIBLE);
        nextButton.setVisibility((currentStep == route.getSteps().size() - 1) ? View.INVISIBLE : View.VISIBLE);
    }

    // Get the distance in feet in a standardized format. A distance of less than 1 ft is shown as 1.
    public String getDisplayDistanceInFeet(double distance) {
        String distanceString;
        // The truncated int picks the plural form while the unrounded double is the format
        // argument, so 2.7 ft uses quantity 2 and formats 2.7.
        if (Double.compare(distance, 1) < 0) {
            distanceString = getResources().getQuantityString(R.plurals.mr_distance_display_feet, 1, 1.0);
        } else {
            distanceString = getResources().getQuantityString(R.plurals.mr_distance_display_feet, (int) distance, distance);
        }
        return distanceString;
    }

    // Get the distance in meters in a standardized format. A distance of less than 1 m is shown as 1.
    public String getDisplayDistanceInMeters(float distance) {
        String distanceString;
        if (Float.compare(distance, 1) < 0) {
            distanceString = getResources().getQuantityString(R.plurals.mr_distance_display_meter, 1, 1.0);
        } else {
            distanceString = getResources().getQuantityString(R.plurals.mr_distance_display_meter, (int) distance, distance);
        }
        return distanceString;
    }

    // Get the real time distance of the step in a readable format.
    public String getDistanceText(RouteStep step) {
        String distanceText;
        // The step's updating distance is in meters, as the metric branch passes it straight to
        // the meter formatter; any non-metric locale converts it and formats the result as feet.
        if (UnitLocale.getDefault() != UnitLocale.Metric) {
            distanceText =  getDisplayDistanceInFeet(UnitLocale.metersToDefaultDistanceMeasure(step.getUpdatingDistance()));
        } else {
            distanceText = getDisplayDistanceInMeters(step.getUpdatingDistance());
        }
        return distanceText;
    }

    public DirectionsControlListener getListener() {
        return this.listener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {
        if (listener != null) {
            // The listener receives the step index, not the page position, so in RTL page 0 of 5
            // reports step 4.
            listener.onDirectionsStepChanged(toStepIndex(position));
        }
        updateNavButtons();
        // Reads the route without a null check, so a page can only be selected while a route is
        // set.
        RouteStep currentStep = route.getSteps().get(toStepIndex(position));
        String stepText = getDistanceText(currentStep) + " " + currentStep.getInstructions();
        // Spoken text is the distance followed by the instructions, separated by a space.
        pager.announceForAccessibility(stepText);
    }

    @Override
    public void onPageScrollStateChanged(int state) {}

    /**
     * Re-creates every slide, since getItemPosition returns POSITION_NONE; this is how updated
     * distances or options reach existing slides.
     */
    public void refresh() {
        if (pager.getAdapter() != null) {
            pager.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * New options only affect slides inflated afterwards, so call refresh or set a new route to
     * apply them to visible ones.
     */
    public void setDirectionsOptions(DirectionsOptions directionsOptions) {
        if (directionsOptions == null) {
            options = DirectionsOptions.getDefaultOptions();
        } else {
            options = directionsOptions;
        }
    }

    public void setListener(DirectionsControlListener listener) {
        this.listener = listener;
    }

    public void setRoute(Route route) {
        // Reference comparison: passing the same Route instance again, even if its steps changed,
        // skips the reload, and refresh must be used instead.
        if (route == this.route) {
            return;
        }

        this.route = route;
        if (pager.getAdapter() != null) {
            pager.getAdapter().notifyDataSetChanged();
        }
        // A null route empties the pager but leaves the buttons' visibility as it was.
        if (route != null) {
            updateNavButtons();
        }
    }

    public void setStepIndex(int index) {
        // Takes a step index and converts it to a page position through the same mirror.
        pager.setCurrentItem(toStepIndex(index));
    }

    private class StepPagerAdapter extends PagerAdapter {

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return (route != null) ? route.getSteps().size() : 0;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Reporting every page as gone makes notifyDataSetChanged destroy and re-instantiate
            // all slides.
            return POSITION_NONE; // Calling notifyDataSetChanged forces reloading
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            LayoutInflater inflater = LayoutInflater.from(getContext());

            RouteStep step = route.getSteps().get(toStepIndex(position));
            String instructions = step.getInstructions();
            // The inverted layout is used only when the option is on and the step has non-empty
            // instructions; otherwise the standard slide is used even with the option set.
            int layoutRequired = (options.DIRECTIONS_INSTRUCTIONS_ON_TOP && !Strings.isNullOrEmpty(instructions))
                    ? R.layout.mr_directions_slide_inverted
                    : R.layout.mr_directions_slide;

            if (layoutRequired == R.layout.mr_directions_slide_inverted) {
                instructionsOnTop = true;
            }

            ViewGroup slideView = (ViewGroup) inflater.inflate(layoutRequired, container, false);
            // The tag carries the page position, not the step index, so the two differ in RTL.
            slideView.setTag("step" + position);

            TextView distance = (TextView) slideView.findViewById(R.id.mr_step_distance);
            distance.setText(getDistanceText(step));
            distance.setTypeface(FontUtil.getSemiBoldFont(getContext()));

            TextView instructionsText = (TextView) slideView.findViewById(R.id.mr_step_instructions);
            instructionsText.setText(instructions);
            instructionsText.setTypeface(FontUtil.getSemiBoldFont(getContext()));

            RelativeLayout internalLayout = (RelativeLayout) slideView.findViewById(R.id.mr_directions_slide_layout);
            if (Dev.isDarkThemeOn(getContext())) {
                // Under a dark theme the default black slide colour and default white text colour
                // are swapped for dark-theme resources, while custom colours are kept. The
                // instructions colour uses the same rule written with the condition inverted.
                internalLayout.setBackgroundColor((options.DIRECTIONS_SLIDE_COLOR != ContextCompat.getColor(getContext(), R.color.mr_callout_black))
                        ? options.DIRECTIONS_SLIDE_COLOR
                        : ContextCompat.getColor(getContext(), R.color.mr_directions_header_dark_theme));
                distance.setTextColor((options.DIRECTIONS_INSTRUCTIONS_TEXT_COLOR != ContextCompat.getColor(getContext(), R.color.mr_white))
                        ? options.DIRECTIONS_INSTRUCTIONS_TEXT_COLOR
                        : ContextCompat.getColor(getContext(), R.color.mr_white_directions_dark_theme));
                instructionsText.setTextColor((options.DIRECTIONS_INSTRUCTIONS_TEXT_COLOR == ContextCompat.getColor(getContext(), R.color.mr_white))
                        ? ContextCompat.getColor(getContext(), R.color.mr_white_directions_dark_theme)
                        : options.DIRECTIONS_INSTRUCTIONS_TEXT_COLOR);
            } else {
                internalLayout.setBackgroundColor(options.DIRECTIONS_SLIDE_COLOR);
                distance.setTextColor(options.DIRECTIONS_INSTRUCTIONS_TEXT_COLOR);
                instructionsText.setTextColor(options.DIRECTIONS_INSTRUCTIONS_TEXT_COLOR);
            }

            // Set the appropriate arrow image based on the step's turn direction
            // As a fail-safe, if the icon is not set, examine the instructions
            int iconResId;
            String icon = step.getIcon();
            if (icon != null) {
                // Unknown icon names fall through to the straight arrow, the same as
                // "DirectionArrowStraight".
                switch (icon) {
                    case "DirectionArrowRight":
                        iconResId = R.drawable.mr_ic_directions_right;
                        break;
                    case "DirectionArrowRightSoft":
                        iconResId = R.drawable.mr_ic_directions_right_soft;
                        break;
                    case "DirectionArrowRightHard":
                        iconResId = R.drawable.mr_ic_directions_right_hard;
                        break;
                    case "DirectionArrowLeftHard":
                        iconResId = R.drawable.mr_ic_directions_left_hard;
                        break;
                    case "DirectionArrowLeftSoft":
                        iconResId = R.drawable.mr_ic_directions_left_soft;
                        break;
                    case "DirectionArrowLeft":
                        iconResId = R.drawable.mr_ic_directions_left;
                        break;
                    case "DirectionsArrived":
                        iconResId = R.drawable.mr_ic_directions_arrived;
                        break;
                    case "DirectionArrowStraight":
                    default:
                        iconResId = R.drawable.mr_ic_directions_straight;
                        break;
                }
            } else {
                /*
                    Fail-safe
                 */
                switch (instructions != null ? instructions : "") {
                    // Only used when the step has no icon; matching is exact and case-sensitive,
                    // and null instructions are switched on as an empty string, which lands on the
                    // straight arrow.
                    case "Slight Right":
                        iconResId = R.drawable.mr_ic_directions_right_soft;
                        break;
                    case "Slight Left":
                        iconResId = R.drawable.mr_ic_directions_left_soft;
                        break;
                    case "Sharp Left":
                        iconResId = R.drawable.mr_ic_directions_left_hard;
                        break;
                    case "Sharp Right":
                        iconResId = R.drawable.mr_ic_directions_right_hard;
                        break;
                    case "Turn Left":
                        iconResId = R.drawable.mr_ic_directions_left;
                        break;
                    case "Turn Right":
                        iconResId = R.drawable.mr_ic_directions_right;
                        break;
                    case "Arrive at Your Destination":
                        iconResId = R.drawable.mr_ic_directions_arrived;
                        break;
                    default:
                        iconResId = R.drawable.mr_ic_directions_straight;
                        break;
                }
            }
            ImageView stepIcon = (ImageView) slideView.findViewById(R.id.mr_step_icon);
            stepIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), iconResId));
            // The arrow is tinted with the instruction text colour, except that the default white
            // becomes the dark-theme white under a dark theme.
            stepIcon.setColorFilter((Dev.isDarkThemeOn(getContext()) && options.DIRECTIONS_INSTRUCTIONS_TEXT_COLOR == ContextCompat.getColor(getContext(), R.color.mr_white))
                    ? ContextCompat.getColor(getContext(), R.color.mr_white_directions_dark_theme)
                    : options.DIRECTIONS_INSTRUCTIONS_TEXT_COLOR);

            container.addView(slideView);

            // The shared navigation buttons are recoloured each time any slide is instantiated,
            // using the same dark-theme substitution as the text.
            if (Dev.isDarkThemeOn(getContext())) {
                previousButton.setColorFilter((options.DIRECTIONS_INSTRUCTIONS_TEXT_COLOR != ContextCompat.getColor(getContext(), R.color.mr_white))
                        ? options.DIRECTIONS_INSTRUCTIONS_TEXT_COLOR
                        : ContextCompat.getColor(getContext(), R.color.mr_white_directions_dark_theme));
                nextButton.setColorFilter((options.DIRECTIONS_INSTRUCTIONS_TEXT_COLOR == ContextCompat.getColor(getContext(), R.color.mr_white))
                        ? ContextCompat.getColor(getContext(), R.color.mr_white_directions_dark_theme)
                        : options.DIRECTIONS_INSTRUCTIONS_TEXT_COLOR);
            } else {
                previousButton.setColorFilter(options.DIRECTIONS_INSTRUCTIONS_TEXT_COLOR);
                nextButton.setColorFilter(options.DIRECTIONS_INSTRUCTIONS_TEXT_COLOR);
            }

            return slideView;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page's key object is its slide view, as returned by instantiateItem and removed
            // in destroyItem.
            return view == object;
        }
    }

    public interface DirectionsControlListener {
        /**
         * Receives step indexes, already converted from page positions for RTL layouts.
         */
        void onDirectionsStepChanged(int stepIndex);
    }

}
