/*
 * Binds a settings screen's switches, seek bar, labels and loading overlay to a SettingsViewModel
 * and a SettingsActions handler. Each observable the pass reads is registered in one of eight
 * slots (0 to 7). onFieldChange turns a change in a slot into a dirty bit, and executeBindings
 * later re-applies only the view groups whose masks meet those bits. Edits to the switches and the
 * seek bar flow back through inverse listeners into the model's notification map, its saveEnabled
 * flag and its font scale. Four Resource LiveData sources fold into one loading flag for the
 * included loader and the overlay, and label clicks reach the handler through ClickHandler ids and
 * onClick.
 */
package app.databinding;


import app.callback.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableArrayMap;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.data2.Resource;
import app.databinding2.GSWBindingAdapters;
import app.model2.AppSettings;
import app.model.UserObject;
import app.ui.inject.SettingsActions;
import app.ui2.SeekBarBindings;
import app.viewmodel.SettingsViewModel;
import com.daltafen.ui.state.ResourceState;
import com.daltafen.ui.view.custom.seekbar.GSWSeekBar;
import com.belravel.nba.warriors.R;

/**
 * Inherits the view fields (switch1 to switch12, seek2, labelOne to labelFive, groupContainer,
 * textViewAFive) and the mViewModel and mCallback fields from SettingsPanelBinding. It implements
 * ClickHandler.Listener so that the five click handlers built in the constructor call back into
 * onClick.
 */
public class NotificationSettingsBinding extends SettingsPanelBinding implements ClickHandler.Listener {

    /**
     * Describes the one included layout: the loader screen placed inside the FrameLayout at
     * binding slot 2, with its own binding at slot 24.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding-array indices for views that carry an id but no binding expression,
     * so mapBindings can place them at 23 and at 25 to 51.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root of the layout, found at binding index 0.
     */
    @NonNull
    private final LinearLayout contentLayout;
    /**
     * Host of the included loader layout at binding index 2.
     */
    @NonNull
    private final FrameLayout frameLayout;
    /**
     * View at index 22 whose visibility follows the combined loading flag computed in
     * executeBindings.
     */
    @NonNull
    private final View loaderOverlay;
    /**
     * Binding of the included loader layout. It is invalidated, given the lifecycle owner and
     * executed together with this binding, so its state stays in step with the overlay.
     */
    @Nullable
    private final LoadingBinding loaderBinding;
    /**
     * The five click listeners each wrap this binding with a fixed id from 1 to 5, and onClick
     * switches on that id. They are attached to the labels only on a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener closeClickListener;
    @Nullable
    private final android.view.View.OnClickListener backClickListener;
    @Nullable
    private final android.view.View.OnClickListener helpClickListener;
    @Nullable
    private final android.view.View.OnClickListener menuClickListener;
    @Nullable
    private final android.view.View.OnClickListener navigateClickListener;
    /**
     * Runs when seek2's progress text size changes. It writes the new value into the model's
     * fontScale, which is observed in slot 5, so the change comes back as bit 0x20 and seek2 is
     * bound again. With no model, or a null fontScale, the edit is dropped.
     */
    private InverseBindingListener seekBarListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            float progressTextSize = SeekBarBindings.getProgressTextSize(seek2);

