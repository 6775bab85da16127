/*
 * Pushes six LiveData values of a HomeTrayViewModel into five text views, the confirm button's
 * alpha and enabled state and one view's visibility, and sends two click sources to a TimeInfo.
 * setDateInfo, setTimeInfo, invalidateAll and the LiveData callbacks in onChangeArriveTime through
 * onChangeSummary only set bits in mDirtyFlags and ask for a rebind. executeBindings then takes
 * and clears those bits under the lock, re-registers each LiveData, reads its value and writes
 * only the views whose bits were set. The two ClickHandler listeners call back into onClick with
 * source id 1 or 2, which then calls mTimeInfo.
 */
package app.databinding;


import app.callback.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.media.R;

/**
 * Binds the date and time selector layout to a HomeTrayViewModel (dateInfo) and a
 * TimeInfo (mTimeInfo). Each observable and each variable owns one bit of mDirtyFlags,
 * as listed in the flag mapping at the end of the class. executeBindings only touches views whose
 * bits are set.
 */
public class DateTimeSelectorBinding extends DateTimeBinding implements ClickHandler.Listener {

    /**
     * This layout has no included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Views with no bound expression are placed by mapBindings at the fixed array slots given
     * here, 9 to 25; slots 0 to 8 hold the root and the bound views.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.title, 9);
        VIEW_IDS.put(com.belravel.nba.warriors.R.id.separator, 10);
        VIEW_IDS.put(com.belravel.nba.warriors.R.id.content_expandable, 11);
        VIEW_IDS.put(com.belravel.nba.warriors.R.id.view_gray, 12);
        VIEW_IDS.put(com.belravel.nba.warriors.R.id.select_date_and_time, 13);
        VIEW_IDS.put(com.belravel.nba.warriors.R.id.base_cardview, 14);
        VIEW_IDS.put(com.belravel.nba.warriors.R.id.container_arrive, 15);
        VIEW_IDS.put(com.belravel.nba.warriors.R.id.hidden_view_arrive, 16);
        VIEW_IDS.put(com.belravel.nba.warriors.R.id.datePicker1, 17);
        VIEW_IDS.put(com.belravel.nba.warriors.R.id.timePicker1, 18);
        VIEW_IDS.put(com.belravel.nba.warriors.R.id.cardView_exit, 19);
        VIEW_IDS.put(com.belravel.nba.warriors.R.id.container_exit, 20);
        VIEW_IDS.put(com.belravel.nba.warriors.R.id.heading_2, 21);
        VIEW_IDS.put(com.belravel.nba.warriors.R.id.hidden_view_exit, 22);
        VIEW_IDS.put(com.belravel.nba.warriors.R.id.datePicker2, 23);
        VIEW_IDS.put(com.belravel.nba.warriors.R.id.timePicker2, 24);
        VIEW_IDS.put(com.belravel.nba.warriors.R.id.container_duration, 25);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener clickCallback1;
    /**
     * clickCallback2 carries source id 2 and is set on confirmButton, so a tap runs onGetSpot.
     * clickCallback1 carries id 1, is set on iconView and runs onClose.
     */
    @Nullable
    private final android.view.View.OnClickListener clickCallback2;

