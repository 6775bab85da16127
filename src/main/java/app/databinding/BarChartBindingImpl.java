/*
 * Binds a bar chart and four views under it to a LastPlayViewModel, and observes five of its
 * ObservableFields. Bits 0 to 4 mark a change in one field, reported through onFieldChange; bit 5
 * marks a new view model and bit 6 a full invalidation. executeBindings reads only the fields
 * whose own bit, or bit 5 or bit 6, is set. It registers each field it reads in that field's slot
 * and writes the matching view. The chart value listener is read only on bit 5 or 6, because it is
 * not observed.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.databinding2.GSWBindingAdapters;
import app.model.GameFlow;
import app.viewmodel2.LastPlayViewModel;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * Binds item_game_overview_game_flow: the game flow bar chart and, under it, the play the chart
 * has selected (its team logo, description, quarter and time, and the score). Selecting a bar
 * sets the view model's fields, which this binding observes.
 */
public class BarChartBindingImpl extends BarChartBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public BarChartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root FrameLayout is at 0 and the seven other views at 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BarChartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observed fields: the game flow, quarter, score, possession and play texts.
        super(bindingComponent, root, 5
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.github.mikephil.charting.charts.BarChart) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.card.setTag(null);
        this.chart.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.value.setTag(null);
        this.unit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone matches every mask below (0x61, 0x60, 0x62, 0x64, 0x68, 0x70 each
                // contain bit 6), so everything is read again.
                mDirtyFlags = 0x40L;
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
        // Only id 53 is taken; other ids return false. A value of another type throws on the cast.
        if (53 == variableId) {
            setChartData((app.viewmodel2.LastPlayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChartData(@Nullable app.viewmodel2.LastPlayViewModel ChartData) {
        this.chartData = ChartData;
        synchronized(this) {
            // 0x20 is part of every mask, so a new view model causes all five fields and the
            // listener to be read and registered again.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field n sets flag 1 << n.
        if (localFieldId >= 0 && localFieldId < 5 && fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LastPlayViewModel chartData = this.chartData;
        GameFlow gameFlow = null;
        OnChartValueSelectedListener chartListener = null;
        java.lang.String quarterText = null;
        java.lang.String scoreText = null;
        java.lang.String possessionText = null;
        java.lang.String playCategory = null;

        // 0x7f covers all seven bits. Example: flags 0x8, from a possession change, match only the
        // 0x68 block here and the icon write below.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                ObservableField<GameFlow> gameFlowField = chartData != null ? chartData.getGameFlowObservable() : null;
                // updateRegistration moves slot 0's listener to the current field and drops it
                // from any earlier one. With a null model it registers null, so an old field stops
                // triggering rebinds.
                updateRegistration(0, gameFlowField);
                gameFlow = gameFlowField != null ? gameFlowField.get() : null;
            }
            // This needs bit 5 or 6: a change to a field alone does not fetch the listener again.
            if ((dirtyFlags & 0x60L) != 0 && chartData != null) {
                chartListener = chartData.getChartListener();
            }
            if ((dirtyFlags & 0x62L) != 0) {
                ObservableField<java.lang.String> field = chartData != null ? chartData.getQuarterText() : null;
                updateRegistration(1, field);
                quarterText = field != null ? field.get() : null;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                ObservableField<java.lang.String> field = chartData != null ? chartData.getScoreText() : null;
                updateRegistration(2, field);
                scoreText = field != null ? field.get() : null;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                // The possession field holds the logo url of the team that scored.
                ObservableField<java.lang.String> field = chartData != null ? chartData.getPossessionText() : null;
                updateRegistration(3, field);
                possessionText = field != null ? field.get() : null;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                ObservableField<java.lang.String> field = chartData != null ? chartData.getPlayCategory() : null;
                updateRegistration(4, field);
                playCategory = field != null ? field.get() : null;
            }
        }
        // The chart adapters take no null, so a missing game flow or view model leaves the chart
        // as it is.
        if ((dirtyFlags & 0x61L) != 0 && gameFlow != null) {
            GSWBindingAdapters.setBarChartData(this.chart, gameFlow);
        }
        if ((dirtyFlags & 0x60L) != 0 && chartListener != null) {
            GSWBindingAdapters.setBarChartListener(this.chart, chartListener);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // A null quarter text, from a null model or a field with no value, clears the
            // subtitle.
            TextViewBindingAdapter.setText(this.subtitle, quarterText);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.value, scoreText);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // Only the view and possessionText vary between passes; the other arguments are the
            // same on every call.
            GSWBindingAdapters.loadImage(this.icon, possessionText, null, false, null, 0f);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.title, playCategory);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chartData.getGameFlowObservable()
        flag 1 (0x2L): chartData.quarterText
        flag 2 (0x4L): chartData.scoreText
        flag 3 (0x8L): chartData.possessionText
        flag 4 (0x10L): chartData.playCategory
        flag 5 (0x20L): chartData
        flag 6 (0x40L): null
    flag mapping end*/
}
