/*
 * Declares the view references and two bindable view-model properties for one layout, leaving both
 * setters abstract. The constructor passes the component, root and local field count to
 * ViewDataBinding, then stores each view it is given in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.inject.RosterViewModel;
import app.viewmodel.FormViewModel;

public abstract class SponsorInfoBinding extends ViewDataBinding {
    @NonNull
    public final Guideline topGuideline;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final LinearLayout rowLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final AppCompatTextView actionButton;
    @Bindable
    protected FormViewModel mScheduleModel;

    @Nullable
    public FormViewModel getScheduleModel() {
      return mScheduleModel;
    }
    /**
     * getRosterModel likewise returns mRosterModel directly, null until it is assigned.
     */
    @Bindable
    protected RosterViewModel mRosterModel;

    @Nullable
    public RosterViewModel getRosterModel() {
      return mRosterModel;
    }

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the concrete binding
     * tracks; the view arguments are stored exactly as passed.
     */
    protected SponsorInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Guideline topGuideline
        , ImageView logoImage
        , ImageView iconImage
        , ImageView arrowImage
        , LinearLayout headerLayout
        , LinearLayout contentLayout
        , LinearLayout footerLayout
        , LinearLayout rowLayout
        , TextView titleText
        , TextView subtitleText
        , TextView valueText
        , AppCompatTextView actionButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topGuideline = topGuideline;
        this.logoImage = logoImage;
        this.iconImage = iconImage;
        this.arrowImage = arrowImage;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.rowLayout = rowLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.actionButton = actionButton;
    }
    /**
     * Callers set both models through these methods; the protected fields are not written anywhere
     * in this class.
     */
    public abstract void setScheduleModel(@Nullable FormViewModel ScheduleModel);
    public abstract void setRosterModel(@Nullable RosterViewModel RosterModel);
}
