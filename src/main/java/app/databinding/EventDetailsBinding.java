/*
 * Binds an EventCardViewModel to a card with a title, subtitle, label, icon and a second button,
 * keeping the views in step with seven observable fields on the view model. setViewModel and
 * invalidateAll set dirty bits, and updateRegistration puts each observable in a numbered slot. A
 * change in slot n reaches onFieldChange, which sets bit 1<<n. executeBindings then reads only the
 * observables whose masks intersect the dirty bits and updates only the matching views. A
 * ClickHandler attached to the second button routes clicks into onClick, which forwards them to
 * the view model.
 */
package app.databinding;


import app.callback.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.databinding2.GSWBindingAdapters;
import app.viewmodel.EventCardViewModel;
import com.belravel.nba.warriors.R;

public class EventDetailsBinding extends ButtonRowBinding implements ClickHandler.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // touchArea and button_event_details carry no binding expressions. They are mapped by id
        // only, to slots 6 and 7 of the bindings array, which are then handed to the superclass
        // constructor.
        sViewsWithIds.put(R.id.touchArea, 6);
        sViewsWithIds.put(R.id.button_event_details, 7);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x100.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final CardView cardView;
    @Nullable
    private final View.OnClickListener mCallback;

    public EventDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private EventDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable registration slots, matching cases 0 to 6 in
        // onFieldChange.
        super(bindingComponent, root, 7
                , (androidx.appcompat.widget.AppCompatButton) bindings[7]
                , (androidx.appcompat.widget.AppCompatButton) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[6]
                );
        this.secondButton.setTag(null);
        this.label.setTag(null);
        this.icon.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        // Created before invalidateAll; the rebind that bit 0x100 triggers is what attaches it to
        // the second button.
        mCallback = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x100 is the full-refresh bit. Every view mask in executeBindings except the derived
            // 0x400 check includes it, and it alone causes the click listener to be set.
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
        // Only id 53 is accepted; any other id returns false.
        if (53 == variableId) {
            setViewModel((app.viewmodel.EventCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.viewmodel.EventCardViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x80 is the view-model bit. It is part of every observable mask, so replacing the
            // view model re-reads and re-registers the observables.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number used with updateRegistration in executeBindings, and
        // slot n sets dirty bit 1<<n. Going by those registrations rather than the handler names:
        // slot 0 holds getButtonText, 1 getLocation, 2 getButtonEnabled, 3 getDetails, 4
        // getDateTime, 5 getRemindMeChecked and 6 getTitle. For example, a set() on the details
        // field arrives as slot 3 and sets 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsButtonEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelPrice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // Only fieldId 0 marks the slot dirty; that is the whole-value change ObservableField and
        // ObservableBoolean report from set(). Returning true makes the binding request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2's bit 0x4 drives the button's enabled state through mask 0x184 and its alpha through
     * mask 0x1a4.
     */
    private boolean onChangeViewModelIsButtonEnabled(androidx.databinding.ObservableBoolean ViewModelIsButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrice(androidx.databinding.ObservableField<java.lang.String> ViewModelPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5's bit 0x20 is in mask 0x1a4, so a remind-me change first re-reads the enabled flag.
     * It reaches the remind-me read only through the 0x400 bit set there.
     */
    private boolean onChangeViewModelSelected(androidx.databinding.ObservableBoolean ViewModelSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatus(androidx.databinding.ObservableField<java.lang.String> ViewModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; bits that arrive during this pass trigger another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EventCardViewModel viewModel = this.viewModel;
        String androidViewModelSecondButtonText = null;
        String androidViewModelSeatLocation = null;
        boolean androidViewModelIsSecondButtonEnabled = false;
        String androidViewModelSecondSubHeader = null;
        String androidViewModelMainHeader = null;
        String androidViewModelSubHeader = null;
        boolean androidViewModelIsRemindMeChecked = false;
        float remindMeCheckedAlpha = 0f;
        float secondButtonAlpha = 0f;

        // 0x1ff covers bits 0x1 through 0x100, so any slot change, a new view model or a full
        // refresh enters this block. Each inner mask is its slot bit plus 0x80 and 0x100.
        if ((dirtyFlags & 0x1ffL) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                ObservableField<String> androidViewModelSecondButtonText1 = null;
                if (viewModel != null) {
                    androidViewModelSecondButtonText1 = viewModel.getButtonText();
                }
                // updateRegistration moves slot 0's listener to the current observable, or removes
                // it when that is null, so a later set() on the new field marks 0x1.
                updateRegistration(0, androidViewModelSecondButtonText1);
                if (androidViewModelSecondButtonText1 != null) {
                    androidViewModelSecondButtonText = androidViewModelSecondButtonText1.get();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                ObservableField<String> androidViewModelSeatLocation1 = null;
                if (viewModel != null) {
                    androidViewModelSeatLocation1 = viewModel.getLocation();
                }
                updateRegistration(1, androidViewModelSeatLocation1);
                if (androidViewModelSeatLocation1 != null) {
                    androidViewModelSeatLocation = androidViewModelSeatLocation1.get();
                }
            }
            // Mask 0x1a4 adds slot 5's bit 0x20 to slot 2's bit 0x4, because the alpha computed
            // below depends on both fields.
            if ((dirtyFlags & 0x1a4L) != 0) {
                ObservableBoolean androidViewModelIsSecondButtonEnabled1 = null;
                if (viewModel != null) {
                    androidViewModelIsSecondButtonEnabled1 = viewModel.getButtonEnabled();
                }
                updateRegistration(2, androidViewModelIsSecondButtonEnabled1);
                if (androidViewModelIsSecondButtonEnabled1 != null) {
                    androidViewModelIsSecondButtonEnabled = androidViewModelIsSecondButtonEnabled1.get();
                }
                if ((dirtyFlags & 0x1a4L) != 0) {
                    // The enabled flag picks the next step. 0x400 means remind-me must be read to
                    // choose the alpha; 0x200 marks the disabled path, where remind-me is not
                    // needed.
                    if (androidViewModelIsSecondButtonEnabled) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                ObservableField<String> androidViewModelSecondSubHeader1 = null;
                if (viewModel != null) {
                    androidViewModelSecondSubHeader1 = viewModel.getDetails();
                }
                updateRegistration(3, androidViewModelSecondSubHeader1);
                if (androidViewModelSecondSubHeader1 != null) {
                    androidViewModelSecondSubHeader = androidViewModelSecondSubHeader1.get();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                ObservableField<String> androidViewModelMainHeader1 = null;
                if (viewModel != null) {
                    androidViewModelMainHeader1 = viewModel.getDateTime();
                }
                updateRegistration(4, androidViewModelMainHeader1);
                if (androidViewModelMainHeader1 != null) {
                    androidViewModelMainHeader = androidViewModelMainHeader1.get();
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                ObservableField<String> androidViewModelSubHeader1 = null;
                if (viewModel != null) {
                    androidViewModelSubHeader1 = viewModel.getTitle();
                }
                // Slot 6 with bit 0x40; slot 5 is registered further down, and only on the enabled
                // path.
                updateRegistration(6, androidViewModelSubHeader1);
                if (androidViewModelSubHeader1 != null) {
                    androidViewModelSubHeader = androidViewModelSubHeader1.get();
                }
            }
        }
        // Reached only when the 0x1a4 block found the button enabled. With the button disabled,
        // remind-me is not read and remindMeCheckedAlpha stays 0f, a value the alpha choice below
        // does not use in that case.
        if ((dirtyFlags & 0x400L) != 0) {
            ObservableBoolean androidViewModelIsRemindMeChecked1 = null;
            if (viewModel != null) {
                androidViewModelIsRemindMeChecked1 = viewModel.getRemindMeChecked();
            }
            updateRegistration(5, androidViewModelIsRemindMeChecked1);
            if (androidViewModelIsRemindMeChecked1 != null) {
                androidViewModelIsRemindMeChecked = androidViewModelIsRemindMeChecked1.get();
            }
            if ((dirtyFlags & 0x400L) != 0) {
                if (androidViewModelIsRemindMeChecked) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            remindMeCheckedAlpha = androidViewModelIsRemindMeChecked ? 0.7f : 1.0f;
        }
        // disabled button: 0.2, enabled: 0.7 when remind-me is checked, else opaque
        if ((dirtyFlags & 0x1a4L) != 0) {
            secondButtonAlpha = !androidViewModelIsSecondButtonEnabled ? 0.2f : remindMeCheckedAlpha;
        }
        // View.setAlpha exists only from API 11, which is why the build version is checked.
        if ((dirtyFlags & 0x1a4L) != 0 && getBuildSdkInt() >= 11) {
            this.secondButton.setAlpha(secondButtonAlpha);
        }
        // Mask 0x184 lacks 0x20, so a remind-me change on its own updates the alpha but not the
        // enabled state.
        if ((dirtyFlags & 0x184L) != 0) {
            this.secondButton.setEnabled(androidViewModelIsSecondButtonEnabled);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Set only on a full refresh, so the same mCallback stays attached when the view model
            // is replaced.
            this.secondButton.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.secondButton, androidViewModelSecondButtonText);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            TextViewBindingAdapter.setText(this.label, androidViewModelMainHeader);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // The icon's image source is the value of getLocation, passed to
            // GSWBindingAdapters.loadImage with fixed default arguments.
            GSWBindingAdapters.loadImage(this.icon, androidViewModelSeatLocation, null, false, null, 0f);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            TextViewBindingAdapter.setText(this.title, androidViewModelSubHeader);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            TextViewBindingAdapter.setText(this.subtitle, androidViewModelSecondSubHeader);
        }
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        app.viewmodel.EventCardViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onClick();
        }
    }
}
