/*
 * Base binding for a date and time layout. It holds two bindable variables, a TimeInfo in
 * mTimeInfo and a HomeTrayViewModel in mDateTimeInfo, and twenty-five view references handed in by
 * a subclass through one constructor. Each variable has its own abstract setter, so either can be
 * set or cleared without touching the other. The views split into a date part and a time part,
 * each with a card, container, row, title, subtitle, options and a pair of pickers, plus header
 * text, an icon, a confirm button, two dividers and a summary line.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import app.ui.inject.TimeInfo;
import app.viewmodel.HomeTrayViewModel;

public abstract class DateTimeBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Null until a subclass sets it; getTimeInfo returns the stored reference without any check.
     */
    @Bindable
    protected TimeInfo mTimeInfo;

    @Nullable
    public TimeInfo getTimeInfo() {
      return mTimeInfo;
    }
    /**
     * Read through getDateTimeInfo; the matching abstract setter in this class is setDateInfo, not
     * a method named after the field.
     */
    @Bindable
    protected HomeTrayViewModel mDateTimeInfo;

    @Nullable
    public HomeTrayViewModel getDateTimeInfo() {
      return mDateTimeInfo;
    }
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView subtitleView;
    @NonNull
    public final androidx.cardview.widget.CardView dateCard;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton confirmButton;
    @NonNull
    public final androidx.cardview.widget.CardView timeCard;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout dateContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout timeContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout dateRow;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout timeRow;
    /**
     * Start and end DatePicker are kept as separate fields; the time part mirrors this with
     * startTimePicker and endTimePicker.
     */
    @NonNull
    public final android.widget.DatePicker startDatePicker;
    @NonNull
    public final android.widget.DatePicker endDatePicker;
    @NonNull
    public final android.widget.TextView dateTitle;
    @NonNull
    public final android.widget.TextView dateSubtitle;
    @NonNull
    public final android.widget.TextView timeTitle;
    @NonNull
    public final android.widget.LinearLayout dateOptions;
    @NonNull
    public final android.widget.LinearLayout timeOptions;
    @NonNull
    public final android.widget.TextView timeSubtitle;
    @NonNull
    public final android.widget.TextView timeValue;
    @NonNull
    public final android.widget.TextView timeHint;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.TimePicker startTimePicker;
    @NonNull
    public final android.widget.TimePicker endTimePicker;
    @NonNull
    public final android.widget.TextView summaryText;
    @NonNull
    public final android.view.View bottomDivider;

    protected DateTimeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleView
        , android.widget.TextView subtitleView
        , androidx.cardview.widget.CardView dateCard
        , androidx.appcompat.widget.AppCompatButton confirmButton
        , androidx.cardview.widget.CardView timeCard
        , android.widget.ImageView iconView
        , androidx.constraintlayout.widget.ConstraintLayout dateContainer
        , androidx.constraintlayout.widget.ConstraintLayout timeContainer
        , androidx.constraintlayout.widget.ConstraintLayout dateRow
        , androidx.constraintlayout.widget.ConstraintLayout timeRow
        , android.widget.DatePicker startDatePicker
        , android.widget.DatePicker endDatePicker
        , android.widget.TextView dateTitle
        , android.widget.TextView dateSubtitle
        , android.widget.TextView timeTitle
        , android.widget.LinearLayout dateOptions
        , android.widget.LinearLayout timeOptions
        , android.widget.TextView timeSubtitle
        , android.widget.TextView timeValue
        , android.widget.TextView timeHint
        , android.view.View divider
        , android.widget.TimePicker startTimePicker
        , android.widget.TimePicker endTimePicker
        , android.widget.TextView summaryText
        , android.view.View bottomDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.dateCard = dateCard;
        this.confirmButton = confirmButton;
        this.timeCard = timeCard;
        this.iconView = iconView;
        this.dateContainer = dateContainer;
        this.timeContainer = timeContainer;
        this.dateRow = dateRow;
        this.timeRow = timeRow;
        this.startDatePicker = startDatePicker;
        this.endDatePicker = endDatePicker;
        this.dateTitle = dateTitle;
        this.dateSubtitle = dateSubtitle;
        this.timeTitle = timeTitle;
        this.dateOptions = dateOptions;
        this.timeOptions = timeOptions;
        this.timeSubtitle = timeSubtitle;
        this.timeValue = timeValue;
        this.timeHint = timeHint;
        this.divider = divider;
        this.startTimePicker = startTimePicker;
        this.endTimePicker = endTimePicker;
        this.summaryText = summaryText;
        this.bottomDivider = bottomDivider;
    }
    /**
     * Sets the TimeInfo variable independently of setDateInfo; the annotation allows null.
     */
    public abstract void setTimeInfo(@Nullable app.ui.inject.TimeInfo TimeInfo);
    /**
     * Takes a HomeTrayViewModel, the type of mDateTimeInfo; the parameter is annotated to allow
     * null.
     */
    public abstract void setDateInfo(@Nullable app.viewmodel.HomeTrayViewModel DateTimeInfo);
}
