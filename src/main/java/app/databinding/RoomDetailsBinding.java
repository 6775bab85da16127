/*
 * Binds a scrolling details screen to four variables: settings, selectedItem and pageInfo supply
 * LiveData whose values become text and visibility on the bound views, and indicatorState receives
 * submit-button clicks. Each setter and each observed LiveData sets one bit in mDirtyFlags and
 * asks for a rebind. executeBindings then takes and clears the bits under the lock and runs only
 * the blocks whose masks match. While running, it re-registers each LiveData it reads under a
 * fixed local id from 0 to 12, and later changes to that LiveData come back through onFieldChange
 * as the matching bit.
 */
package app.databinding;


import app.callback.ClickHandler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.belravel.nba.warriors.R;

import app.model.ParkingGaragesObject;
import app.ui.QuantityString;
import app.ui.StringResource;
import app.ui.inject.BookingViewModel;
import app.databinding2.GSWBindingAdapters;
import app.viewmodel.HomeTrayViewModel;
import app.viewmodel.ParkingGarageViewModel;
import app.viewmodel.ParkingMapViewModel;

import java.util.List;

public class RoomDetailsBinding extends OnboardingPagerBinding implements ClickHandler.Listener {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Bits 0x1 to 0x1000 stand for LiveData ids 0 to 12, bits 0x2000 to 0x10000 for the four
     * variables, and 0x20000 for a full rebind. The value -1 marks everything pending until the
     * constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Built once in the constructor and attached to submitButton only in a pass that carries the
     * full-rebind bit.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    static {
        sIncludes = null;

        // These ids belong to views the code never writes. They take slots 16 to 36, after slots 0
        // to 15, which hold views not listed here; that gives the array size of 37 passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topBar, 16);
        sViewsWithIds.put(R.id.photo_gallery_background, 17);
        sViewsWithIds.put(R.id.photo_gallery, 18);
        sViewsWithIds.put(R.id.photo_gallery_indicator, 19);
        sViewsWithIds.put(R.id.indicator_space, 20);
        sViewsWithIds.put(R.id.amenities_column_1, 21);
        sViewsWithIds.put(R.id.amenities_column_2, 22);
        sViewsWithIds.put(R.id.arrive_after, 23);
        sViewsWithIds.put(R.id.arrival_time_underline, 24);
        sViewsWithIds.put(R.id.exit_before, 25);
        sViewsWithIds.put(R.id.exit_time_underline, 26);
        sViewsWithIds.put(R.id.time_margin, 27);
        sViewsWithIds.put(R.id.order_summary_background, 28);
        sViewsWithIds.put(R.id.order_summary, 29);
        sViewsWithIds.put(R.id.duration_label, 30);
        sViewsWithIds.put(R.id.add_on_list, 31);
        sViewsWithIds.put(R.id.total_label, 32);
        sViewsWithIds.put(R.id.cta_background, 33);
        sViewsWithIds.put(R.id.cta_top_margin, 34);
        sViewsWithIds.put(R.id.cta_bottom_margin, 35);
        sViewsWithIds.put(R.id.guideline14, 36);
    }

