/*
 * Exposes the views of a chart card, a CardView holding an MPAndroidChart BarChart with an icon
 * and four text views, together with one bindable LastPlayViewModel slot. A subclass supplies
 * setChartData to store the model; getChartData returns it, or null before it is set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel2.LastPlayViewModel;
import com.github.mikephil.charting.charts.BarChart;

public abstract class BarChartBinding extends ViewDataBinding {

    @Bindable
    protected LastPlayViewModel chartData;

    @Nullable
    public LastPlayViewModel getChartData() {
      return chartData;
    }

    @NonNull
    public final CardView card;
    @NonNull
    public final BarChart chart;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView value;
    @NonNull
    public final TextView unit;

    /**
     * The parent constructor runs first with the binding component, root and local field count;
     * the seven views are then stored in final fields.
     */
    protected BarChartBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView card, BarChart chart,
            ImageView icon, TextView title, TextView subtitle, TextView value, TextView unit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.chart = chart;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.value = value;
        this.unit = unit;
    }

    public abstract void setChartData(@Nullable LastPlayViewModel data);
}
