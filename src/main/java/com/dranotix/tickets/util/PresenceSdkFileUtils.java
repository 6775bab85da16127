package com.dranotix.tickets.util;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dranotix.tickets.datastore.TmxListDataStorage;
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody;
import com.dranotix.tickets.eventlist.ShortEvent;
import com.dranotix.tickets.eventlist.TmxEventListModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * PresenceSdkFileUtils class contains methods
 * handling saving/loading file operations.
 */


public class PresenceSdkFileUtils {

    /**
     * @param event EventInfo object to reference data needed for creating the filename.
     * @param token The token to include in the filename
     * @param base26AccountId The account id used when the event is not a host event
     * @return The filename.
     */
    public static String buildTicketsFilename(final TmxEventListModel.EventInfo event, final String token, String base26AccountId) {
        // A null event yields an empty name, which retrieveTicketList and storeTicketList treat as
        // missing.
        if (event == null) {
            return "";
        }
        // Example: account "ab.cd", event E1, token "x/y" and series child tap T9 give
        // "ab-cd_E1_x-y_-T9.ser". A host event starts with "host". A null token leaves its segment
        // empty.
        return String.format("%s_%s_%s_%s%s",
                event.mIsHostEvent ? "host" : base26AccountId.replace(".", "-"),
                event.mEventId,
                (token != null) ? token.replace("/", "-") : "",
                (event.isSeriesChild() && !TextUtils.isEmpty(event.tapEventId)) ? "-" + event.tapEventId : "",
                ".ser");
    }

    /**
     * Deletes a shared preferences file after clearing its contents.
     *
     * @param fileName name of the shared preferences file
     * @return true if the file was deleted.
     */
    public static boolean deleteSharedPreferencesFile(final Context context, final String fileName) {
        //clear shared preferences before deleting shared preferences file
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().clear().commit();
        // create a File object for the parent directory
        final File sharedPrefsFolder = new File(context.getFilesDir().getParent() + "/shared_prefs/");
        //if it doesn't exist in file system, return
        if (!sharedPrefsFolder.exists()) {
            // Returns false when nothing exists on disk, even though the preferences contents were
            // still cleared above.
            return false;
        }
        // create a File object for the shared preference file
        final File preferencesXmlFile = new File(sharedPrefsFolder, fileName + ".xml");
        // The commit writes synchronously, so the on-disk file is no longer being written at this
        // check.
        if (preferencesXmlFile.exists()) {
            // delete the file
            return preferencesXmlFile.delete();
        }
        return false;
    }

    @Nullable
    public static List<TmxEventTicketsResponseBody.EventTicket> retrieveTicketList(final Context context, final String filename) {
        // Null is returned only when context or filename is missing. Otherwise the result is never
        // null: an empty list means nothing was stored.
        List<TmxEventTicketsResponseBody.EventTicket> list = null;

        if (context != null && !TextUtils.isEmpty(filename)) {
            final TmxListDataStorage<TmxEventTicketsResponseBody.EventTicket> ticketListStorage =
                    new TmxListDataStorage<>(context, TmxEventTicketsResponseBody.EventTicket.class);

            list = ticketListStorage.getLatestKnownDataFromLocalFile(filename);

            if (list == null) {
                list = new ArrayList<>();
            }

        }

        return list;
    }

    public static boolean storeTicketList(final Context context, List<TmxEventTicketsResponseBody.EventTicket> list, final String filename) {
        boolean saved = false;
        // Any missing input returns false without touching storage.
        if (context != null && !TextUtils.isEmpty(filename) && list != null) {
            final TmxListDataStorage<TmxEventTicketsResponseBody.EventTicket> ticketListStorage =
                    new TmxListDataStorage<>(context, TmxEventTicketsResponseBody.EventTicket.class);
            saved = ticketListStorage.storeLatestDataToLocalFile(list, filename);
        }
        return saved;
    }

    public static String buildTicketsFilename(ShortEvent event, String token, String base26AccountId) {
        // Same layout as the EventInfo overload, but a null token throws NullPointerException
        // instead of leaving the segment empty.
        return String.format("%s_%s_%s_%s%s",
                (event.isHost()) ? "host" : base26AccountId.replace(".", "-"),
                event.getEventId(),
                token.replace("/", "-"),
                (event.isChild() && !TextUtils.isEmpty(event.getTapEventId())) ? "-" + event.getTapEventId(): "",
                ".ser");
    }

    public static String buildTicketsFilename(String eventId, String token, String base26AccountId) {
        // Always produces the non-host, non-series layout, e.g. "ab-cd_E1_x-y_.ser", with an empty
        // fourth segment.
        return String.format("%s_%s_%s_%s%s",
                base26AccountId.replace(".", "-"),
                eventId,
                token.replace("/", "-"),
                "",
                ".ser");
    }

    private PresenceSdkFileUtils() {
    }
}
