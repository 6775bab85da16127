/*
 * Holds typed references to the six views of a login dialog layout, which are a logo image, one
 * button and four text views, so callers reach them as fields instead of looking them up by id. It
 * has no bindable variables, and a subclass supplies every view through the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class DialogLoginGameModeBindingBase extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView logoImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton primaryButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView emailView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView footerView;

  /**
   * Each argument is stored once in a final field, and the order must match the parameters because
   * four of them share AppCompatTextView and a swap would still compile.
   */
  protected DialogLoginGameModeBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView  logoImage
        , androidx.appcompat.widget.AppCompatTextView  titleView
        , androidx.appcompat.widget.AppCompatTextView  subtitleView
        , androidx.appcompat.widget.AppCompatButton  primaryButton
        , androidx.appcompat.widget.AppCompatTextView  emailView
        , androidx.appcompat.widget.AppCompatTextView  footerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.primaryButton = primaryButton;
        this.emailView = emailView;
        this.footerView = footerView;
    }
}
