/*
 * Declares the abstract binding for a settings panel. It holds a final reference to every view
 * that a subclass passes to the constructor, plus two bindable variables: a SettingsViewModel and
 * a SettingsActions callback. The constructor forwards the binding component, root and local field
 * count to ViewDataBinding, then stores each view. The two setters are abstract, and the getters
 * return whatever the fields hold, which is null until something assigns them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.daltafen.ui.view.custom.seekbar.GSWSeekBar;

import app.ui.inject.SettingsActions;
import app.viewmodel.SettingsViewModel;

/**
 * Each public view field is assigned once, from the constructor argument of the same name. A
 * subclass must pass the views in the parameter order shown below.
 */
public abstract class SettingsPanelBinding extends ViewDataBinding {
    @NonNull
    public final View buttonOne;
    @NonNull
    public final View buttonTwo;
    @NonNull
    public final View buttonThree;
    @NonNull
    public final View buttonFour;
    /**
     * Stored as ScrollView, so callers get scrolling methods directly without casting.
     */
    @NonNull
    public final ScrollView content;
    @NonNull
    public final View divider12;
    /**
     * Stored as LinearLayout rather than plain View, unlike the row and divider fields.
     */
    @NonNull
    public final LinearLayout groupContainer;
    @NonNull
    public final View groupDividerOne;
    @NonNull
    public final View groupDividerTwo;
    @NonNull
    public final View groupDividerThree;
    @NonNull
    public final View groupDividerFour;
    @NonNull
    public final View rowFive;
    @NonNull
    public final View rowSix;
    @NonNull
    public final View rowSeven;
    @NonNull
    public final View rowEight;
    @NonNull
    public final View rowNine;
    @NonNull
    public final View rowTen;
    @NonNull
    public final View rowEleven;
    @NonNull
    public final View rowTwelve;
    @NonNull
    public final View rowThirteen;
    @NonNull
    public final View rowFourteen;
    @NonNull
    public final View rowFifteen;
    @NonNull
    public final TextView labelOne;
    @NonNull
    public final TextView labelTwo;
    @NonNull
    public final TextView labelThree;
    @NonNull
    public final TextView labelFour;
    @NonNull
    public final TextView labelFive;
    /**
     * This is the one field typed as GSWSeekBar instead of a platform widget.
     */
    @NonNull
    public final GSWSeekBar seek2;
    /**
     * The twelve Switch fields are typed as the platform Switch class, so callers can read or set
     * checked state without casting.
     */
    @NonNull
    public final Switch switch1;
    @NonNull
    public final Switch switch2;
    @NonNull
    public final Switch switch3;
    @NonNull
    public final Switch switch4;
    @NonNull
    public final Switch switch5;
    @NonNull
    public final Switch switch6;
    @NonNull
    public final Switch switch7;
    @NonNull
    public final Switch switch8;
    @NonNull
    public final Switch switch9;
    @NonNull
    public final Switch switch10;
    @NonNull
    public final Switch switch11;
    @NonNull
    public final Switch switch12;
    @NonNull
    public final TextView textValueLang;
    @NonNull
    public final TextView textViewAOne;
    @NonNull
    public final TextView textViewATwo;
    @NonNull
    public final TextView textViewAThree;
    @NonNull
    public final TextView textViewAFour;
    @NonNull
    public final TextView textViewAFive;
    @NonNull
    public final TextView textViewASix;
    @NonNull
    public final TextView textViewASeven;
    @Bindable
    protected SettingsViewModel mViewModel;

    /**
     * Returns the field as stored, so it yields null until a subclass writes mViewModel.
     */
    @Nullable
    public SettingsViewModel getViewModel() {
      return mViewModel;
    }
    /**
     * This field is paired with getCallback below and with the abstract setter setSettings, which
     * takes the same SettingsActions type.
     */
    @Bindable
    protected SettingsActions mCallback;

    @Nullable
    public SettingsActions getCallback() {
      return mCallback;
    }

    /**
     * _localFieldCount is the number of observable slots the subclass registers, and it is
     * forwarded unchanged. For example, a subclass that observes one LiveData passes 1.
     */
    protected SettingsPanelBinding(Object _bindingComponent, View _root,
            int _localFieldCount
            , View buttonOne
            , View buttonTwo
            , View buttonThree
            , View buttonFour
            , ScrollView content
            , View divider12
            , LinearLayout groupContainer
            , View groupDividerOne
            , View groupDividerTwo
            , View groupDividerThree
            , View groupDividerFour
            , View rowFive
            , View rowSix
            , View rowSeven
            , View rowEight
            , View rowNine
            , View rowTen
            , View rowEleven
            , View rowTwelve
            , View rowThirteen
            , View rowFourteen
            , View rowFifteen
            , TextView labelOne
            , TextView labelTwo
            , TextView labelThree
            , TextView labelFour
            , TextView labelFive
            , GSWSeekBar seek2
            , Switch switch1
            , Switch switch2
            , Switch switch3
            , Switch switch4
            , Switch switch5
            , Switch switch6
            , Switch switch7
            , Switch switch8
            , Switch switch9
            , Switch switch10
            , Switch switch11
            , Switch switch12
            , TextView textValueLang
            , TextView textViewAOne
            , TextView textViewATwo
            , TextView textViewAThree
            , TextView textViewAFour
            , TextView textViewAFive
            , TextView textViewASix
            , TextView textViewASeven
    ) {
        // The fields are final and are assigned only in the lines that follow, so each view
        // reference is fixed for the binding's lifetime.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.buttonThree = buttonThree;
        this.buttonFour = buttonFour;
        this.content = content;
        this.divider12 = divider12;
        this.groupContainer = groupContainer;
        this.groupDividerOne = groupDividerOne;
        this.groupDividerTwo = groupDividerTwo;
        this.groupDividerThree = groupDividerThree;
        this.groupDividerFour = groupDividerFour;
        this.rowFive = rowFive;
        this.rowSix = rowSix;
        this.rowSeven = rowSeven;
        this.rowEight = rowEight;
        this.rowNine = rowNine;
        this.rowTen = rowTen;
        this.rowEleven = rowEleven;
        this.rowTwelve = rowTwelve;
        this.rowThirteen = rowThirteen;
        this.rowFourteen = rowFourteen;
        this.rowFifteen = rowFifteen;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.seek2 = seek2;
        this.switch1 = switch1;
        this.switch2 = switch2;
        this.switch3 = switch3;
        this.switch4 = switch4;
        this.switch5 = switch5;
        this.switch6 = switch6;
        this.switch7 = switch7;
        this.switch8 = switch8;
        this.switch9 = switch9;
        this.switch10 = switch10;
        this.switch11 = switch11;
        this.switch12 = switch12;
        this.textValueLang = textValueLang;
        this.textViewAOne = textViewAOne;
        this.textViewATwo = textViewATwo;
        this.textViewAThree = textViewAThree;
        this.textViewAFour = textViewAFour;
        this.textViewAFive = textViewAFive;
        this.textViewASix = textViewASix;
        this.textViewASeven = textViewASeven;
    }

    /**
     * This class gives no body, so mViewModel changes only in what a subclass writes. getViewModel
     * reads it back.
     */
    public abstract void setViewModel(@Nullable SettingsViewModel ViewModel);

    /**
     * The setter is named setSettings while the field and getter use "Callback". Both refer to the
     * same SettingsActions variable.
     */
    public abstract void setSettings(@Nullable SettingsActions Callback);

}