            // Reads the outer field at change time, so an edit always goes to whichever model was
            // set most recently.
            SettingsViewModel mViewModel = NotificationSettingsBinding.this.mViewModel;
            if (mViewModel != null) {
                ObservableFloat liveData = mViewModel.getFontScale();
                if (liveData != null) {
                    liveData.set(progressTextSize);
                }
            }
        }
    };
    /**
     * Each map-backed switch listener has the same shape: it reads its switch and stores the
     * Boolean under the same key that executeBindings reads for that switch. Here that is switch1
     * and "autoPlayVideos". A write to the map (slot 7) can return as bit 0x80 and re-apply all
     * eleven map switches.
     */
    private InverseBindingListener autoPlayVideosListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean isOn = switch1.isChecked();

            SettingsViewModel mViewModel = NotificationSettingsBinding.this.mViewModel;
            if (mViewModel != null) {
                ObservableArrayMap<String, Boolean> liveData = mViewModel.getNotificationSettings();
                Boolean.valueOf(isOn);
                setTo(liveData, "autoPlayVideos", Boolean.valueOf(isOn));
            }
        }
    };
    /**
     * The one switch not backed by the map. switch2 writes the model's saveEnabled flag (slot 4),
     * which is also what the pass reads back for switch2 under bit 0x10. A null flag drops the
     * edit.
     */
    private InverseBindingListener flagSwitchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean isOn = switch2.isChecked();

            SettingsViewModel mViewModel = NotificationSettingsBinding.this.mViewModel;
            if (mViewModel != null) {
                ObservableBoolean liveData = mViewModel.getSaveEnabled();
                if (liveData != null) {
                    Boolean.valueOf(isOn);
                    liveData.set(Boolean.valueOf(isOn));
                }
            }
        }
    };
    private InverseBindingListener appUpdatesListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean isOn = switch3.isChecked();

            SettingsViewModel mViewModel = NotificationSettingsBinding.this.mViewModel;
            if (mViewModel != null) {
                ObservableArrayMap<String, Boolean> liveData = mViewModel.getNotificationSettings();
                Boolean.valueOf(isOn);
                setTo(liveData, "appUpdates", Boolean.valueOf(isOn));
            }
        }
    };
    /**
     * The key written here differs from the listener's name. It matches the read at the
     * preferences lookup whose result is applied to switch4, so the round trip stays consistent.
     */
    private InverseBindingListener daltaFenPromotionsListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean isOn = switch4.isChecked();

            SettingsViewModel mViewModel = NotificationSettingsBinding.this.mViewModel;
            if (mViewModel != null) {
                ObservableArrayMap<String, Boolean> liveData = mViewModel.getNotificationSettings();
                Boolean.valueOf(isOn);
                setTo(liveData, "warriorsPromotions", Boolean.valueOf(isOn));
            }
        }
    };
    /**
     * switch5 stores under "daltaFenPromotions", the key the pass reads into daltaFenPromotionsAlt
     * and applies back to switch5.
     */
    private InverseBindingListener daltaFenPromotionsAltListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean isOn = switch5.isChecked();

            SettingsViewModel mViewModel = NotificationSettingsBinding.this.mViewModel;
            if (mViewModel != null) {
                ObservableArrayMap<String, Boolean> liveData = mViewModel.getNotificationSettings();
                Boolean.valueOf(isOn);
                setTo(liveData, "daltaFenPromotions", Boolean.valueOf(isOn));
            }
        }
    };
    private InverseBindingListener finalScoresListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean isOn = switch6.isChecked();

            SettingsViewModel mViewModel = NotificationSettingsBinding.this.mViewModel;
            if (mViewModel != null) {
                ObservableArrayMap<String, Boolean> liveData = mViewModel.getNotificationSettings();
                Boolean.valueOf(isOn);
                setTo(liveData, "finalScores", Boolean.valueOf(isOn));
            }
        }
    };
    /**
     * switch7 maps to the "locationBasedAlerts" key, read into locationAlerts during the pass.
     */
    private InverseBindingListener locationAlertsListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean isOn = switch7.isChecked();

            SettingsViewModel mViewModel = NotificationSettingsBinding.this.mViewModel;
            if (mViewModel != null) {
                ObservableArrayMap<String, Boolean> liveData = mViewModel.getNotificationSettings();
                Boolean.valueOf(isOn);
                setTo(liveData, "locationBasedAlerts", Boolean.valueOf(isOn));
            }
        }
    };
    private InverseBindingListener daltaFenNewsListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean isOn = switch8.isChecked();

            SettingsViewModel mViewModel = NotificationSettingsBinding.this.mViewModel;
            if (mViewModel != null) {
                ObservableArrayMap<String, Boolean> liveData = mViewModel.getNotificationSettings();
                Boolean.valueOf(isOn);
                setTo(liveData, "daltaFenNews", Boolean.valueOf(isOn));
            }
        }
    };
    private InverseBindingListener eventRemindersListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean isOn = switch9.isChecked();

            SettingsViewModel mViewModel = NotificationSettingsBinding.this.mViewModel;
            if (mViewModel != null) {
                ObservableArrayMap<String, Boolean> liveData = mViewModel.getNotificationSettings();
                Boolean.valueOf(isOn);
                setTo(liveData, "eventReminders", Boolean.valueOf(isOn));
            }
        }
    };
    private InverseBindingListener startOfGameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean isOn = switch10.isChecked();

            SettingsViewModel mViewModel = NotificationSettingsBinding.this.mViewModel;
            if (mViewModel != null) {
                ObservableArrayMap<String, Boolean> liveData = mViewModel.getNotificationSettings();
                Boolean.valueOf(isOn);
                setTo(liveData, "startOfGame", Boolean.valueOf(isOn));
            }
        }
    };
    private InverseBindingListener teamUpdatesListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean isOn = switch11.isChecked();

            SettingsViewModel mViewModel = NotificationSettingsBinding.this.mViewModel;
            if (mViewModel != null) {
                ObservableArrayMap<String, Boolean> liveData = mViewModel.getNotificationSettings();
                Boolean.valueOf(isOn);
                setTo(liveData, "teamUpdates", Boolean.valueOf(isOn));
            }
        }
    };
    /**
     * switch12 maps to "gameUpdateEndOfQuarter", read into endOfQuarter and applied to switch12.
     */
    private InverseBindingListener endOfQuarterListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean isOn = switch12.isChecked();

            SettingsViewModel mViewModel = NotificationSettingsBinding.this.mViewModel;
            if (mViewModel != null) {
                ObservableArrayMap<String, Boolean> liveData = mViewModel.getNotificationSettings();
                Boolean.valueOf(isOn);
                setTo(liveData, "gameUpdateEndOfQuarter", Boolean.valueOf(isOn));
            }
        }
    };

    // One bit per observed field and variable; 0x400 forces a full rebind
    private long dirtyFlags = -1L;

    static {
        // 52 is the size of the binding array. Every index used in the constructor, 0 to 51, must
        // fall inside it.
        sIncludes = new ViewDataBinding.IncludedLayouts(52);
        sIncludes.setIncludes(2, new String[]{"loader_screen"}, new int[]{24}, new int[]{R.layout.loader_screen});
        // Ids listed here get no binding expressions; the constructor only passes them to the
        // superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.includeToolbarPager, 23);
        sViewsWithIds.put(com.dranotix.tickets.R.id.container, 25);
        sViewsWithIds.put(R.id.backgroundView, 26);
        sViewsWithIds.put(R.id.textViewNotificationTitle, 27);
        sViewsWithIds.put(R.id.textView74, 28);
        sViewsWithIds.put(R.id.lineDividerTeamNewsUpdates, 29);
        sViewsWithIds.put(R.id.lineDividerStartGameUpdates, 30);
        sViewsWithIds.put(R.id.lineDividerUpdatesAtEndOfQuarter, 31);
        sViewsWithIds.put(R.id.lineDividerFinalScoreUpdates, 32);
        sViewsWithIds.put(R.id.backgroundView2, 33);
        sViewsWithIds.put(R.id.textView75, 34);
        sViewsWithIds.put(R.id.lineDividerRemindersOnMyEvents, 35);
        sViewsWithIds.put(R.id.lineDividerNotificationsForDaltaFenNews, 36);
        sViewsWithIds.put(R.id.lineDividerAlertsForDaltaFenPromotions, 37);
        sViewsWithIds.put(R.id.backgroundView3, 38);
        sViewsWithIds.put(R.id.textViewAdvancedSettingsTitle, 39);
        sViewsWithIds.put(R.id.lineDividerCheckForUpdates, 40);
        sViewsWithIds.put(R.id.lineDividerAutoPlayVideosHomeFeed, 41);
        sViewsWithIds.put(R.id.textViewArticleTextSizeTitle, 42);
        sViewsWithIds.put(R.id.textView79, 43);
        sViewsWithIds.put(R.id.textView80, 44);
        sViewsWithIds.put(R.id.lineDividerChat, 45);
        sViewsWithIds.put(R.id.dividerChat, 46);
        sViewsWithIds.put(R.id.backgroundView4, 47);
        sViewsWithIds.put(R.id.lineDividerNeedAssistance, 48);
        sViewsWithIds.put(R.id.lineDividerPersonalInfo, 49);
        sViewsWithIds.put(R.id.lineDividerPrivacyAndLegal, 50);
        sViewsWithIds.put(R.id.lineDividerAcknowledgements, 51);
    }

    public NotificationSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once and fills a 52-slot array: bound views by their tag, included
        // layouts by sIncludes, id-only views by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }

    private NotificationSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots, matching the localFieldId cases 0 to 7 in
        // onFieldChange. The other arguments hand each view to the superclass by its array index,
        // so the index order has to match the tables above.
        super(bindingComponent, root, 8, (View) bindings[26], (View) bindings[33], (View) bindings[38], (View) bindings[47],
                (ScrollView) bindings[25], (View) bindings[46], (LinearLayout) bindings[1], (View) bindings[23],
                (View) bindings[51], (View) bindings[37], (View) bindings[41], (View) bindings[45], (View) bindings[40],
                (View) bindings[32], (View) bindings[48], (View) bindings[36], (View) bindings[49], (View) bindings[50],
                (View) bindings[35], (View) bindings[30], (View) bindings[29], (View) bindings[31],
                (TextView) bindings[20], (TextView) bindings[21], (TextView) bindings[17], (TextView) bindings[18],
                (TextView) bindings[19], (GSWSeekBar) bindings[15], (Switch) bindings[13], (Switch) bindings[16],
                (Switch) bindings[12], (Switch) bindings[7], (Switch) bindings[10], (Switch) bindings[6],
                (Switch) bindings[11], (Switch) bindings[9], (Switch) bindings[8], (Switch) bindings[4],
                (Switch) bindings[3], (Switch) bindings[5], (TextView) bindings[28], (TextView) bindings[34],
                (TextView) bindings[43], (TextView) bindings[44], (TextView) bindings[39], (TextView) bindings[14],
                (TextView) bindings[42], (TextView) bindings[27]);
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.groupContainer.setTag(null);
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.frameLayout = (FrameLayout) bindings[2];
        this.frameLayout.setTag(null);
        this.loaderBinding = (LoadingBinding) bindings[24];
        // Registers the loader as a child binding of this one.
        setContainedBinding(this.loaderBinding);
        this.loaderOverlay = (View) bindings[22];
        this.loaderOverlay.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.labelFour.setTag(null);
        this.labelFive.setTag(null);
        this.seek2.setTag(null);
        this.switch1.setTag(null);
        this.switch2.setTag(null);
        this.switch3.setTag(null);
        this.switch4.setTag(null);
        this.switch5.setTag(null);
        this.switch6.setTag(null);
        this.switch7.setTag(null);
        this.switch8.setTag(null);
        this.switch9.setTag(null);
        this.switch10.setTag(null);
        this.switch11.setTag(null);
        this.switch12.setTag(null);
        this.textViewAFive.setTag(null);
        setRootTag(root);
        // The numbers given here are the cases that onClick dispatches on. Changing one means
        // changing the matching case there.
        closeClickListener = new ClickHandler(this, 5);
        backClickListener = new ClickHandler(this, 3);
        helpClickListener = new ClickHandler(this, 4);
        menuClickListener = new ClickHandler(this, 1);
        navigateClickListener = new ClickHandler(this, 2);
        // Replaces the initial -1 in dirtyFlags with 0x400 and requests the first pass, which
        // attaches listeners and reads every source.
        invalidateAll();
    }

    /**
     * Slot 6, the mCallback-state LiveData. Only fieldId 0, a whole-object change, marks bit 0x40;
     * any other property id is ignored.
     */
    private boolean onStateChanged(MutableLiveData<Resource<AppSettings>> liveState, int fieldId) {
        // Like every handler below, it treats only fieldId 0 as a change. A true return is what
        // lets the base class schedule a rebind.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 5, the model's fontScale. Bit 0x20 re-applies the value to seek2 only.
     */
    private boolean onSeekValueChanged(ObservableFloat fontScale, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 1, the model's font scale label. Bit 0x2 re-applies it to textViewAFive only.
     */
    private boolean onTitleChanged(ObservableField<String> observableField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 2L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 2, the save state. Bit 0x4 lies in the 0x54d loading mask, so a change reruns the
     * loading chain.
     */
    private boolean onStatusChanged(MutableLiveData<Resource> liveData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 7, the notification map. Bit 0x80 re-reads all eleven keys and sets all eleven map
     * switches, whichever key changed.
     */
    private boolean onPreferencesChanged(ObservableArrayMap<String, Boolean> observableArrayMap, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 4, saveEnabled, marks 0x10, which drives only switch2.
     */
    private boolean onBooleanChanged(ObservableBoolean boolean_, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 3, the cache-clear state, the last of the four loading sources. Bit 0x8 is part of
     * 0x54d.
     */
    private boolean onLoadStateChanged(MutableLiveData<Resource<AppSettings>> mutableLiveData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 0, the user resource, the first source of the loading chain. Bit 0x1 is part of 0x54d.
     */
    private boolean onItemsChanged(MutableLiveData<Resource<UserObject>> mutableLiveData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration or
        // updateLiveDataRegistration in executeBindings. An unknown slot returns false and
        // schedules nothing.
        switch (localFieldId) {
            case 6:
                return onStateChanged((MutableLiveData<Resource<AppSettings>>) object, fieldId);
            case 5:
                return onSeekValueChanged((ObservableFloat) object, fieldId);
            case 1:
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 2:
                return onStatusChanged((MutableLiveData<Resource>) object, fieldId);
            case 7:
                return onPreferencesChanged((ObservableArrayMap<String, Boolean>) object, fieldId);
            case 4:
                return onBooleanChanged((ObservableBoolean) object, fieldId);
            case 3:
                return onLoadStateChanged((MutableLiveData<Resource<AppSettings>>) object, fieldId);
            case 0:
                return onItemsChanged((MutableLiveData<Resource<UserObject>>) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 0x400 lies in every apply mask, so on its own it makes
            // the next pass read and apply everything.
            dirtyFlags = 0x400L;
        }
        // The loader is invalidated as well, so the full rebind covers it too.
        loaderBinding.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending means that either this binding has dirty bits or the included loader still has
        // work.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.loaderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to the loader. Without an owner, the LiveData slots 0, 2, 3 and 6 are
        // registered but not observed.
        loaderBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int method, @Nullable Object object) {
        // 57 and 21 are the data binding variable ids for viewModel and settings. Any other id
        // returns false so that the caller knows it was not handled.
        switch (method) {
            case 57:
                setViewModel((SettingsViewModel) object);
                return true;
            case 21:
                setSettings((SettingsActions) object);
                return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable SettingsViewModel mViewModel) {
        this.mViewModel = mViewModel;
        synchronized (this) {
            // Bit 0x100 lies in every apply mask, so the next pass fetches every source from the
            // new model and moves each slot's registration onto it. A null model leaves every
            // switch unchecked and the overlay driven by false.
            dirtyFlags |= 0x100L;
        }
        // Tells any observer of this binding that the viewModel variable changed, before the
        // rebind runs.
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    /**
     * Bit 0x200 is outside 0x5ff and every apply mask, so this only schedules a pass. Clicks read
     * the mCallback field at the moment they happen.
     */
    @Override
    public void setSettings(@Nullable SettingsActions mCallback) {
        this.mCallback = mCallback;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal;
        synchronized (this) {
            // Takes the bits and clears them under the lock. A change that arrives during the pass
            // therefore sets fresh bits and a fresh request instead of being lost.
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0L;
        }
        SettingsViewModel mViewModel = this.mViewModel;
        boolean saveEnabledValue;
        boolean endOfQuarterValue;
        boolean locationAlertsValue;
        boolean autoPlayVideosValue;
        boolean finalScoresValue;
        boolean appUpdatesValue;
        String titleValue;
        boolean daltaFenPromotionsValue;
        boolean daltaFenPromotionsAltValue;
        boolean itemsLoading;
        boolean daltaFenNewsValue;
        boolean eventRemindersValue;
        ObservableFloat viewModelFontScale;
        boolean startOfGameValue;
        boolean teamUpdatesValue;
        // 0x5ff covers every observed slot, the model bit and 0x400, but not 0x200. A pass caused
        // only by setSettings skips all reads.
        if ((dirtyFlagsLocal & 0x5ffL) != 0L) {
            // 0x54d is 0x400, 0x100, 0x40, 0x8, 0x4 and 0x1: a full rebind, a new model, or a
            // change in any of the four loading sources.
            if ((dirtyFlagsLocal & 0x54dL) != 0L) {
                LiveData items;
                if (mViewModel != null) {
                    items = mViewModel.getUserLiveData();
                } else {
                    items = null;
                }
                // Keeps slot 0 on the current model's user LiveData. With a null model the
                // LiveData is null and the resource reads as not loading.
                updateLiveDataRegistration(0, items);
                Resource itemsValue;
                if (items != null) {
                    itemsValue = (Resource) items.getValue();
                } else {
                    itemsValue = null;
                }
                // The four loading sources are checked in a fixed order: user, mCallback state,
                // status, load state. Each LOADING result sets a branch bit (0x1000, 0x4000,
                // 0x10000) that skips reading, and re-registering, every source after it.
                itemsLoading = (itemsValue != null ? itemsValue.getStatus() : null) == ResourceState.LOADING;
                // Later loading sources are only consulted while nothing is loading yet
                if (itemsLoading) {
                    dirtyFlagsLocal |= 0x1000L;
                } else {
                    dirtyFlagsLocal |= 0x800L;
                }
            } else {
                itemsLoading = false;
            }
            // 0x502: full rebind, new model, or the label in slot 1.
            if ((dirtyFlagsLocal & 0x502L) != 0L) {
                ObservableField<String> title;
                if (mViewModel != null) {
                    title = mViewModel.getFontScaleLabel();
                } else {
                    title = null;
                }
                updateRegistration(1, title);
                if (title != null) {
                    titleValue = title.get();
                } else {
                    titleValue = null;
                }
            } else {
                titleValue = null;
            }
            // 0x510: full rebind, new model, or saveEnabled in slot 4.
            if ((dirtyFlagsLocal & 0x510L) != 0L) {
                ObservableBoolean saveEnabled;
                if (mViewModel != null) {
                    saveEnabled = mViewModel.getSaveEnabled();
                } else {
                    saveEnabled = null;
                }
                updateRegistration(4, saveEnabled);
                // A null saveEnabled leaves switch2 unchecked.
                saveEnabledValue = safeUnbox(saveEnabled != null ? saveEnabled.get() : false);
            } else {
                saveEnabledValue = false;
            }
            // 0x520: full rebind, new model, or fontScale in slot 5.
            if ((dirtyFlagsLocal & 0x520L) != 0L) {
                if (mViewModel != null) {
                    viewModelFontScale = mViewModel.getFontScale();
                } else {
                    viewModelFontScale = null;
                }
                updateRegistration(5, viewModelFontScale);
                if (viewModelFontScale != null) {
                    viewModelFontScale.get();
                }
            } else {
                viewModelFontScale = null;
            }
            // 0x580: full rebind, new model, or the notification map in slot 7.
            if ((dirtyFlagsLocal & 0x580L) != 0L) {
                ObservableArrayMap<String, Boolean> preferences;
                if (mViewModel != null) {
                    preferences = mViewModel.getNotificationSettings();
                } else {
                    preferences = null;
                }
                updateRegistration(7, preferences);
                Boolean daltaFenNews;
                Boolean eventReminders;
                Boolean endOfQuarter;
                Boolean autoPlayVideos;
                Boolean locationAlerts;
                Boolean finalScores;
                Boolean teamUpdates;
                Boolean daltaFenPromotionsAlt;
                Boolean daltaFenPromotions;
                Boolean appUpdates;
                Boolean startOfGame;
                if (preferences != null) {
                    daltaFenNews = preferences.get("daltaFenNews");
                    eventReminders = preferences.get("eventReminders");
                    endOfQuarter = preferences.get("gameUpdateEndOfQuarter");
                    autoPlayVideos = preferences.get("autoPlayVideos");
                    locationAlerts = preferences.get("locationBasedAlerts");
                    finalScores = preferences.get("finalScores");
                    teamUpdates = preferences.get("teamUpdates");
                    daltaFenPromotionsAlt = preferences.get("daltaFenPromotions");
                    daltaFenPromotions = preferences.get("warriorsPromotions");
                    appUpdates = preferences.get("appUpdates");
                    startOfGame = preferences.get("startOfGame");
                } else {
                    daltaFenNews = null;
                    eventReminders = null;
                    endOfQuarter = null;
                    autoPlayVideos = null;
                    locationAlerts = null;
                    finalScores = null;
                    teamUpdates = null;
                    daltaFenPromotionsAlt = null;
                    daltaFenPromotions = null;
                    appUpdates = null;
                    startOfGame = null;
                }
                // A missing key or a null map gives a null Boolean, which safeUnbox turns into
                // false. For example, a map without "teamUpdates" leaves switch11 unchecked on
                // this pass.
                daltaFenNewsValue = safeUnbox(daltaFenNews);
                eventRemindersValue = safeUnbox(eventReminders);
                endOfQuarterValue = safeUnbox(endOfQuarter);
                autoPlayVideosValue = safeUnbox(autoPlayVideos);
                locationAlertsValue = safeUnbox(locationAlerts);
                finalScoresValue = safeUnbox(finalScores);
                teamUpdatesValue = safeUnbox(teamUpdates);
                daltaFenPromotionsAltValue = safeUnbox(daltaFenPromotionsAlt);
                daltaFenPromotionsValue = safeUnbox(daltaFenPromotions);
                appUpdatesValue = safeUnbox(appUpdates);
                startOfGameValue = safeUnbox(startOfGame);
            } else {
                daltaFenPromotionsAltValue = false;
                startOfGameValue = false;
                locationAlertsValue = false;
                teamUpdatesValue = false;
                finalScoresValue = false;
                autoPlayVideosValue = false;
                eventRemindersValue = false;
                endOfQuarterValue = false;
                daltaFenNewsValue = false;
                appUpdatesValue = false;
                daltaFenPromotionsValue = false;
            }
        } else {
            // None of these defaults is applied, because every apply mask below lies within 0x5ff.
            daltaFenPromotionsAltValue = false;
            startOfGameValue = false;
            daltaFenPromotionsValue = false;
            locationAlertsValue = false;
            daltaFenNewsValue = false;
            teamUpdatesValue = false;
            itemsLoading = false;
            finalScoresValue = false;
            viewModelFontScale = null;
            autoPlayVideosValue = false;
            eventRemindersValue = false;
            appUpdatesValue = false;
            titleValue = null;
            saveEnabledValue = false;
            endOfQuarterValue = false;
        }
        boolean stateLoading;
        // Reached only when the user resource is not loading. For example, user SUCCESS and
        // mCallback state LOADING gives stateLoading true and sets 0x4000. Status and load state
        // are then skipped, and the overlay still shows.
        if ((dirtyFlagsLocal & 0x800L) != 0L) {
            LiveData state;
            if (mViewModel != null) {
                state = mViewModel.getSettingsLiveData();
            } else {
                state = null;
            }
            updateLiveDataRegistration(6, state);
            Resource stateValue;
            if (state != null) {
                stateValue = (Resource) state.getValue();
            } else {
                stateValue = null;
            }
            stateLoading = (stateValue != null ? stateValue.getStatus() : null) == ResourceState.LOADING;
        } else {
            stateLoading = false;
        }
        // Folds the earlier result in, so stateLoading now means the user or the mCallback state is
        // loading. The next stage branches on this combined value.
        if ((dirtyFlagsLocal & 0x54dL) != 0L) {
            if (itemsLoading) {
                stateLoading = true;
            }
            if (stateLoading) {
                dirtyFlagsLocal |= 0x4000L;
            } else {
                dirtyFlagsLocal |= 0x2000L;
            }
        } else {
            stateLoading = false;
        }
        boolean statusLoading;
        // 0x2000 is set only when neither the user resource nor the mCallback state is loading, so
        // the save state is read only then.
        if ((dirtyFlagsLocal & 0x2000L) != 0L) {
            LiveData status;
            if (mViewModel != null) {
                status = mViewModel.getSaveState();
            } else {
                status = null;
            }
            updateLiveDataRegistration(2, status);
            Resource statusValue;
            if (status != null) {
                statusValue = (Resource) status.getValue();
            } else {
                statusValue = null;
            }
            statusLoading = (statusValue != null ? statusValue.getStatus() : null) == ResourceState.LOADING;
        } else {
            statusLoading = false;
        }
        // Example: user SUCCESS, state SUCCESS and status LOADING set 0x800, then 0x2000, then
        // 0x10000. The cache-clear state is not read, and statusLoading carries true into
        // viewModelLoading.
        if ((dirtyFlagsLocal & 0x54dL) != 0L) {
            if (stateLoading) {
                statusLoading = true;
            }
            if (statusLoading) {
                dirtyFlagsLocal |= 0x10000L;
            } else {
                dirtyFlagsLocal |= 0x8000L;
            }
        } else {
            statusLoading = false;
        }
        boolean viewModelLoading;
        // Reached only when none of the first three sources is loading. Its result alone then
        // decides the loader.
        if ((dirtyFlagsLocal & 0x8000L) != 0L) {
            LiveData loadState;
            if (mViewModel != null) {
                loadState = mViewModel.getCacheClearState();
            } else {
                loadState = null;
            }
            updateLiveDataRegistration(3, loadState);
            Resource loadStateValue;
            if (loadState != null) {
                loadStateValue = (Resource) loadState.getValue();
            } else {
                loadStateValue = null;
            }
            viewModelLoading = (loadStateValue != null ? loadStateValue.getStatus() : null) == ResourceState.LOADING;
        } else {
            viewModelLoading = false;
        }
        long loadingFlags = dirtyFlagsLocal & 0x54dL;
        // After this fold, viewModelLoading is true when any of the four sources is LOADING.
        if (loadingFlags != 0L) {
            if (statusLoading) {
                viewModelLoading = true;
            }
        } else {
            // With no loading bit set, neither the loader nor the overlay is touched on this pass.
            viewModelLoading = false;
        }
        if (loadingFlags != 0L) {
            // The loader and the overlay receive the same combined flag, so they change together.
            this.loaderBinding.setLoading(viewModelLoading);
            this.loaderOverlay.setVisibility(GSWBindingAdapters.booleanToVisibility(viewModelLoading));
        }
        // Listeners are attached only on a full rebind. They are held in fields, so attaching them
        // once is enough. Labels map to actions as follows: labelOne to onDoNotSellClicked,
        // labelTwo to onAcknowledgementsClicked, labelThree to onDeleteAccountClicked, labelFour
        // to onSendFeedbackClicked, labelFive to onPrivacyClicked.
        if ((dirtyFlagsLocal & 0x400L) != 0L) {
            this.labelOne.setOnClickListener(helpClickListener);
            this.labelTwo.setOnClickListener(closeClickListener);
            this.labelThree.setOnClickListener(menuClickListener);
            this.labelFour.setOnClickListener(navigateClickListener);
            this.labelFive.setOnClickListener(backClickListener);
            SeekBarBindings.setProgressTextSizeListener(this.seek2, seekBarListener);
            CompoundButtonBindingAdapter.setListeners(this.switch1, null, autoPlayVideosListener);
            CompoundButtonBindingAdapter.setListeners(this.switch2, null, flagSwitchListener);
            CompoundButtonBindingAdapter.setListeners(this.switch3, null, appUpdatesListener);
            CompoundButtonBindingAdapter.setListeners(this.switch4, null, daltaFenPromotionsListener);
            CompoundButtonBindingAdapter.setListeners(this.switch5, null, daltaFenPromotionsAltListener);
            CompoundButtonBindingAdapter.setListeners(this.switch6, null, finalScoresListener);
            CompoundButtonBindingAdapter.setListeners(this.switch7, null, locationAlertsListener);
            CompoundButtonBindingAdapter.setListeners(this.switch8, null, daltaFenNewsListener);
            CompoundButtonBindingAdapter.setListeners(this.switch9, null, eventRemindersListener);
            CompoundButtonBindingAdapter.setListeners(this.switch10, null, startOfGameListener);
            CompoundButtonBindingAdapter.setListeners(this.switch11, null, teamUpdatesListener);
            CompoundButtonBindingAdapter.setListeners(this.switch12, null, endOfQuarterListener);
        }
        if ((dirtyFlagsLocal & 0x520L) != 0L) {
            // Passes the ObservableFloat object itself rather than its value, or null when there
            // is no model.
            SeekBarBindings.setProgressTextSize(this.seek2, viewModelFontScale);
        }
        // Every switch except switch2 follows the notification map. switch2 follows
        // saveEnabled under its own bit 0x10.
        if ((dirtyFlagsLocal & 0x580L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.switch1, autoPlayVideosValue);
            CompoundButtonBindingAdapter.setChecked(this.switch3, appUpdatesValue);
            CompoundButtonBindingAdapter.setChecked(this.switch4, daltaFenPromotionsValue);
            CompoundButtonBindingAdapter.setChecked(this.switch5, daltaFenPromotionsAltValue);
            CompoundButtonBindingAdapter.setChecked(this.switch6, finalScoresValue);
            CompoundButtonBindingAdapter.setChecked(this.switch7, locationAlertsValue);
            CompoundButtonBindingAdapter.setChecked(this.switch8, daltaFenNewsValue);
            CompoundButtonBindingAdapter.setChecked(this.switch9, eventRemindersValue);
            CompoundButtonBindingAdapter.setChecked(this.switch10, startOfGameValue);
            CompoundButtonBindingAdapter.setChecked(this.switch11, teamUpdatesValue);
            CompoundButtonBindingAdapter.setChecked(this.switch12, endOfQuarterValue);
        }
        if ((dirtyFlagsLocal & 0x510L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.switch2, saveEnabledValue);
        }
        if ((dirtyFlagsLocal & 0x502L) != 0L) {
            // With a null model or label, titleValue is null and that null is what the text view
            // receives.
            TextViewBindingAdapter.setText(this.textViewAFive, titleValue);
        }
        // Runs the loader's pending bindings in the same pass, so the setLoading call above takes
        // effect now.
        executeBindingsOn(this.loaderBinding);
    }

    /**
     * viewId is the number given to each ClickHandler in the constructor: 1 menu, 2 navigate, 3
     * back, 4 help, 5 close. A null mCallback handler drops the click.
     */
    @Override
    public final void onClick(int viewId, android.view.View callbackArg0) {
        // Each case reads mCallback afresh, so a handler set after the listeners were attached
        // still receives clicks.
        switch (viewId) {
            case 2:
                SettingsActions handlerObject = mCallback;
                boolean handlerNotNull = (handlerObject != null);
                if (handlerNotNull) {
                    handlerObject.onSendFeedbackClicked();
                }
                break;
            case 3:
                handlerObject = mCallback;
                handlerNotNull = (handlerObject != null);
                if (handlerNotNull) {
                    handlerObject.onPrivacyClicked();
                }
                break;
            case 4:
                handlerObject = mCallback;
                handlerNotNull = (handlerObject != null);
                if (handlerNotNull) {
                    handlerObject.onDoNotSellClicked();
                }
                break;
            case 1:
                handlerObject = mCallback;
                handlerNotNull = (handlerObject != null);
                if (handlerNotNull) {
                    handlerObject.onDeleteAccountClicked();
                }
                break;
            case 5:
                handlerObject = mCallback;
                handlerNotNull = (handlerObject != null);
                if (handlerNotNull) {
                    handlerObject.onAcknowledgementsClicked();
                }
                break;
        }
    }
}
