/*
 * Lets the user pick a transfer recipient either by manual entry or from the device contacts, and
 * reports the choice to the parent fragment through RecipientCallback. The contact path runs as a
 * chain: check or request READ_CONTACTS, launch the system picker, store the returned contact Uri,
 * and run a lookup loader that reads the contact's lookup key. A details loader then reads that
 * contact's name, e-mail and phone rows. The name goes to the callback, the e-mails and numbers go
 * to a choice dialog, and the chosen one goes to the callback before switching to manual entry.
 * progressView is shown when the chain starts, and each exit path hides it.
 */
package com.dranotix.tickets.transfer;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.dranotix.tickets.R;
import com.dranotix.tickets.util.Log;
import com.dranotix.tickets.util.TmxToast;
import com.dranotix.tickets.util.TypeFaceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick a transfer recipient from the contacts or enter one manually.
 */
public class TmxSendToView extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {
    private static final String logTag = TmxSendToView.class.getSimpleName();
    /**
     * Serves both as the activity request code for the picker and as the permission request code.
     */
    private final int PICK_CONTACT_REQUEST = 1532;

    /**
     * Ids of the two chained loaders; onCreateLoader and onLoadFinished switch on them.
     */
    private final int LOOKUP_LOADER_ID = 2387;
    private final int DETAILS_LOADER_ID = 5975;
    private View selectFromContactsButton;
    private View addRecipientButton;

    /**
     * Implemented by the parent fragment, which receives the picked or reset recipient details.
     */
    interface RecipientCallback {
        void setContactName(String firstName, String lastName);

        void setContactEmailOrPhone(String contactEmail);

        void onEnterRecipientSelected();

        void resetContactDetails();
    }

    /**
     * E-mail addresses and phone numbers of the picked contact, refilled by each details load and
     * offered in the choice dialog.
     */
    private List<String> emailAddresses = new ArrayList<>();
    private View progressView;

    private RecipientCallback callback;

    private String lookupKey;
    private Uri contactUri;

    /**
     * If no app can handle the pick intent, the spinner is hidden and an explanatory dialog is
     * shown.
     */
    private void launchContactPicker() {
        Intent pickContactIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        try {
            startActivityForResult(pickContactIntent, PICK_CONTACT_REQUEST);
        } catch (ActivityNotFoundException ex) {
            Log.e(logTag, "Failed to launch contact app. Contact app is disabled.");
            progressView.setVisibility(View.GONE);
            showContactsAppDisabledDialog();
        }
    }

