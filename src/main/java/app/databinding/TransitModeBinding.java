/*
 * Shows which of four travel modes is selected by toggling one marker view per mode from four
 * ObservableBoolean fields of a TransportationViewModel, and forwards taps on four views to a
 * CardListState. Each observable is registered as its own local field, 0 to 3, with its own dirty
 * bit, so a change to one mode rewrites only that mode's marker. Setters and observers only OR
 * bits into mDirtyFlags and request a rebind; executeBindings snapshots and clears the bits,
 * re-reads the affected observables and applies the results. The CardListState is read only inside
 * onClick.
 */
package app.databinding;


import app.callback.ClickHandler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belravel.nba.warriors.R;

public class TransitModeBinding extends CardListBinding implements ClickHandler.Listener {

    /**
     * Stays null, so mapBindings looks for no included child layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 9 to 24 of the bindings array, after the root in slot 0 and the
     * tagged views in slots 1 to 8.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include3, 9);
        sViewsWithIds.put(R.id.backgroundView, 10);
        sViewsWithIds.put(R.id.setDefaultTitleTextView, 11);
        sViewsWithIds.put(R.id.chooseDefaultMethodTextView, 12);
        sViewsWithIds.put(R.id.WalkConstraintLayout, 13);
        sViewsWithIds.put(R.id.walkTextView, 14);
        sViewsWithIds.put(R.id.walkImageView, 15);
        sViewsWithIds.put(R.id.bikeConstraintLayout, 16);
        sViewsWithIds.put(R.id.bikeTextView, 17);
        sViewsWithIds.put(R.id.bikeImageView, 18);
        sViewsWithIds.put(R.id.publicConstraintLayout, 19);
        sViewsWithIds.put(R.id.publicTextView, 20);
        sViewsWithIds.put(R.id.publicImageView, 21);
        sViewsWithIds.put(R.id.DriveConstraintLayout, 22);
        sViewsWithIds.put(R.id.driveTextView, 23);
        sViewsWithIds.put(R.id.driveImageView, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener driveClickListener;
    @Nullable
    private final android.view.View.OnClickListener walkClickListener;
    @Nullable
    private final android.view.View.OnClickListener bikeClickListener;
    @Nullable
    private final android.view.View.OnClickListener publicClickListener;

    /**
     * mapBindings fills a 25-slot array: index 0 is the root layout, 1 to 8 are tagged views, and
     * 9 to 24 are the views listed in sViewsWithIds.
     */
    public TransitModeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private TransitModeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching registrations 0 to 3 for the
        // walk, bike, public and drive observables; each cast must match the layout's view type.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the binding tags that mapBindings used to locate the eight bound views and the
        // root.
        this.cardIconOne.setTag(null);
        this.cardIconTwo.setTag(null);
        this.cardImageOne.setTag(null);
        this.cardImageTwo.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardImageFour.setTag(null);
        this.cardImageFive.setTag(null);
        this.cardImageSeven.setTag(null);
        this.cardImageEight.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it from the view later.
        this.setRootTag(root);
        // listeners
        driveClickListener = new ClickHandler(this, 4);
        // Per onClick, id 1 reaches onBikeSelected, id 2 onWalkSelected, id 3
        // onPublicTransportSelected and id 4 onDriveSelected.
        walkClickListener = new ClickHandler(this, 2);
        bikeClickListener = new ClickHandler(this, 1);
        publicClickListener = new ClickHandler(this, 3);
        // Runs after every view field is assigned and overwrites the all-ones initial mDirtyFlags
        // with 0x40 for the first full pass.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs bit 0x40; nothing is lost, because 0x40 lies in every mask (0x5f,
     * 0x51, 0x52, 0x54, 0x58) and in the listener mask, so one pass re-reads all four modes and
     * reattaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, including 0x20 from setCardListState, which no view write checks.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets a variable by its id: 57 goes to setViewModel, 21 to setCardListState, and any other id
     * stores nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (57 == variableId) {
            setViewModel((app.viewmodel.TransportationViewModel) variable);
        }
        else if (21 == variableId) {
            setCardListState((app.ui.inject.CardListState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 is in all four mode masks, so the next pass re-reads every mode and moves all four
     * registrations to the new view model; null leaves each value false for its marker.
     */
    @Override
    public void setViewModel(@Nullable app.viewmodel.TransportationViewModel ViewModel) {
        this.mTransportationViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is in no mask, so this rebind updates no view; the new state is used only when
     * onClick reads the field.
     */
    @Override
    public void setCardListState(@Nullable app.ui.inject.CardListState Fragment) {
        this.mCardListState = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    /**
     * Local ids 0 to 3 go to the walk, bike, public and drive handlers; any other id returns false
     * and requests no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onWalkEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onBikeEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onPublicEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onDriveEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these four handlers sets only its own bit (0x1 walk, 0x2 bike, 0x4 public, 0x8
     * drive). For example, toggling bikeSelected yields 0x2, so only the bike block and
     * cardIconOne are touched.
     */
    private boolean onWalkEnabledChanged(androidx.databinding.ObservableBoolean WalkEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onBikeEnabledChanged(androidx.databinding.ObservableBoolean BikeEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onPublicEnabledChanged(androidx.databinding.ObservableBoolean PublicEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onDriveEnabledChanged(androidx.databinding.ObservableBoolean DriveEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads and zeroes mDirtyFlags under the lock before any view work, so a change arriving
     * mid-pass sets fresh bits for another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean publicEnabled = null;
        androidx.databinding.ObservableBoolean walkEnabled = null;
        androidx.databinding.ObservableBoolean driveEnabled = null;
        androidx.databinding.ObservableBoolean bikeEnabled = null;
        boolean walkEnabledGet = false;
        boolean bikeEnabledGet = false;
        boolean publicEnabledGet = false;
        boolean driveEnabledGet = false;
        // Copies the field once so the whole pass works from a single view model.
        app.viewmodel.TransportationViewModel mTransportationViewModel = this.mTransportationViewModel;

        // 0x5f covers bits 0 to 4 and bit 6, everything except 0x20, so a pass caused only by
        // setCardListState skips all reads.
        if ((dirtyFlags & 0x5fL) != 0) {


                // 0x51 is the walk bit 0x1 plus the view-model bit 0x10 plus the invalidate bit
                // 0x40; the bike, public and drive masks swap in 0x2, 0x4 and 0x8. A walk-only
                // change, 0x1, enters only this block.
                if ((dirtyFlags & 0x51L) != 0) {

                        if (mTransportationViewModel != null) {
                            // read mTransportationViewModel.getWalkSelected()
                            walkEnabled = mTransportationViewModel.getWalkSelected();
                        }
                        // Observes the current walkSelected as local field 0; null, or a new
                        // observable, drops the earlier observer.
                        updateRegistration(0, walkEnabled);


                        // With no view model or no observable, walkEnabledGet stays false.
                        if (walkEnabled != null) {
                            // read mTransportationViewModel.getWalkSelected().get()
                            walkEnabledGet = walkEnabled.get();
                        }
                }
                if ((dirtyFlags & 0x52L) != 0) {

                        if (mTransportationViewModel != null) {
                            // read mTransportationViewModel.getBikeSelected()
                            bikeEnabled = mTransportationViewModel.getBikeSelected();
                        }
                        updateRegistration(1, bikeEnabled);


                        if (bikeEnabled != null) {
                            // read mTransportationViewModel.getBikeSelected().get()
                            bikeEnabledGet = bikeEnabled.get();
                        }
                }
                if ((dirtyFlags & 0x54L) != 0) {

                        if (mTransportationViewModel != null) {
                            // read mTransportationViewModel.getPublicSelected()
                            publicEnabled = mTransportationViewModel.getPublicSelected();
                        }
                        updateRegistration(2, publicEnabled);


                        if (publicEnabled != null) {
                            // read mTransportationViewModel.getPublicSelected().get()
                            publicEnabledGet = publicEnabled.get();
                        }
                }
                if ((dirtyFlags & 0x58L) != 0) {

                        if (mTransportationViewModel != null) {
                            // read mTransportationViewModel.getDriveSelected()
                            driveEnabled = mTransportationViewModel.getDriveSelected();
                        }
                        updateRegistration(3, driveEnabled);


                        if (driveEnabled != null) {
                            // read mTransportationViewModel.getDriveSelected().get()
                            driveEnabledGet = driveEnabled.get();
                        }
                }
        }
        // Only invalidateAll sets 0x40, so listeners are attached on the first pass and after each
        // invalidateAll: cardImageEight gets id 1 (bike), cardImageFive id 3 (public),
        // cardImageTwo id 4 (drive) and cardIconTwo id 2 (walk).
        if ((dirtyFlags & 0x40L) != 0) {

            this.cardImageEight.setOnClickListener(bikeClickListener);
            this.cardImageFive.setOnClickListener(publicClickListener);
            this.cardImageTwo.setOnClickListener(driveClickListener);
            this.cardIconTwo.setOnClickListener(walkClickListener);
        }
        // Each marker write uses the same mask as its read block, so it applies only a value read
        // in this pass; a write without its read would push the default false. cardIconOne follows
        // bike, cardImageOne drive, cardImageFour public and cardImageSeven walk.
        if ((dirtyFlags & 0x52L) != 0) {

            this.cardIconOne.setVisibility(app.databinding2.GSWBindingAdapters.booleanToVisibility(bikeEnabledGet));
        }
        if ((dirtyFlags & 0x58L) != 0) {

            this.cardImageOne.setVisibility(app.databinding2.GSWBindingAdapters.booleanToVisibility(driveEnabledGet));
        }
        if ((dirtyFlags & 0x54L) != 0) {

            this.cardImageFour.setVisibility(app.databinding2.GSWBindingAdapters.booleanToVisibility(publicEnabledGet));
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.cardImageSeven.setVisibility(app.databinding2.GSWBindingAdapters.booleanToVisibility(walkEnabledGet));
        }
    }

    /**
     * Each case reads mCardListState when the click happens, so a state set later still receives
     * clicks and a null state makes the click do nothing; ids outside 1 to 4 have no effect.
     */
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId)
        {
            case 1: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                app.ui.inject.CardListState fragment = this.mCardListState;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onBikeSelected();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                app.ui.inject.CardListState fragment = this.mCardListState;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onWalkSelected();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                app.ui.inject.CardListState fragment = this.mCardListState;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onPublicTransportSelected();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                app.ui.inject.CardListState fragment = this.mCardListState;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onDriveSelected();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mTransportationViewModel.walkSelected
        flag 1 (0x2L): mTransportationViewModel.bikeSelected
        flag 2 (0x4L): mTransportationViewModel.publicSelected
        flag 3 (0x8L): mTransportationViewModel.driveSelected
        flag 4 (0x10L): mTransportationViewModel
        flag 5 (0x20L): fragment
        flag 6 (0x40L): null
    flag mapping end*/
}
