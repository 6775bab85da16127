/*
 * Callback contract for a sheet that extends WebViewListener. Each setter registers one Kotlin
 * function to be called for title clicks, text changes, page views, user actions or dismissal.
 */
package app.sheet;

import app.analytics.UALPageView;
import app.analytics.UserAction;

import app.webview.WebViewListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface SheetListener extends WebViewListener {
    /**
     * The callback is given a String and returns Unit.
     */
    void setTitleListener(Function1<? super String, Unit> onTitleLayoutClick);

    void setTextChangeListener(Function1<? super String, Unit> listener);


    void setSelectionListener(Function1<? super UALPageView, Unit> callback);

    void setItemSelectedListener(Function1<? super UserAction, Unit> listener);
    /**
     * Function0 takes no arguments, so dismissal carries no data to the listener.
     */
    void setDismissListener(Function0<Unit> listener);
}