    public RoomDetailsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }

    private RoomDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 13 reserves ids 0 to 12 for updateLiveDataRegistration. The casts
        // follow the base constructor's parameter order, so read each slot number together with
        // that constructor to know which field it lands in.
        super(bindingComponent, root, 13,
                (android.widget.TextView) bindings[13],
                (android.widget.RadioGroup) bindings[31],
                (android.widget.TextView) bindings[9],
                (android.widget.TextView) bindings[3],
                (android.widget.LinearLayout) bindings[21],
                (android.widget.LinearLayout) bindings[22],
                (android.widget.TextView) bindings[6],
                (android.view.View) bindings[24],
                (android.widget.TextView) bindings[23],
                (android.widget.TextView) bindings[10],
                (android.widget.TextView) bindings[12],
                (android.widget.Button) bindings[15],
                (android.view.View) bindings[33],
                (android.widget.Space) bindings[35],
                (android.widget.Space) bindings[34],
                (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[11],
                (android.widget.TextView) bindings[30],
                (android.widget.TextView) bindings[25],
                (android.widget.TextView) bindings[7],
                (android.view.View) bindings[26],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[8],
                (androidx.constraintlayout.widget.Guideline) bindings[36],
                (android.widget.Space) bindings[20],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[29],
                (android.view.View) bindings[28],
                (androidx.viewpager.widget.ViewPager) bindings[18],
                (android.view.View) bindings[17],
                (com.rd.PageIndicatorView) bindings[19],
                (android.widget.Space) bindings[27],
                (android.view.View) bindings[16],
                (android.widget.TextView) bindings[14],
                (android.widget.TextView) bindings[32]);
        // Clears the tags of the bound views and both containers after mapping, then tags the root
        // with this binding.
        this.titleText.setTag(null);
        this.headerText.setTag(null);
        this.footerText.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.detailText.setTag(null);
        this.submitButton.setTag(null);
        this.captionText.setTag(null);
        this.unitText.setTag(null);
        this.noteText.setTag(null);
        this.infoText.setTag(null);
        this.errorText.setTag(null);
        this.nameText.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.footerTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 1);
        // Runs last, so the first pass sees mCallback2 and every field assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20000 appears in every mask in executeBindings, so the next pass recomputes
                // every value and rewrites every view. Assigning rather than OR-ing drops any
                // other pending bits, which that full pass covers anyway.
                mDirtyFlags = 0x20000L;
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
        // Ids 27, 57, 8 and 21 match the ids each setter passes to notifyPropertyChanged. Any
        // other id returns false and stores nothing, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (27 == variableId) {
            setSettings((ParkingMapViewModel) variable);
        }
        else if (57 == variableId) {
            setSelectedItem((ParkingGarageViewModel) variable);
        }
        else if (8 == variableId) {
            setPageInfo((HomeTrayViewModel) variable);
        }
        else if (21 == variableId) {
            setIndicatorState((BookingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettings(@Nullable ParkingMapViewModel Settings) {
        this.settings = Settings;
        synchronized(this) {
            // Bit 0x2000 is in only the 0x23000 mask, so a new settings object re-reads its
            // distance-text LiveData and rewrites infoText while the other blocks stay skipped.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setSelectedItem(@Nullable ParkingGarageViewModel SelectedItem) {
        this.selectedItem = SelectedItem;
        synchronized(this) {
            // Bit 0x4000 is in mask 0x24e5f and in each of its nine inner masks. A new
            // selectedItem therefore re-reads every LiveData it exposes and re-registers all nine
            // under the new object.
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setPageInfo(@Nullable HomeTrayViewModel PageInfo) {
        this.pageInfo = PageInfo;
        synchronized(this) {
            // Bit 0x8000 is in mask 0x281a0 and its three inner masks, which cover the end time,
            // start time and duration text.
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setIndicatorState(@Nullable BookingViewModel IndicatorState) {
        // Bit 0x10000 is in no mask in executeBindings. onClick reads indicatorState at click
        // time, so the new value takes effect without a redraw.
        this.indicatorState = IndicatorState;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration in executeBindings, so each
        // case's cast must match the LiveData registered under that id. An id outside 0 to 12
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeAmenities((LiveData<List<String>>) object, fieldId);
            case 1 :
                return onChangeCtaText((MutableLiveData<StringResource>) object, fieldId);
            case 2 :
                return onChangeBasePrice((MutableLiveData<StringResource>) object, fieldId);
            case 3 :
                return onChangeTotal((MutableLiveData<StringResource>) object, fieldId);
            case 4 :
                return onChangeGarageType((LiveData<String>) object, fieldId);
            case 5 :
                return onChangeExitTime((MediatorLiveData<StringResource>) object, fieldId);
            case 6 :
                return onChangeAddOns((LiveData<List<ParkingGaragesObject.AddOn>>) object, fieldId);
            case 7 :
                return onChangeArrivalTime((MediatorLiveData<StringResource>) object, fieldId);
            case 8 :
                return onChangeDuration((MediatorLiveData<QuantityString>) object, fieldId);
            case 9 :
                return onChangeDescription((LiveData<String>) object, fieldId);
            case 10 :
                return onChangeAddress((LiveData<String>) object, fieldId);
            case 11 :
                return onChangeAddOnCost((MutableLiveData<StringResource>) object, fieldId);
            case 12 :
                return onChangeGarageName((MutableLiveData<StringResource>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAmenities(LiveData<List<String>> amenities, int fieldId) {
        // LiveData changes arrive with fieldId 0. The handler then sets bit 1 << localFieldId
        // (here 0x1) and returns true, so the framework requests a rebind; any other fieldId marks
        // nothing. The handlers below follow the same rule: for example, id 5 sets 0x20 and id 12
        // sets 0x1000.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCtaText(MutableLiveData<StringResource> ctaText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBasePrice(MutableLiveData<StringResource> basePrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTotal(MutableLiveData<StringResource> total, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGarageType(LiveData<String> garageType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExitTime(MediatorLiveData<StringResource> exitTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddOns(LiveData<List<ParkingGaragesObject.AddOn>> addOns, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeArrivalTime(MediatorLiveData<StringResource> arrivalTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDuration(MediatorLiveData<QuantityString> duration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDescription(LiveData<String> description, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddress(LiveData<String> address, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddOnCost(MutableLiveData<StringResource> addOnCost, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGarageName(MutableLiveData<StringResource> garageName, int fieldId) {
        // Id 12 is registered with the settings variable's distance text, not with selectedItem,
        // which is why 0x1000 sits in the 0x23000 mask.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A change arriving mid-pass then sets new
        // bits and schedules another pass instead of being wiped when this pass ends.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each variable once, so every block in this pass uses the same object even if a
        // setter runs meanwhile.
        ParkingMapViewModel settings = this.settings;
        ParkingGarageViewModel selectedItem = this.selectedItem;
        HomeTrayViewModel pageInfo = this.pageInfo;

        // garage name depends on the settings variable only
        long garageNameFlags = dirtyFlags & 0x23000L;
        // The 0x23000 mask is the full-rebind bit, settings (0x2000) or id 12 (0x1000). The result
        // is kept in garageNameFlags so that the setText at the end uses the identical test.
        String garageNameText = null;
        if (garageNameFlags != 0) {
            LiveData<StringResource> garageNameData = settings != null ? settings.getDistanceText() : null;
            // Re-registering on every run moves observation to the current settings object's
            // LiveData. With settings null, null is registered and nothing is observed under id
            // 12.
            updateLiveDataRegistration(12, garageNameData);
            StringResource garageNameValue = garageNameData != null ? garageNameData.getValue() : null;
            if (garageNameValue != null) {
                // With no LiveData or no value the text stays null and is still written at the
                // end, which clears infoText.
                garageNameText = garageNameValue.resolve(getRoot().getContext());
            }
        }

        // values read from the selected item
        String addOnCostText = null;
        boolean hasAddOns = false;
        String addressValue = null;
        boolean hasAmenities = false;
        String ctaText = null;
        String basePriceText = null;
        String descriptionValue = null;
        boolean hasDescription = false;
        String garageTypeValue = null;
        String totalText = null;
        // The 0x24e5f mask joins the full-rebind and selectedItem bits with the nine field bits
        // this block reads (ids 0 to 4, 6 and 9 to 11); each inner test adds only its own field
        // bit. Example: a new amenities list sets 0x1, which passes here and at 0x24001 but at no
        // other test, so only footerText's visibility changes.
        if ((dirtyFlags & 0x24e5fL) != 0) {
            if ((dirtyFlags & 0x24001L) != 0) {
                LiveData<List<String>> amenitiesData = selectedItem != null ? selectedItem.getAmenities() : null;
                updateLiveDataRegistration(0, amenitiesData);
                List<String> amenitiesValue = amenitiesData != null ? amenitiesData.getValue() : null;
                // A null LiveData, a null value and an empty list all give false.
                hasAmenities = (amenitiesValue != null ? amenitiesValue.size() : 0) != 0;
            }
            if ((dirtyFlags & 0x24002L) != 0) {
                LiveData<StringResource> ctaTextData = selectedItem != null ? selectedItem.getCheckoutTitle() : null;
                updateLiveDataRegistration(1, ctaTextData);
                StringResource ctaTextValue = ctaTextData != null ? ctaTextData.getValue() : null;
                if (ctaTextValue != null) {
                    ctaText = ctaTextValue.resolve(getRoot().getContext());
                }
            }
            if ((dirtyFlags & 0x24004L) != 0) {
                LiveData<StringResource> basePriceData = selectedItem != null ? selectedItem.getSubtotal() : null;
                updateLiveDataRegistration(2, basePriceData);
                StringResource basePriceValue = basePriceData != null ? basePriceData.getValue() : null;
                if (basePriceValue != null) {
                    basePriceText = basePriceValue.resolve(getRoot().getContext());
                }
            }
            if ((dirtyFlags & 0x24008L) != 0) {
                LiveData<StringResource> totalData = selectedItem != null ? selectedItem.getTaxAmount() : null;
                updateLiveDataRegistration(3, totalData);
                StringResource totalValue = totalData != null ? totalData.getValue() : null;
                if (totalValue != null) {
                    totalText = totalValue.resolve(getRoot().getContext());
                }
            }
            if ((dirtyFlags & 0x24010L) != 0) {
                LiveData<String> garageTypeData = selectedItem != null ? selectedItem.getGarageName() : null;
                updateLiveDataRegistration(4, garageTypeData);
                // Plain String values are used as they are, without resolve.
                if (garageTypeData != null) {
                    garageTypeValue = garageTypeData.getValue();
                }
            }
            if ((dirtyFlags & 0x24040L) != 0) {
                LiveData<List<ParkingGaragesObject.AddOn>> addOnsData = selectedItem != null ? selectedItem.getAddOns() : null;
                updateLiveDataRegistration(6, addOnsData);
                List<ParkingGaragesObject.AddOn> addOnsValue = addOnsData != null ? addOnsData.getValue() : null;
                // Same rule as hasAmenities; this value drives the visibility of both titleText
                // and detailText.
                hasAddOns = (addOnsValue != null ? addOnsValue.size() : 0) != 0;
            }
            if ((dirtyFlags & 0x24200L) != 0) {
                LiveData<String> descriptionData = selectedItem != null ? selectedItem.getDisclaimers() : null;
                updateLiveDataRegistration(9, descriptionData);
                if (descriptionData != null) {
                    descriptionValue = descriptionData.getValue();
                }
                // TextUtils.isEmpty is true for null and for zero length, so a missing or blank
                // value gives false while captionText still receives it.
                hasDescription = !TextUtils.isEmpty(descriptionValue);
            }
            if ((dirtyFlags & 0x24400L) != 0) {
                LiveData<String> addressData = selectedItem != null ? selectedItem.getAddress() : null;
                updateLiveDataRegistration(10, addressData);
                if (addressData != null) {
                    addressValue = addressData.getValue();
                }
            }
            if ((dirtyFlags & 0x24800L) != 0) {
                LiveData<StringResource> addOnCostData = selectedItem != null ? selectedItem.getFeeAmount() : null;
                updateLiveDataRegistration(11, addOnCostData);
                StringResource addOnCostValue = addOnCostData != null ? addOnCostData.getValue() : null;
                if (addOnCostValue != null) {
                    addOnCostText = addOnCostValue.resolve(getRoot().getContext());
                }
            }
        }

        // values read from the page info
        String arrivalTimeText = null;
        String durationText = null;
        String exitTimeText = null;
        // The 0x281a0 mask joins the full-rebind and pageInfo (0x8000) bits with ids 5, 7 and 8,
        // which are bits 0x20, 0x80 and 0x100.
        if ((dirtyFlags & 0x281a0L) != 0) {
            if ((dirtyFlags & 0x28020L) != 0) {
                LiveData<StringResource> exitTimeData = pageInfo != null ? pageInfo.getEndTime() : null;
                updateLiveDataRegistration(5, exitTimeData);
                StringResource exitTimeValue = exitTimeData != null ? exitTimeData.getValue() : null;
                if (exitTimeValue != null) {
                    exitTimeText = exitTimeValue.resolve(getRoot().getContext());
                }
            }
            if ((dirtyFlags & 0x28080L) != 0) {
                LiveData<StringResource> arrivalTimeData = pageInfo != null ? pageInfo.getStartTime() : null;
                updateLiveDataRegistration(7, arrivalTimeData);
                StringResource arrivalTimeValue = arrivalTimeData != null ? arrivalTimeData.getValue() : null;
                if (arrivalTimeValue != null) {
                    arrivalTimeText = arrivalTimeValue.resolve(getRoot().getContext());
                }
            }
            if ((dirtyFlags & 0x28100L) != 0) {
                LiveData<QuantityString> durationData = pageInfo != null ? pageInfo.getDurationText() : null;
                updateLiveDataRegistration(8, durationData);
                QuantityString durationValue = durationData != null ? durationData.getValue() : null;
                if (durationValue != null) {
                    // QuantityString is turned into text with format, whereas StringResource
                    // values use resolve; both take the root view's context.
                    durationText = durationValue.format(getRoot().getContext());
                }
            }
        }

        // Each write uses exactly the mask under which its value was computed. A local left at its
        // null or false default is therefore never written over a view whose source did not
        // change.
        if ((dirtyFlags & 0x24800L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, addOnCostText);
        }
        if ((dirtyFlags & 0x24040L) != 0) {
            this.titleText.setVisibility(GSWBindingAdapters.booleanToVisibility(hasAddOns));
            this.detailText.setVisibility(GSWBindingAdapters.booleanToVisibility(hasAddOns));
        }
        if ((dirtyFlags & 0x24400L) != 0) {
            TextViewBindingAdapter.setText(this.headerText, addressValue);
        }
        if ((dirtyFlags & 0x24001L) != 0) {
            this.footerText.setVisibility(GSWBindingAdapters.booleanToVisibility(hasAmenities));
        }
        if ((dirtyFlags & 0x28080L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, arrivalTimeText);
        }
        if ((dirtyFlags & 0x24004L) != 0) {
            TextViewBindingAdapter.setText(this.valueText, basePriceText);
        }
        // Only the full-rebind bit attaches the listener. Because the constructor calls
        // invalidateAll, the first pass attaches it, and later variable changes never attach it
        // again.
        if ((dirtyFlags & 0x20000L) != 0) {
            this.submitButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x24002L) != 0) {
            TextViewBindingAdapter.setText(this.submitButton, ctaText);
        }
        if ((dirtyFlags & 0x24200L) != 0) {
            // Both come from the description block: captionText gets the raw text, and nameText's
            // visibility follows whether that text is non-empty.
            TextViewBindingAdapter.setText(this.captionText, descriptionValue);
            this.nameText.setVisibility(GSWBindingAdapters.booleanToVisibility(hasDescription));
        }
        if ((dirtyFlags & 0x28100L) != 0) {
            TextViewBindingAdapter.setText(this.unitText, durationText);
        }
        if ((dirtyFlags & 0x28020L) != 0) {
            TextViewBindingAdapter.setText(this.noteText, exitTimeText);
        }
        // Reuses the mask stored at the top of the pass.
        if (garageNameFlags != 0) {
            TextViewBindingAdapter.setText(this.infoText, garageNameText);
        }
        if ((dirtyFlags & 0x24010L) != 0) {
            TextViewBindingAdapter.setText(this.errorText, garageTypeValue);
        }
        if ((dirtyFlags & 0x24008L) != 0) {
            TextViewBindingAdapter.setText(this.footerTitle, totalText);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackView) {
        // localize variables for thread safety
        // indicatorState
        BookingViewModel indicatorState = this.indicatorState;
        // indicatorState != null
        boolean indicatorStateJavaLangObjectNull = false;

        // sourceId is not checked, so every call takes the same path. With indicatorState null,
        // the click does nothing.
        indicatorStateJavaLangObjectNull = (indicatorState) != (null);
        if (indicatorStateJavaLangObjectNull) {

            indicatorState.onCheckoutClick();
        }
    }
}
