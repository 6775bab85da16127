/*
 * Shows one labeled unit of a countdown: a number zero-padded to a minimum width, plus a localized
 * label taken from the section type. The code constructor and the XML constructor both go through
 * setup, which inflates the layout, keeps the value view and sets the first value. setValue then
 * reformats that view on each update.
 */
package com.dranotix.tickets.event_tickets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranotix.tickets.R;

public class CountdownTimerSectionView extends LinearLayout {
    private TextView valueView;
    private int digitCount;

    /**
     * Each constant carries the string resource for its label. The XML "type" attribute indexes
     * values() by ordinal (0 DAY through 4 MILLIS), so reordering the constants changes what
     * layouts display.
     */
    public enum TimerSectionType {
        DAY(R.string.tickets_countdown_timer_section_view_type_day),
        HOUR(R.string.tickets_countdown_timer_section_view_type_hour),
        MIN(R.string.tickets_countdown_timer_section_view_type_min),
        SEC(R.string.tickets_countdown_timer_section_view_type_sec),
        MILLIS(R.string.tickets_countdown_timer_section_view_type_millis);

        private int mResourceId;

        TimerSectionType(int resourceId) {
            mResourceId = resourceId;
        }

        public String toLocalisedString(Context context) {
            return context.getString(mResourceId);
        }
    }

    public CountdownTimerSectionView(Context context, long sectionValue, TimerSectionType sectionType, int widthDigits) {
        super(context);
        setup(sectionValue, sectionType, widthDigits);
    }

    public CountdownTimerSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TMTicketsCountdownTimerSectionView, 0, 0);

        long sectionValue = 0;
        TimerSectionType sectionType = TimerSectionType.DAY;
        // Defaults used when an attribute is absent: value 0, width 2, type DAY.
        int widthDigits = 2;
        try {
            sectionValue = typedArray.getInt(R.styleable.TMTicketsCountdownTimerSectionView_value, 0);
            widthDigits = typedArray.getInt(R.styleable.TMTicketsCountdownTimerSectionView_width, widthDigits);
            // A type index outside 0..4 throws ArrayIndexOutOfBoundsException; the finally block
            // still recycles the array.
            sectionType = TimerSectionType.values()[typedArray.getInt(R.styleable.TMTicketsCountdownTimerSectionView_type, 0)];
        } finally {
            typedArray.recycle();
        }

        setup(sectionValue, sectionType, widthDigits);
    }

    private void setup(long sectionValue, TimerSectionType sectionType, int widthDigits) {
        final View contentView = inflate(getContext(), R.layout.tickets_view_countdown_timer_section, this);

        valueView = (TextView) contentView.findViewById(R.id.tickets_timer_section_value);
        final TextView descriptionView = (TextView) contentView.findViewById(R.id.tickets_timer_section_name);

        // digitCount must be set before setValue, because the format string is built from it.
        digitCount = widthDigits;
        descriptionView.setText(sectionType.toLocalisedString(getContext()));
        setValue(sectionValue);
    }

    public void setValue(long newValue) {
        // A width of 2 gives "%02d": 7 becomes "07" and 123 stays "123", since the width is only a
        // minimum. No locale is passed, so digits follow the default locale.
        valueView.setText(String.format("%0" + digitCount + "d", newValue));
    }
}
