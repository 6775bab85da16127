/*
 * A TabLayout that builds text-only tabs and shows the selected tab in a semibold font and the
 * others in a regular one. It registers itself as its own tab listener in the constructor.
 * Selection and reselection are both forwarded to an optional NavigationListener as onTabChanged,
 * so a repeat tap on the current tab also reaches the listener.
 */
package com.dranotix.tickets.customui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.tabs.TabLayout;
import com.dranotix.tickets.R;

public final class TmxTabNavigationView extends TabLayout implements TabLayout.OnTabSelectedListener {

    public interface NavigationListener {
        void onTabChanged(final Tab tab);
    }

    NavigationListener navigationListener;

    /**
     * Field initializers run after the TabLayout constructor and before addOnTabSelectedListener,
     * so getContext() is already available and the fonts are loaded before any tab exists.
     */
    Typeface selectedTypeface =
            ResourcesCompat.getFont(getContext(), R.font.tickets_averta_semibold);
    Typeface unselectedTypeface =
            ResourcesCompat.getFont(getContext(), R.font.tickets_averta_regular);

    public TmxTabNavigationView(@NonNull final Context context) {
        this(context, null);
    }

    public TmxTabNavigationView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TmxTabNavigationView(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addOnTabSelectedListener(this);
    }

    /**
     * Appends one tab per title without clearing existing tabs. Adding to an empty layout selects
     * the first tab, which through onTabSelected gives it the semibold font and notifies any
     * listener already set.
     */
    public void createTabs(final String[] tabTitles) {
        for (final String title : tabTitles) {
            TextView customView = new TextView(getContext());
            customView.setTextColor(getResources().getColor(R.color.tickets_white));
            customView.setTypeface(unselectedTypeface);
            customView.setGravity(Gravity.CENTER);
            customView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            customView.setContentDescription(title);
            customView.setText(title);
            // Each tab's custom view is a TextView, which is what onTabSelected and
            // onTabUnselected check before changing the font.
            addTab(newTab().setCustomView(customView));
        }
    }

    public void setTabNavigationListener(final NavigationListener navigationListener) {
        this.navigationListener = navigationListener;
    }

    @Override
    public void onTabReselected(final Tab tab) {
        if (navigationListener != null) {
            navigationListener.onTabChanged(tab);
        }
    }

    /**
     * Tabs whose custom view is not a TextView keep their font but are still forwarded to the
     * listener.
     */
    @Override
    public void onTabSelected(final Tab tab) {
        if (tab.getCustomView() instanceof TextView) {
            ((TextView) tab.getCustomView()).setTypeface(selectedTypeface);
        }
        if (navigationListener != null) {
            navigationListener.onTabChanged(tab);
        }
    }

    @Override
    public void onTabUnselected(final Tab tab) {
        if (tab.getCustomView() instanceof TextView) {
            ((TextView) tab.getCustomView()).setTypeface(unselectedTypeface);
        }
    }
}
