/*
 * Broadcasts login and logout events to registered listeners on the main thread. Listeners are
 * held only through weak references in a copy-on-write list owned by one eagerly created instance.
 * notifyLoginListeners posts a single task to the main looper. That task walks the list and, for
 * each reference, builds a dispatch runnable through dispatchEvent and runs it at once. The args
 * array is positional per event: slot 0 is the backend and slot 1 the event detail, and each slot
 * is cast to the type that event expects.
 */
package com.dranotix.tickets.login;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.dranotix.tickets.login.TMLoginApi.BackendName;
import com.dranotix.tickets.login.TMLoginApi.LoginMethod;
import com.dranotix.tickets.login.UserInfoManager.MemberInfo;
import com.dranotix.tickets.util.CommonUtils;
import com.dranotix.tickets.util.Log;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TmxLoginNotifier {

    private static final String TAG = TmxLoginNotifier.class.getSimpleName();

    /**
     * Created when the class loads, so getInstance needs no locking.
     */
    private static TmxLoginNotifier instance = new TmxLoginNotifier();

    /**
     * Weak references let listeners be garbage collected without unregistering. The copy-on-write
     * list lets registration happen from any thread while a dispatch is iterating.
     */
    private List<WeakReference<PresenceLoginListener>> listeners = new CopyOnWriteArrayList<>();

    private TmxLoginNotifier() {
        // private constructor for singleton;
    }

    public void notifyLoginListeners(final PresenceLoginListener.Method method,
                              final Object... args) {
        // The emptiness check happens at call time; the list is read again when the posted task
        // runs. A listener registered in between is therefore still notified.
        if (listeners.isEmpty()) {
            return;
        }

        final Runnable dispatchToListeners = new Runnable() {
            @Override
            public void run() {
                try {
                    // The copy-on-write iterator walks a snapshot, so listeners added or removed
                    // during dispatch cause no ConcurrentModificationException.
                    for (final WeakReference<PresenceLoginListener> listenerWeakReference : listeners) {
                        final PresenceLoginListener listener = listenerWeakReference.get();
                        // A collected listener yields a null target, which dispatchEvent turns
                        // into a no-op.
                        dispatchEvent(listener, method, args).run();
                    }
                    // The count includes references whose listener has already been collected.
                    Log.d(TAG, listeners.size() + " login listeners notified about " + method + " event.");
                } catch (IndexOutOfBoundsException | ClassCastException e) {
                    // Too few args raise ArrayIndexOutOfBoundsException, a subclass of
                    // IndexOutOfBoundsException, and wrong types raise ClassCastException. Either
                    // one ends the loop, so listeners after the failing one receive nothing for
                    // this event.
                    Log.e(TAG, "Unable to notify login listeners about " + method +
                            " event. Method arguments are invalid or absent.");
                }
            }
        };

        // Posting always delivers asynchronously, even when called on the main thread, so
        // listeners run after the caller returns.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(dispatchToListeners);
    }

    public void registerLoginListener(final PresenceLoginListener listener) {
        Log.d(TAG, "registerLoginListener() called with: listener = [" + listener + "]");
        CommonUtils.registerListenerWeakReference(listeners, listener);
    }

    public void unregisterAllLoginListeners() {
        Log.d(TAG, "unregisterAllLoginListeners() called");
        // Drops every reference at once; an already posted dispatch finds an empty list.
        listeners.clear();
    }

    public void unregisterLoginListener(final PresenceLoginListener listener) {
        Log.d(TAG, "unregisterLoginListener() called with: listener = [" + listener + "]");
        CommonUtils.unregisterListenerWeakReference(listeners, listener);
    }

    /**
     * Chooses the listener callback from the event and casts the positional args to the types it
     * expects.
     */
    private Runnable dispatchEvent(@Nullable final PresenceLoginListener target,
                                   @Nullable final PresenceLoginListener.Method method,
                                   final Object... args) {
        return new Runnable() {
            @Override
            public void run() {
                // A null method means all logins completed, and only internal listeners receive
                // it. Other listeners get nothing for a null method.
                if ((target instanceof PresenceInternalLoginListener) && (method == null)) {
                    ((PresenceInternalLoginListener) target).onLoginAllCompleted();
                } else if (target != null && method != null) {
                    switch (method) {
                        case LOGIN_CANCELLED:
                            // Example: notifyLoginListeners(LOGIN_FAILED, backend, "reason") gives
                            // args[0] = backend and args[1] = "reason". LOGIN_CANCELLED reads only
                            // args[0].
                            target.onLoginCancelled((BackendName) args[0]);
                            break;
                        case LOGIN_FAILED:
                            target.onLoginFailed((BackendName) args[0], (String) args[1]);
                            break;
                        case LOGIN_SUCCESSFUL:
                            target.onLoginSuccessful((BackendName) args[0], (String) args[1]);
                            break;
                        case LOGIN_METHOD_USED:
                            target.onLoginMethodUsed((BackendName) args[0], (LoginMethod) args[1]);
                            break;
                        case FORGOT_PASSWORD_CLICKED:
                            target.onLoginForgotPasswordClicked((BackendName) args[0]);
                            break;
                        case MEMBER_UPDATED:
                            target.onMemberUpdated((BackendName) args[0], (MemberInfo) args[1]);
                            break;
                        case LOGOUT_FAILED:
                            target.onLogoutFailed((BackendName) args[0], (String) args[1]);
                            break;
                        case LOGOUT_SUCCESSFUL:
                            target.onLogoutSuccessful((BackendName) args[0]);
                            break;
                        case LOGOUT_ALL_SUCCESSFUL:
                            // The events with no backend (this one and CACHE_CLEARED) read no
                            // args, so an empty array is accepted.
                            target.onLogoutAllSuccessful();
                            break;
                        case CACHE_CLEARED:
                            target.onCacheCleared();
                            break;
                        case TOKEN_REFRESHED:
                            target.onTokenRefreshed((BackendName) args[0], (String) args[1]);
                            break;
                        case REFRESH_TOKEN_FAILED:
                            target.onRefreshTokenFailed((BackendName) args[0]);
                            break;
                        case LOGIN_WINDOW_DID_DISPLAY:
                            target.onLoginWindowDidDisplay((BackendName) args[0]);
                        default:
                            break;
                    }
                }
            }
        };
    }

    public static TmxLoginNotifier getInstance() {
        return instance;
    }
}