    /**
     * The spinner is shown first and stays up through the permission request, the picker and both
     * loaders.
     */
    private void pickContact() {
        progressView.setVisibility(View.VISIBLE);
        if (PermissionChecker.checkSelfPermission(getContext(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            requestContactsPermission();
        } else {
            launchContactPicker();
        }
    }

    /**
     * Returns string for a column from a cursor.
     *
     * @param cursor     Cursor object.
     * @param columnName Column name string.
     * @return Column value.
     */
    private String getColumnValue(Cursor cursor, String columnName) {
        return cursor.getString(cursor.getColumnIndex(columnName));
    }

    private void openAppSettings() {
        Intent intent = new Intent();
        // Without a context, nothing is started.
        String packageName = getContext() != null ? getContext().getPackageName() : null;

        if (packageName != null) {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", packageName, null));
            startActivity(intent);
        }
    }

    private void showContactsAppDisabledDialog() {
        new AlertDialog.Builder(getActivity(), R.style.TMTicketsBrandingColorDialogStyle)
                .setTitle(R.string.tickets_transfer_contacts_app_disabled_error_title)
                .setMessage(R.string.tickets_transfer_contacts_app_disabled_error_body)
                .setPositiveButton(R.string.tickets_okay, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * With no addresses or numbers, no dialog is shown and the recipient gets no contact value;
     * the spinner was already hidden by the caller.
     */
    private void showEmailChoiceDialog() {
        int count = emailAddresses.size();
        if (count > 0) {

            // A one-element array lets the listeners change the choice; it starts at the first
            // entry, so pressing OK without tapping picks that one.
            final String[] selectedEmail = {emailAddresses.get(0)};

            AlertDialog emailChoiceDialog = new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.tickets_transfer_select_email_title)
                    .setSingleChoiceItems(emailAddresses.toArray(new String[count]), 0, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            selectedEmail[0] = emailAddresses.get(which);
                        }
                    })
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            progressView.setVisibility(View.GONE);
                            dialog.dismiss();
                            // The value is passed on first, then the parent is told to show manual
                            // entry, presumably with the field filled.
                            callback.setContactEmailOrPhone(selectedEmail[0]);
                            callback.onEnterRecipientSelected();
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            progressView.setVisibility(View.GONE);
                            dialog.dismiss();
                        }
                    })
                    .create();
            emailChoiceDialog.show();
        }
    }

    /**
     * Shown when the permission is refused without a rationale; it cannot be dismissed without
     * pressing a button, and both buttons hide the spinner.
     */
    private void showPermissionDeniedDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.tickets_transfer_access_contacts)
                .setMessage(R.string.tickets_transfer_access_denied)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        progressView.setVisibility(View.GONE);
                        dialog.dismiss();
                    }
                })
                .setNeutralButton(R.string.tickets_transfer_access_open_setting, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // The toast is shown before the settings screen opens.
                        TmxToast.showLong(getContext(), R.string.tickets_transfer_access_contacts_toast);

                        openAppSettings();

                        progressView.setVisibility(View.GONE);
                        dialog.dismiss();
                    }
                })
                .setCancelable(false)
                .create();
        alertDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_CONTACT_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                // User picked a contact.
                // The Intent's data Uri identifies which contact was selected.
                contactUri = data.getData();
                LoaderManager.getInstance(this).restartLoader(LOOKUP_LOADER_ID, null, this);
            } else {
                // Cancelling the picker clears the previous contact's addresses and ends the
                // spinner.
                emailAddresses.clear();
                progressView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // A parent that does not implement the interface is logged and leaves callback null; a
            // null parent casts without error and also leaves callback null.
            callback = (RecipientCallback) getParentFragment();
        } catch (ClassCastException e) {
            Log.e(logTag, "Parent must implement the TmxSendToView.Callback interface!", e);
        }
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        Uri loaderUri = null;
        String[] projection = null;
        String selection = null;
        String[] selectionArgs = null;
        String sortOrder = null;
        switch (id) {
            // Lookup step: the single column LOOKUP_KEY, read from the picked contact's Uri.
            case LOOKUP_LOADER_ID:
                // Filter for lookup data
                loaderUri = contactUri;
                projection = new String[]{
                        ContactsContract.Data.LOOKUP_KEY
                };
                break;
            case DETAILS_LOADER_ID:
                // Filter for email, phone and name details of the previously selected lookup key
                loaderUri = ContactsContract.Data.CONTENT_URI;
                // DATA1 holds an e-mail address or phone number, and for name rows DATA2 and DATA3
                // hold the given and family names read in onLoadFinished.
                projection = new String[]{
                        ContactsContract.Data.MIMETYPE,
                        ContactsContract.Data.DATA1,
                        ContactsContract.Data.DATA2,
                        ContactsContract.Data.DATA3
                };
                // The lookup key is bound as a parameter, and the only text joined into the query
                // is the three mimetype constants of the contacts API.
                selection = "" +
                        "lookup = ? AND " +
                        "(mimetype = '" + ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE + "' " +
                        "OR mimetype = '" + ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE + "' " +
                        "OR mimetype = '" + ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE + "')";
                selectionArgs = new String[]{lookupKey};
                // Sorting by mimetype keeps rows of the same kind together.
                sortOrder = ContactsContract.Data.MIMETYPE;
                break;
        }

        // Loaders run the query off the main thread and deliver the cursor to onLoadFinished.
        return new CursorLoader(getContext(), loaderUri, projection, selection, selectionArgs, sortOrder);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.tickets_fragment_send_to, container, false);

        progressView = root.findViewById(R.id.tickets_send_to_progress);

        selectFromContactsButton = root.findViewById(R.id.tickets_transfer_select_from_contacts);
        selectFromContactsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.resetContactDetails();
                pickContact();
            }
        });

        addRecipientButton = root.findViewById(R.id.tickets_transfer_add_recipient);
        addRecipientButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.resetContactDetails();
                callback.onEnterRecipientSelected();
            }
        });

        AppCompatTextView title2 = root.findViewById(R.id.tickets_transfer_recipient_options_explanation_title);
        AppCompatTextView body2 = root.findViewById(R.id.tickets_transfer_recipient_options_explanation_body);
        List<View> typeFaceViews = new ArrayList<>();
        typeFaceViews.add(title2);
        typeFaceViews.add(body2);
        typeFaceViews.add(selectFromContactsButton);
        typeFaceViews.add(addRecipientButton);
        TypeFaceUtil.setTypeFace(typeFaceViews);

        return root;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Permission granted: continue straight to the picker.
        if (requestCode == PICK_CONTACT_REQUEST && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            launchContactPicker();
        } else if (permissions.length > 0 && !shouldShowRequestPermissionRationale(permissions[0])) {
            // Permission permanently denied: explain and offer the app settings.
            showPermissionDeniedDialog();
        } else {
            // Denied while a rationale may still be shown: just end the spinner.
            progressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor cursor) {
        switch (loader.getId()) {
            case LOOKUP_LOADER_ID:
                // Get the first result
                cursor.moveToFirst();
                lookupKey = getColumnValue(cursor, ContactsContract.Data.LOOKUP_KEY);
                // Each loader is destroyed once its result is read, so a later pick starts fresh
                // through restartLoader.
                LoaderManager.getInstance(this).destroyLoader(LOOKUP_LOADER_ID);
                // Search for details
                LoaderManager.getInstance(this).restartLoader(DETAILS_LOADER_ID, null, this);
                break;
            case DETAILS_LOADER_ID:
                emailAddresses.clear();
                // A fresh cursor starts before the first row, so moveToNext visits every row.
                while (cursor.moveToNext()) {
                    String mimetype = getColumnValue(cursor, ContactsContract.Data.MIMETYPE);
                    if (mimetype.equals(ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)) {
                        String firstName = getColumnValue(cursor, ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME);
                        String lastName = getColumnValue(cursor, ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME);
                        callback.setContactName(firstName, lastName);
                    } else {
                        // Every row that is not a name row is an e-mail or a phone row, and both
                        // keep their value in DATA1, so phone numbers land in the same list as
                        // addresses.
                        emailAddresses.add(getColumnValue(cursor, ContactsContract.CommonDataKinds.Email.DATA));
                    }
                }
                LoaderManager.getInstance(this).destroyLoader(DETAILS_LOADER_ID);
                progressView.setVisibility(View.GONE);
                showEmailChoiceDialog();
                break;
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {

    }

    /**
     * The result arrives in onRequestPermissionsResult under the same request code.
     */
    private void requestContactsPermission() {
        requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, PICK_CONTACT_REQUEST);
    }

    /**
     * Returns a new instance of this fragment.
     */
    public static TmxSendToView newInstance() {
        return new TmxSendToView();
    }

    /**
     * Default constructor.
     */
    public TmxSendToView() {
    }
}
