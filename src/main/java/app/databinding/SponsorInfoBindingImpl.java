/*
 * Keeps three text views in step with ObservableField strings of a schedule model, and sends five
 * click listeners to a roster model. Setters and field-change callbacks set bits in mDirtyFlags
 * under the object lock. executeBindings takes and clears those bits in one step, then rewrites
 * only the views whose bits are set. Along the way it re-registers each ObservableField so that
 * later changes arrive through onFieldChange. Listeners are attached only on a full invalidation.
 * onClick reads the roster model at click time, so that model can be set after the listeners are
 * in place.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding of the fragment_share_content layout: the title, subtitle and date follow the schedule
 * model's first, second and fifth text; the share rows and the close arrow call the roster model.
 * Dirty bits: 0x1 firstText, 0x2 secondText, 0x4 fifthText, 0x8 schedule model, 0x10 roster
 * model, 0x20 full invalidation.
 */
public class SponsorInfoBindingImpl extends SponsorInfoBinding implements app.callback.ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback5;

    /**
     * Starting at -1 sets every bit, so a rebind is reported as pending before any pass. The
     * constructor's invalidateAll then replaces this value with 0x20.
     */
    private long mDirtyFlags = -1L;

    public SponsorInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 13 slots, which matches bindings[0] to bindings[12] read by the
        // private constructor. A change to the layout's view count must change both.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private SponsorInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local fields: 0 firstText, 1 secondText, 2 fifthText.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            );
        // Slot 0 is the root ConstraintLayout. The base class receives only slots 1 to 12, so the
        // root is kept here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each mapped view's tag is cleared, and then setRootTag marks the root with this binding.
        this.mboundView0.setTag(null);
        this.topGuideline.setTag(null);
        this.logoImage.setTag(null);
        this.iconImage.setTag(null);
        this.arrowImage.setTag(null);
        this.headerLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.rowLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // 1 close, 2 sms, 3 twitter, 4 viber, 5 more: the cases of onClick.
        mCallback1 = new app.callback.ClickHandler(this, 1);
        mCallback2 = new app.callback.ClickHandler(this, 2);
        mCallback3 = new app.callback.ClickHandler(this, 3);
        mCallback4 = new app.callback.ClickHandler(this, 4);
        mCallback5 = new app.callback.ClickHandler(this, 5);
        // Because of this call, the first pass writes all three texts and attaches all five
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The value is assigned rather than OR-ed, because 0x20 on its own is enough: every
            // text mask and the listener check test it.
            mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The mapper's BR names hold neither variable; the fragment calls the setters.
        return false;
    }

    @Override
    public void setScheduleModel(@Nullable app.viewmodel.FormViewModel ScheduleModel) {
        this.mScheduleModel = ScheduleModel;
        synchronized(this) {
            // Bit 0x8 is part of all three text masks, so a new schedule model refreshes the
            // title, subtitle and date together.
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public void setRosterModel(@Nullable app.ui.inject.RosterViewModel RosterModel) {
        // No binding expression reads the roster model; onClick reads it when a click arrives. So
        // bit 0x10 is tested by no mask in executeBindings, and no rebind is requested here.
        this.mRosterModel = RosterModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-value notifications (field id 0) from local fields 0 to 2 are handled.
        // Anything else returns false and marks nothing dirty.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        synchronized(this) {
            // Shifting maps local fields 0, 1 and 2 to bits 0x1, 0x2 and 0x4. For example, a
            // change to secondText (field 1) sets 0x2. The next pass then rewrites only
            // subtitleText, because 0x2a contains 0x2 while 0x29 and 0x2c do not.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock means that a bit set while the pass runs
            // survives to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.viewmodel.FormViewModel scheduleModel = mScheduleModel;
        ObservableField<String> first = null;
        ObservableField<String> second = null;
        ObservableField<String> fifth = null;
        // With no schedule model all three stay null, so the pass drops the registrations and
        // clears the texts.
        if (scheduleModel != null) {
            first = scheduleModel.getFirstText();
            second = scheduleModel.getSecondText();
            fifth = scheduleModel.getFifthText();
        }
        // 0x29 is 0x20 or 0x8 or 0x1, so the title is rewritten on a full invalidation, a new
        // schedule model or a firstText change.
        if ((dirtyFlags & 0x29L) != 0) {
            // This ties local field 0 to the current ObservableField and replaces any earlier one,
            // so its changes reach onFieldChange with localFieldId 0.
            updateRegistration(0, first);
            TextViewBindingAdapter.setText(this.titleText, first != null ? first.get() : null);
        }
        // 0x2a is 0x20 or 0x8 or 0x2, which covers secondText.
        if ((dirtyFlags & 0x2aL) != 0) {
            updateRegistration(1, second);
            TextViewBindingAdapter.setText(this.subtitleText, second != null ? second.get() : null);
        }
        // 0x2c is 0x20 or 0x8 or 0x4, which covers fifthText.
        if ((dirtyFlags & 0x2cL) != 0) {
            updateRegistration(2, fifth);
            TextViewBindingAdapter.setText(this.valueText, fifth != null ? fifth.get() : null);
        }
        // The listener objects are final and never change, so attaching them on a full
        // invalidation is enough.
        if ((dirtyFlags & 0x20L) != 0) {
            this.arrowImage.setOnClickListener(mCallback1);
            this.contentLayout.setOnClickListener(mCallback2);
            this.rowLayout.setOnClickListener(mCallback3);
            this.footerLayout.setOnClickListener(mCallback4);
            this.actionButton.setOnClickListener(mCallback5);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        app.ui.inject.RosterViewModel rosterModel = mRosterModel;
        // Until a roster model is set, every click is ignored.
        if (rosterModel == null) {
            return;
        }
        // An id outside 1 to 5 falls through the switch and does nothing.
        switch (sourceId) {
            case 1: rosterModel.close(); break;
            case 2: rosterModel.onSmsClicked(); break;
            case 3: rosterModel.onShareTwitterClicked(); break;
            case 4: rosterModel.onShareViberClicked(); break;
            case 5: rosterModel.onShareMoreClicked(); break;
        }
    }
}
