/*
 * Holds the fifteen views of a three-slot article list as public final fields, so callers can
 * reach them without findViewById. A subclass finds the views in the inflated layout and hands
 * them to the constructor, which stores each one once. The slots are numbered 1 to 3, and each
 * slot has its own date, title and subtitle text, image and container, so a field ending in 2
 * always belongs to the second slot.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding of the layout that ArticleVideoModuleViewHolder binds: three item slots, each
 * with its date, title, subtitle, image and container.
 */
public abstract class AbstractArticleListBinding extends ViewDataBinding {
    /**
     * The fields are assigned only in the constructor and are marked non-null, so a holder can set
     * text or images on them directly.
     */
    @NonNull
    public final android.widget.TextView dateText1;
    @NonNull
    public final android.widget.TextView dateText2;
    @NonNull
    public final android.widget.TextView dateText3;
    @NonNull
    public final android.widget.TextView titleText1;
    @NonNull
    public final android.widget.TextView titleText2;
    @NonNull
    public final android.widget.TextView titleText3;
    @NonNull
    public final android.widget.TextView subtitleText1;
    @NonNull
    public final android.widget.TextView subtitleText2;
    @NonNull
    public final android.widget.TextView subtitleText3;
    @NonNull
    public final android.widget.ImageView image1;
    @NonNull
    public final android.widget.ImageView image2;
    @NonNull
    public final android.widget.ImageView image3;
    @NonNull
    public final android.view.View container1;
    @NonNull
    public final android.view.View container2;
    @NonNull
    public final android.view.View container3;

    protected AbstractArticleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView dateText1, android.widget.TextView dateText2, android.widget.TextView dateText3, android.widget.TextView titleText1, android.widget.TextView titleText2, android.widget.TextView titleText3, android.widget.TextView subtitleText1, android.widget.TextView subtitleText2, android.widget.TextView subtitleText3, android.widget.ImageView image1, android.widget.ImageView image2, android.widget.ImageView image3, android.view.View container1, android.view.View container2, android.view.View container3) {
        // The super call must come first, and _localFieldCount tells ViewDataBinding how many
        // observable local fields to track; the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.dateText1 = dateText1;
        this.dateText2 = dateText2;
        this.dateText3 = dateText3;
        this.titleText1 = titleText1;
        this.titleText2 = titleText2;
        this.titleText3 = titleText3;
        this.subtitleText1 = subtitleText1;
        this.subtitleText2 = subtitleText2;
        this.subtitleText3 = subtitleText3;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.container1 = container1;
        this.container2 = container2;
        this.container3 = container3;
    }
}