    /**
     * mapBindings walks the root view and fills a 26-element array. The private constructor below
     * depends on each index holding the view type it casts to.
     */
    public DateTimeSelectorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, INCLUDES, VIEW_IDS));
    }
    private DateTimeSelectorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 passed up is the number of observable slots, 0 to 5, used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 6
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (androidx.cardview.widget.CardView) bindings[14]
                , (androidx.appcompat.widget.AppCompatButton) bindings[8]
                , (androidx.cardview.widget.CardView) bindings[19]
                , (android.widget.ImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (android.widget.DatePicker) bindings[17]
                , (android.widget.DatePicker) bindings[23]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[21]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[22]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[13]
                , (android.view.View) bindings[10]
                , (android.widget.TimePicker) bindings[18]
                , (android.widget.TimePicker) bindings[24]
                , (TextView) bindings[9]
                , (android.view.View) bindings[12]
        );
        // mapBindings found these views by their tags. Once the views are kept in fields the tags
        // are no longer needed, so they are cleared.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.confirmButton.setTag(null);
        this.iconView.setTag(null);
        this.dateTitle.setTag(null);
        this.dateSubtitle.setTag(null);
        this.timeSubtitle.setTag(null);
        this.timeValue.setTag(null);
        // Slot 0 is always the layout root.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        this.clickCallback1 = new ClickHandler(this, 1);
        this.clickCallback2 = new ClickHandler(this, 2);
        // Runs last, after the click listeners exist, because the first pass attaches them under
        // bit 0x100.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (57 == variableId) {
            setDateInfo((app.viewmodel.HomeTrayViewModel) variable);
        }
        else if (21 == variableId) {
            setTimeInfo((app.ui.inject.TimeInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeArriveTime((androidx.lifecycle.MediatorLiveData<app.ui.StringResource>) object, fieldId);
            case 1 :
                return onChangeExpanded((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeExitTime((androidx.lifecycle.MediatorLiveData<app.ui.StringResource>) object, fieldId);
            case 3 :
                return onChangeSchedule((androidx.lifecycle.MediatorLiveData<app.ui.QuantityString>) object, fieldId);
            case 4 :
                return onChangeDurationText((androidx.lifecycle.MediatorLiveData<app.ui.StringResource>) object, fieldId);
            case 5 :
                return onChangeSummary((androidx.lifecycle.MediatorLiveData<app.ui.StringResource>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the observed LiveData emitted a value. Returning true tells the base class a
     * rebind is needed, and any other fieldId is ignored.
     */
    private boolean onChangeArriveTime(androidx.lifecycle.MediatorLiveData<app.ui.StringResource> ArriveTime, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x2 is the invalidRange bit. It drives the confirm button's alpha and enabled state and
     * the visibility of dateTitle.
     */
    private boolean onChangeExpanded(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> Expanded, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeExitTime(androidx.lifecycle.MediatorLiveData<app.ui.StringResource> ExitTime, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8 is the hoursText bit; its value is formatted rather than resolved.
     */
    private boolean onChangeSchedule(androidx.lifecycle.MediatorLiveData<app.ui.QuantityString> Schedule, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDurationText(androidx.lifecycle.MediatorLiveData<app.ui.StringResource> DurationText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSummary(androidx.lifecycle.MediatorLiveData<app.ui.StringResource> Summary, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, android.view.View view) {
        boolean ret;
        app.ui.inject.TimeInfo timeInfoCallback = null;
        ret = false;
        timeInfoCallback = mTimeInfo;

        switch(sourceId) {
            // Source id 2 comes from clickCallback2 on confirmButton.
            case 2: {
                ret = (timeInfoCallback != null);

                if (ret) {
                    // mTimeInfo.onGetSpot()
                    timeInfoCallback.onGetSpot();
                }
                break;
            }
            // Source id 1 comes from clickCallback1 on iconView.
            case 1: {
                ret = (timeInfoCallback != null);

                if (ret) {
                    // mTimeInfo.onClose()
                    timeInfoCallback.onClose();
                }
                break;
            }
        }
    }

    @Override
    public void setTimeInfo(@Nullable app.ui.inject.TimeInfo TimeInfo) {
        this.mTimeInfo = TimeInfo;
        synchronized(this) {
                mDirtyFlags |= 0x80L;
        }
        // Tells property-change listeners on this binding that variable id 21 changed.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setDateInfo(@Nullable app.viewmodel.HomeTrayViewModel DateInfo) {
        this.mDateTimeInfo = DateInfo;
        synchronized(this) {
                mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one step under the lock. A change that arrives during the
        // pass then sets fresh bits for another pass instead of being wiped by a clear at the end.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MediatorLiveData<app.ui.StringResource> dateInfoStartDate = null;
        app.ui.StringResource dateInfoStartDateGetValue = null;
        java.lang.String dateInfoGetStartDateValueResolveGetRootContext = null;
        java.lang.Boolean dateInfoInvalidRangeGetValue = null;
        boolean dateInfoInvalidRangeGetValueBoolean = false;
        boolean confirmButtonEnabled = false;
        float dateInfoInvalidRangeGetValueBoolean1 = 0f;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> dateInfoInvalidRange = null;
        androidx.lifecycle.MediatorLiveData<app.ui.StringResource> dateInfoStartTime = null;
        app.ui.StringResource dateInfoStartTimeGetValue = null;
        java.lang.String dateInfoGetStartTimeValueResolveGetRootContext = null;
        androidx.lifecycle.MediatorLiveData<app.ui.QuantityString> dateInfoHoursText = null;
        app.ui.QuantityString dateInfoHoursTextGetValue = null;
        java.lang.String dateInfoHoursTextGetValueFormatGetRootContext = null;
        androidx.lifecycle.MediatorLiveData<app.ui.StringResource> dateInfoEndDate = null;
        app.ui.StringResource dateInfoEndDateGetValue = null;
        java.lang.String dateInfoGetEndDateValueResolveGetRootContext = null;
        // The model is read once so every block in this pass uses the same instance, even if
        // setDateInfo runs meanwhile.
        app.viewmodel.HomeTrayViewModel dateInfo = mDateTimeInfo;
        app.ui.StringResource dateInfoEndTimeGetValue = null;
        java.lang.String dateInfoGetEndTimeValueResolveGetRootContext = null;
        androidx.lifecycle.MediatorLiveData<app.ui.StringResource> dateInfoEndTime = null;
        int dateInfoInvalidRangeGetValueBooleanViewGONEViewVISIBLE = 0;

        // 0x17f covers bits 0 to 6 plus 0x100, which is everything except the mTimeInfo bit. Each
        // block below tests its own field bit plus 0x40 and 0x100. For example, 0x141 = startDate
        // 0x1 + dateInfo 0x40 + invalidateAll 0x100.
        if ((dirtyFlags & 0x17fL) != 0) {

            if ((dirtyFlags & 0x141L) != 0) {


                    if (dateInfo != null) {
                        // read dateInfo.startDate
                        dateInfoStartDate = dateInfo.getStartDate();
                    }
                    // This is called even when dateInfo is null. A null LiveData drops the
                    // observer on the previous model's startDate, so changes there no longer mark
                    // this binding dirty.
                    updateLiveDataRegistration(0, dateInfoStartDate);


                    if (dateInfoStartDate != null) {
                        // read dateInfo.startDate.getValue()
                        dateInfoStartDateGetValue = dateInfoStartDate.getValue();
                    }


                    // With no model or no value yet, the text stays null and titleView shows empty
                    // text. resolve needs a Context, so the root view's Context is used.
                    if (dateInfoStartDateGetValue != null) {
                        // read dateInfo.startDate.getValue().resolve(getRoot().getContext())
                        dateInfoGetStartDateValueResolveGetRootContext = dateInfoStartDateGetValue.resolve(getRoot().getContext());
                    }
            }
            if ((dirtyFlags & 0x142L) != 0) {


                    if (dateInfo != null) {
                        // read dateInfo.invalidRange
                        dateInfoInvalidRange = dateInfo.getInvalidRange();
                    }
                    updateLiveDataRegistration(1, dateInfoInvalidRange);


                    // safeUnbox turns a missing Boolean into false. With no model or no value, the
                    // range counts as valid: alpha 1.0, button enabled, dateTitle GONE.
                    if (dateInfoInvalidRange != null) {
                        // read dateInfo.invalidRange.getValue()
                        dateInfoInvalidRangeGetValue = dateInfoInvalidRange.getValue();
                    }


                    // read safeUnbox(dateInfo.invalidRange.getValue())
                    dateInfoInvalidRangeGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(dateInfoInvalidRangeGetValue);
                // Records which branch the invalidRange value took, using bits 0x200 to 0x1000 in
                // the local copy only. mDirtyFlags is not changed.
                if((dirtyFlags & 0x142L) != 0) {
                    if(dateInfoInvalidRangeGetValueBoolean) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }

                    // read safeUnbox(dateInfo.invalidRange.getValue()) ? 0.2f : 1.0f
                    dateInfoInvalidRangeGetValueBoolean1 = (dateInfoInvalidRangeGetValueBoolean) ? 0.2f : 1.0f;

                    // read safeUnbox(dateInfo.invalidRange.getValue()) ? View.VISIBLE : View.GONE
                    dateInfoInvalidRangeGetValueBooleanViewGONEViewVISIBLE = ((dateInfoInvalidRangeGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    // read safeUnbox(dateInfo.invalidRange.getValue()) ? false : true
                    dateInfoInvalidRangeGetValue = (!(dateInfoInvalidRangeGetValueBoolean));

                    // read safeUnbox(!safeUnbox(dateInfo.invalidRange.getValue()))
                    confirmButtonEnabled = androidx.databinding.ViewDataBinding.safeUnbox(dateInfoInvalidRangeGetValue);
            }
            // startTime uses slot 2 and bit 0x4, and ends up in subtitleView.
            if ((dirtyFlags & 0x144L) != 0) {


                    if (dateInfo != null) {
                        // read dateInfo.startTime
                        dateInfoStartTime = dateInfo.getStartTime();
                    }
                    updateLiveDataRegistration(2, dateInfoStartTime);


                    if (dateInfoStartTime != null) {
                        // read dateInfo.startTime.getValue()
                        dateInfoStartTimeGetValue = dateInfoStartTime.getValue();
                    }


                    if (dateInfoStartTimeGetValue != null) {
                        // read dateInfo.startTime.getValue().resolve(getRoot().getContext())
                        dateInfoGetStartTimeValueResolveGetRootContext = dateInfoStartTimeGetValue.resolve(getRoot().getContext());
                    }
            }
            // hoursText holds a QuantityString, so its text comes from format(Context) rather than
            // resolve. Slot 3, bit 0x8.
            if ((dirtyFlags & 0x148L) != 0) {


                    if (dateInfo != null) {
                        // read dateInfo.hoursText
                        dateInfoHoursText = dateInfo.getHoursText();
                    }
                    updateLiveDataRegistration(3, dateInfoHoursText);


                    if (dateInfoHoursText != null) {
                        // read dateInfo.hoursText.getValue()
                        dateInfoHoursTextGetValue = dateInfoHoursText.getValue();
                    }


                    if (dateInfoHoursTextGetValue != null) {
                        // read dateInfo.hoursText.getValue().format(getRoot().getContext())
                        dateInfoHoursTextGetValueFormatGetRootContext = dateInfoHoursTextGetValue.format(getRoot().getContext());
                    }
            }
            // endDate uses slot 4 and bit 0x10, and is written to timeSubtitle.
            if ((dirtyFlags & 0x150L) != 0) {


                    if (dateInfo != null) {
                        // read dateInfo.endDate
                        dateInfoEndDate = dateInfo.getEndDate();
                    }
                    updateLiveDataRegistration(4, dateInfoEndDate);


                    if (dateInfoEndDate != null) {
                        // read dateInfo.endDate.getValue()
                        dateInfoEndDateGetValue = dateInfoEndDate.getValue();
                    }


                    if (dateInfoEndDateGetValue != null) {
                        // read dateInfo.endDate.getValue().resolve(getRoot().getContext())
                        dateInfoGetEndDateValueResolveGetRootContext = dateInfoEndDateGetValue.resolve(getRoot().getContext());
                    }
            }
            // endTime uses slot 5 and bit 0x20, and is written to timeValue.
            if ((dirtyFlags & 0x160L) != 0) {


                    if (dateInfo != null) {
                        // read dateInfo.endTime
                        dateInfoEndTime = dateInfo.getEndTime();
                    }
                    updateLiveDataRegistration(5, dateInfoEndTime);


                    if (dateInfoEndTime != null) {
                        // read dateInfo.endTime.getValue()
                        dateInfoEndTimeGetValue = dateInfoEndTime.getValue();
                    }


                    if (dateInfoEndTimeGetValue != null) {
                        // read dateInfo.endTime.getValue().resolve(getRoot().getContext())
                        dateInfoGetEndTimeValueResolveGetRootContext = dateInfoEndTimeGetValue.resolve(getRoot().getContext());
                    }
            }
        }
        // Each write uses the same mask as the read block that computed its value. A view is
        // therefore never given the null default of a value skipped in this pass.
        if ((dirtyFlags & 0x141L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, dateInfoGetStartDateValueResolveGetRootContext);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleView, dateInfoGetStartTimeValueResolveGetRootContext);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            // For an invalid range, the confirm button is drawn at alpha 0.2 and disabled, and
            // dateTitle (the invalid-range notice) is visible. Otherwise the button is at alpha
            // 1.0 and enabled, and the view is gone. setAlpha is guarded because View.setAlpha exists only from API 11.
            if(getBuildSdkInt() >= 11) { this.confirmButton.setAlpha(dateInfoInvalidRangeGetValueBoolean1); }this.confirmButton.setEnabled(confirmButtonEnabled);
            this.dateTitle.setVisibility(dateInfoInvalidRangeGetValueBooleanViewGONEViewVISIBLE);
        }
        // Only invalidateAll sets 0x100, so the listeners are attached in the constructor's first
        // pass and again after a later invalidateAll. Setting variables never reattaches them.
        if ((dirtyFlags & 0x100L) != 0) {

            this.confirmButton.setOnClickListener(clickCallback2);
            this.iconView.setOnClickListener(clickCallback1);
        }
        // The formatted hoursText is shown in dateSubtitle.
        if ((dirtyFlags & 0x148L) != 0) {

            TextViewBindingAdapter.setText(this.dateSubtitle, dateInfoHoursTextGetValueFormatGetRootContext);
        }
        // The resolved endDate text is shown in timeSubtitle.
        if ((dirtyFlags & 0x150L) != 0) {

            TextViewBindingAdapter.setText(this.timeSubtitle, dateInfoGetEndDateValueResolveGetRootContext);
        }
        // The resolved endTime text is shown in timeValue.
        if ((dirtyFlags & 0x160L) != 0) {

            TextViewBindingAdapter.setText(this.timeValue, dateInfoGetEndTimeValueResolveGetRootContext);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dateInfo.startDate
        flag 1 (0x2L): dateInfo.invalidRange
        flag 2 (0x4L): dateInfo.startTime
        flag 3 (0x8L): dateInfo.hoursText
        flag 4 (0x10L): dateInfo.endDate
        flag 5 (0x20L): dateInfo.endTime
        flag 6 (0x40L): dateInfo
        flag 7 (0x80L): mTimeInfo
        flag 8 (0x100L): invalidateAll
        flag 9 (0x200L), flag 11 (0x800L): safeUnbox(dateInfo.invalidRange.getValue()) is false
        flag 10 (0x400L), flag 12 (0x1000L): safeUnbox(dateInfo.invalidRange.getValue()) is true
    flag mapping end*/
}
