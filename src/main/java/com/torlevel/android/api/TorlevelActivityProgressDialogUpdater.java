/*
 * A Runnable that, when run, sets the title and message of a ProgressDialog it holds through a
 * weak reference. Both strings are fixed at construction, so each instance applies one update.
 */
package com.torlevel.android.api;

import android.app.ProgressDialog;
import android.text.SpannableString;

import java.lang.ref.WeakReference;

public class TorlevelActivityProgressDialogUpdater implements Runnable {
    private final WeakReference<ProgressDialog> progressDialogWeakReference;
    private final SpannableString message;
    private final SpannableString title;


    TorlevelActivityProgressDialogUpdater(final ProgressDialog progressDialogWeakReference, final SpannableString title, final SpannableString messageString) {
        this.progressDialogWeakReference = new WeakReference<ProgressDialog>(progressDialogWeakReference);
        this.message = messageString;
        this.title = title;
    }

    @Override
    public void run() {
        final ProgressDialog progressDialog = progressDialogWeakReference.get();
        // Once the dialog has been garbage-collected, running this does nothing instead of
        // throwing.
        if (progressDialog == null) {
            return;
        }
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
    }
}
