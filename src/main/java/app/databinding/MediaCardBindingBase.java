/*
 * Holds the views of a media card layout for data binding as two parallel sets of five views, each
 * a card, an icon, a hero image, a description text and a published-time text, with the second
 * set's fields ending in 2. It declares no variable and no binding logic. A subclass maps the
 * views from the inflated layout and passes them to the constructor, which stores each in a final
 * field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of MediaCardBinding: the views that MediaCardBinding binds.
 */
public abstract class MediaCardBindingBase extends ViewDataBinding {

    /**
     * Every field is public and final, so callers read views straight from the binding; the
     * non-null mark relies on the subclass passing a real view for each parameter.
     */
    @NonNull
    public final androidx.cardview.widget.CardView imageMedia;
    @NonNull
    public final androidx.cardview.widget.CardView imageMedia2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageMediaIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageMediaIcon2;
    @NonNull
    public final android.widget.ImageView imgHero;
    @NonNull
    public final android.widget.ImageView imgHero2;
    @NonNull
    public final android.widget.TextView textVideoDescription;
    @NonNull
    public final android.widget.TextView textVideoDescription2;
    @NonNull
    public final android.widget.TextView textVideoPublishedTime;
    @NonNull
    public final android.widget.TextView textVideoPublishedTime2;

    /**
     * Arguments pair with fields by position. Swapping two of the same type, such as imgHero and
     * imgHero2, still compiles but wires the wrong view into each field.
     */
    protected MediaCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.cardview.widget.CardView imageMedia,
        androidx.cardview.widget.CardView imageMedia2,
        androidx.appcompat.widget.AppCompatImageView imageMediaIcon,
        androidx.appcompat.widget.AppCompatImageView imageMediaIcon2,
        android.widget.ImageView imgHero,
        android.widget.ImageView imgHero2,
        android.widget.TextView textVideoDescription,
        android.widget.TextView textVideoDescription2,
        android.widget.TextView textVideoPublishedTime,
        android.widget.TextView textVideoPublishedTime2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageMedia = imageMedia;
        this.imageMedia2 = imageMedia2;
        this.imageMediaIcon = imageMediaIcon;
        this.imageMediaIcon2 = imageMediaIcon2;
        this.imgHero = imgHero;
        this.imgHero2 = imgHero2;
        this.textVideoDescription = textVideoDescription;
        this.textVideoDescription2 = textVideoDescription2;
        this.textVideoPublishedTime = textVideoPublishedTime;
        this.textVideoPublishedTime2 = textVideoPublishedTime2;
    }
}
