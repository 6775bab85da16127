/*
 * Holds the view references and the bindable GameLeadersObject for layouts that show two team
 * logos, a divider guideline, a title and subtitle, two separators, two values and four labels. A
 * concrete subclass looks the views up and passes them to the constructor, which stores each one
 * in a final field. That subclass also implements setData, which decides how the data reaches
 * these views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.GameLeadersObject;

public abstract class TeamStatsBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView leftLogo;
    @NonNull
    public final ImageView rightLogo;
    @NonNull
    public final Guideline divider;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final View separatorTop;
    @NonNull
    public final View separatorBottom;
    @NonNull
    public final TextView valueOneText;
    @NonNull
    public final TextView valueTwoText;
    @NonNull
    public final TextView labelOneText;
    @NonNull
    public final TextView labelTwoText;
    @NonNull
    public final TextView labelThreeText;
    @NonNull
    public final TextView labelFourText;

    @Bindable
    protected GameLeadersObject data;

    @Nullable
    public GameLeadersObject getData() {
      return data;
    }

    protected TeamStatsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ImageView leftLogo, ImageView rightLogo, Guideline divider,
                                   TextView titleText, TextView subtitleText,
                                   View separatorTop, View separatorBottom,
                                   TextView valueOneText, TextView valueTwoText,
                                   TextView labelOneText, TextView labelTwoText, TextView labelThreeText, TextView labelFourText) {
        // _localFieldCount goes to ViewDataBinding and sets how many observable slots a subclass
        // can register; the view arguments are stored as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.leftLogo = leftLogo;
        this.rightLogo = rightLogo;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.separatorTop = separatorTop;
        this.separatorBottom = separatorBottom;
        this.valueOneText = valueOneText;
        this.valueTwoText = valueTwoText;
        this.labelOneText = labelOneText;
        this.labelTwoText = labelTwoText;
        this.labelThreeText = labelThreeText;
        this.labelFourText = labelFourText;
    }

    /**
     * Left abstract so each concrete layout binding chooses which views the data updates.
     */
    public abstract void setData(@Nullable GameLeadersObject data);
}
