/*
 * Embeds an EditText that a native text-input object drives and listens to. The static initializer
 * registers the class with native code, and each constructor call creates a native peer whose
 * handle stays fixed for the view's life. Native code calls the private setters, position, focus
 * and destroy methods, and most of them post their view changes to the UI thread through
 * runOnUiThread. In the other direction, each text edit, the Done action, and focus gain or loss
 * are reported back through the native callbacks. Text size is stored as a fraction of the view
 * height, so setFont and setSize both rescale it.
 */
package com.torlevel.android.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class NativeTextInput extends EditText {
    /**
     * Turns an alpha in 0..1 into a 0..255 channel by truncation, for example 1.0 gives 255 and
     * 0.5 gives 127.
     */
    private static final double ADJUST_ALPHA = 255.999;
    private static native void initialize();
    private native long createNativeTextInput();
    private native void donePressed();
    private native void updateKeyboardText(String text);
    private native void focused();
    private native void unfocused();

    private final WeakReference<Activity> activity;
    private final WeakReference<NativeTextInputOwner> nativeTextInputOwner;
    /**
     * Handle returned by createNativeTextInput in the constructor; it is final, so it never
     * changes after construction.
     */
    private final long nativePointer;
    private final Object nativePointerLock = new Object();
    /**
     * Fraction of the current layout height, in pixels, used as the text size; for example 0.8 at
     * a height of 50 gives 40px.
     */
    private double textSize = 0.80; //default to 80%
    /**
     * Holds only a weak reference back to this view, so the listener the view owns does not keep
     * the view reachable.
     */
    private final NativeTextInput.OnEditorActionListenerImpl onEditorActionListener = new NativeTextInput.OnEditorActionListenerImpl(this);
    private Surface surface;
    private SurfaceTexture surfaceTexture;

    /**
     * A single object serves as both the editor-action listener and the text watcher that forward
     * events to native code.
     */
    private static class OnEditorActionListenerImpl implements OnEditorActionListener, TextWatcher {
        private final WeakReference<NativeTextInput> nativeTextInput;

        OnEditorActionListenerImpl(NativeTextInput nativeTextInput) {
            this.nativeTextInput = new WeakReference<>(nativeTextInput);
        }

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            Log.e("NativeTextInput", "actionId: " + actionId);

            // Only Done is consumed (true stops default handling), and it becomes a native
            // donePressed call; every other action returns false.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                nativeTextInput.get().donePressed();
                return true;
            }

            return false;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Every edit sends the whole current text to native code, not just the changed range.
            nativeTextInput.get().updateText(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    static {
        // Runs once when the class loads, before any constructor can call createNativeTextInput.
        initialize();
    }

    public interface NativeTextInputOwner {
        void removeFromView(NativeTextInput nativeTextInput);
    }

    public NativeTextInput(Activity activity, NativeTextInputOwner nativeTextInputOwner) {
        super(activity);

        this.activity = new WeakReference<>(activity);
        // The native peer is created before any listener is attached, so callbacks fired by later
        // setup already have a peer to reach.
        this.nativePointer = createNativeTextInput();

        setTextSize(20);
        // Starts at 0x0, so setFont called before setSize computes a 0px text size (0.8 * 0).
        setLayoutParams(new RelativeLayout.LayoutParams(0, 0));

        this.nativeTextInputOwner = new WeakReference<>(nativeTextInputOwner);

        setTextColor(Color.BLACK);
        setBackgroundColor(Color.WHITE);
        setPadding(0, 0, 0, 0);

        setOnEditorActionListener(onEditorActionListener);
        addTextChangedListener(onEditorActionListener);
    }

    long getNativePointer() {
        return nativePointer;
    }

    /**
     * Multiline mode turns off horizontal scrolling so long lines wrap. Single-line mode makes
     * Enter raise the editor action instead of inserting a newline.
     */
    public void setMultiline(boolean multiline) {
        if (multiline) {
            setSingleLine(false);
            setHorizontallyScrolling(false);
            setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_FLAG_MULTI_LINE);

        } else {
            setSingleLine();
            setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        }
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        InputConnection inputConnection = super.onCreateInputConnection(editorInfo);
        // Keeps only the action bits of imeOptions so they can be tested and cleared separately
        // from the flag bits.
        int imeActions = editorInfo.imeOptions&EditorInfo.IME_MASK_ACTION;

        // Any action sharing a bit with DONE (6) is replaced by DONE. For example GO (2) and NEXT
        // (5) are replaced, while NONE (1) and UNSPECIFIED (0) are left alone. XOR with the masked
        // bits clears exactly those bits.
        if ((imeActions&EditorInfo.IME_ACTION_DONE) != 0) {
            // clear the existing action
            editorInfo.imeOptions ^= imeActions;
            // set the DONE action
            editorInfo.imeOptions |= EditorInfo.IME_ACTION_DONE;
        }
        // Clearing this flag lets the keyboard's Enter key show and send the action, which
        // onEditorAction needs to see DONE.
        if ((editorInfo.imeOptions&EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) {
            editorInfo.imeOptions &= ~EditorInfo.IME_FLAG_NO_ENTER_ACTION;
        }

        return inputConnection;
    }

    private void updateText(String s) {
        updateKeyboardText(s);
    }

    private void setFont(final double textSize, final int textColorR, final int textColorG, final int textColorB, final double alpha) {
        // Stored before the UI post so a later setSize on any thread uses the new fraction.
        this.textSize = textSize;

        activity.get().runOnUiThread(new Runnable() {
            public void run() {
                // Uses the height from the current layout params, so the text only scales
                // correctly after setSize has set a nonzero height.
                final int height = getLayoutParams().height;
                setTextSize(TypedValue.COMPLEX_UNIT_PX, (float)(textSize * height));

                final int _alpha = (int)(alpha * ADJUST_ALPHA);

                setTextColor(Color.argb(_alpha, textColorR, textColorG, textColorB));
            }
        });
    }

    private void setSize(final int width, final int height) {
        activity.get().runOnUiThread(new Runnable() {
            public void run() {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
                // Copies the margins from the current params so that resizing keeps the position
                // set by position().
                params.topMargin = ((ViewGroup.MarginLayoutParams)getLayoutParams()).topMargin;
                params.leftMargin = ((ViewGroup.MarginLayoutParams)getLayoutParams()).leftMargin;

                // The text size is recomputed from the new height, keeping the stored fraction;
                // for example 0.8 at a height of 60 gives 48px.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, (float)(textSize * params.height));
                setLayoutParams(params);
            }
        });

        // Unlike the layout change, this resize runs at once on the calling thread rather than
        // being posted.
        if (surfaceTexture != null) {
            surfaceTexture.setDefaultBufferSize(width, height);
        }
    }

    private boolean isStatusBarVisible(View contentView) {
        int[] coords = new int[2];
        contentView.getLocationOnScreen(coords);
        // Returns true only when the view's top-left corner is at the screen origin.
        return (coords[0] == 0) && (coords[1] == 0);
    }

    private int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform status-bar dimension by name; the result is 0 when the resource is
        // missing or when this view sits at the screen origin.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");

        if (resourceId > 0 && !isStatusBarVisible(this)) {
            result = getResources().getDimensionPixelSize(resourceId);
        }

        return result;
    }

    private void position(final int x, final int y) {
        activity.get().runOnUiThread(new Runnable() {
            public void run() {
                // Keeps the current width and height and replaces only the margins, which place
                // the view at pixel offset (x, y) inside a RelativeLayout.
                int width = getLayoutParams().width;
                int height = getLayoutParams().height;

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
                params.leftMargin = x;
                params.topMargin = y;

                setLayoutParams(params);
            }
        });
    }

    private void setVisibility(final boolean visible) {
        activity.get().runOnUiThread(new Runnable() {
            public void run() {
                // Calls the int overload of View.setVisibility; GONE (not INVISIBLE) means a
                // hidden field takes no layout space.
                setVisibility(visible ? View.VISIBLE : View.GONE);
                requestLayout();
            }
        });
    }

    private void destructor() {
        // When called off the UI thread, unfocus is only queued, so its work may run after
        // removeFromView has returned.
        unfocus();

        nativeTextInputOwner.get().removeFromView(this);
    }

    private String contents() {
        return getText().toString();
    }

    private void setPlaceholder(String placeholder, int red, int green, int blue, double alpha) {
        // Unlike the other setters, this runs on the calling thread rather than being posted with
        // runOnUiThread.
        setHint(placeholder);
        setHintTextColor(Color.argb((int)(ADJUST_ALPHA * alpha), red, green, blue));
    }

    private void updateSurfaceTexture() {
    }

    private void setUnderlyingGlTexture(final int texture, int width, int height) {
    }

    private void setIsPassword(final boolean isPassword) {
    }

    private void focus() {
        activity.get().runOnUiThread(new Runnable() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager)
                        getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard only serves the focused view, so the field takes focus first.
                // SHOW_IMPLICIT asks for the keyboard without forcing it. The native side is told
                // after the request.
                requestFocus();
                inputManager.showSoftInput(NativeTextInput.this, InputMethodManager.SHOW_IMPLICIT);
                // requestFocus also reaches onFocusChanged, which reports focused() too when focus
                // is actually gained.
                focused();
            }
        });
    }

    private void unfocus() {
        activity.get().runOnUiThread(new Runnable() {
            public void run() {
                InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED; focus()
                // uses SHOW_IMPLICIT, so it is hidden.
                imm.hideSoftInputFromWindow(getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                clearFocus();
                // Needed because onFocusChanged does not report a loss of focus.
                unfocused();
            }
        });
    }

    /**
     * Only gaining focus is reported here; a loss reaches native code through unfocus() and Back.
     */
    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);

        if (focused) {
            this.focused();
        }
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        Log.i("NativeTextInput", "onKeyPreIme " + keyCode + ", " + event.getAction());
        // Only Back clears focus before default handling, and the native side is told of the loss.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            Log.e("NativeTextInput", "BACK " + keyCode);
            clearFocus();
            unfocused();
        }
        // Returning the superclass result keeps Back's normal processing, such as closing the
        // keyboard.
        return super.onKeyPreIme(keyCode, event);
    }
}
