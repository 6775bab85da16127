/*
 * Routes nine clickable views to a single onClick through ClickHandler instances numbered 1 to 9.
 * Beyond those listeners it binds nothing: no field is observed, and setVariable accepts no
 * variable. executeBindings attaches the listeners when bit 0x1 is pending. setListener only
 * stores the target, which onClick reads on each click, so replacing it takes effect on the next
 * tap without a rebind.
 */
package app.databinding;


import app.callback.ClickHandler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.inject.LevelViewModel;

/**
 * Binds fragment_venue_overview: the seven level buttons call showLevel with their level, the two
 * underlined labels call sendEmail and callVenue on the listener set at click time.
 */
public class FragmentVenueOverviewBinding extends ViewDataBinding implements ClickHandler.Listener {

    @NonNull
    public final AppCompatButton levelOneButton;
    @NonNull
    public final AppCompatButton levelTwoButton;
    @NonNull
    public final AppCompatButton levelThreeButton;
    @NonNull
    public final AppCompatButton levelFourButton;
    @NonNull
    public final AppCompatButton levelFiveButton;
    @NonNull
    public final AppCompatButton levelSixButton;
    @NonNull
    public final AppCompatButton levelSevenButton;
    @NonNull
    public final android.widget.TextView underlinedLabel;
    @NonNull
    public final android.widget.TextView secondUnderlinedLabel;
    @NonNull
    private final android.widget.ScrollView mRoot;
    /**
     * Index i holds the handler with source id i + 1, so index 0 serves level one and index 8
     * serves the second label.
     */
    private final View.OnClickListener[] mCallbacks = new View.OnClickListener[9];
    @Nullable
    protected LevelViewModel listener;
    private long mDirtyFlags = -1L;

    public FragmentVenueOverviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 10 slots: the root at 0 and the nine clickable views at 1 to 9. No view is
        // found by id alone, so null is passed for the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, null));
    }

    private FragmentVenueOverviewBinding(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        this.mRoot = (android.widget.ScrollView) bindings[0];
        this.levelOneButton = (AppCompatButton) bindings[1];
        this.levelTwoButton = (AppCompatButton) bindings[2];
        this.levelThreeButton = (AppCompatButton) bindings[3];
        this.levelFourButton = (AppCompatButton) bindings[4];
        this.levelFiveButton = (AppCompatButton) bindings[5];
        this.levelSixButton = (AppCompatButton) bindings[6];
        this.levelSevenButton = (AppCompatButton) bindings[7];
        this.underlinedLabel = (android.widget.TextView) bindings[8];
        this.secondUnderlinedLabel = (android.widget.TextView) bindings[9];
        // Clears the tags that mapBindings used to find these views.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        // listeners: source ids 1 to 7 are the level buttons, 8 the email label, 9 the call label
        for (int i = 0; i < mCallbacks.length; i++) {
            mCallbacks[i] = new ClickHandler(this, i + 1);
        }
        invalidateAll();
    }

    @Nullable
    public LevelViewModel getListener() {
        return listener;
    }

    public void setListener(@Nullable LevelViewModel listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        // localize variables for thread safety
        LevelViewModel listener = this.listener;
        if (listener == null) {
            return;
        }
        // For example, source id 4 is levelFourButton and calls showLevel(4). Ids 8 and 9 belong
        // to the labels, not to levels, so they are tested first.
        if (sourceId == 8) {
            listener.sendEmail();
        } else if (sourceId == 9) {
            listener.callVenue();
        } else {
            // Only the level buttons give ids that reach this branch, 1 to 7, and each id is
            // passed unchanged as the level.
            listener.showLevel(sourceId);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps a request made during this pass for the next one.
            mDirtyFlags = 0;
        }
        // Listeners are attached once, on the first pass after invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            this.levelOneButton.setOnClickListener(mCallbacks[0]);
            this.levelTwoButton.setOnClickListener(mCallbacks[1]);
            this.levelThreeButton.setOnClickListener(mCallbacks[2]);
            this.levelFourButton.setOnClickListener(mCallbacks[3]);
            this.levelFiveButton.setOnClickListener(mCallbacks[4]);
            this.levelSixButton.setOnClickListener(mCallbacks[5]);
            this.levelSevenButton.setOnClickListener(mCallbacks[6]);
            this.underlinedLabel.setOnClickListener(mCallbacks[7]);
            this.secondUnderlinedLabel.setOnClickListener(mCallbacks[8]);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first pass clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding uses, and executeBindings tests nothing else.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so every change notice is ignored.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id returns false, so the listener can be set only through setListener.
        return false;
    }
}
