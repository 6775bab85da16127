/*
 * Persists campaign kit state for a CampaignKitManager in app-private storage, through one shared
 * instance obtained from getInstance. load first tries the Java-serialized campaign map and
 * triggered list in the files directory. If that map loads, both go to the manager and both
 * serialized files are deleted; otherwise any legacy JSON file is moved into the kit directory and
 * the per-kit JSON file is parsed by CampaignKitJsonReader, which reports back through a
 * CampaignKitDataStore callback. save writes the manager's active and found campaigns as one JSON
 * object through CampaignKitJsonWriter, using the same keys the reader looks up. load and save
 * both lock on the repository instance, so within one process they do not run at the same time.
 */
package com.radiusnetworks.campaignkit;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads initially stored data for use with the {@link CampaignKitManager}.
 */
class CampaignKitRepository {
    // Static fields...
    /** @hide */
    @NonNull
    @VisibleForTesting
    static final String LEGACY_CAMPAIGN_FILENAME = "campaign_data";
    /** @hide */
    @NonNull
    @VisibleForTesting
    static final String LEGACY_TRIGGERED_LIST_FILENAME = "triggered_list_data";
    /**
     * Built from CAMPAIGN_KIT_FILENAME and UTF8, which are declared further down. All three are
     * compile-time constant strings and get inlined, so the message is complete despite the
     * declaration order; FILE_ENCODING below relies on the same rule.
     */
    @NonNull
    private static final String BAD_ENCODING_ERROR_MESSAGE = "IO failed for file (" + CampaignKitRepository.CAMPAIGN_KIT_FILENAME + ") due to unsupported encoding (" + CampaignKitRepository.UTF8 + ")";
    @NonNull
    private static final String CAMPAIGN_KIT_DATADIR = "rn_campaignkit_data";
    @NonNull
    private static final String CAMPAIGN_KIT_FILENAME = "campaign_kit.dat";
    @NonNull
    private static final String CREATE_FILE_ERROR_MESSAGE = "Could not create file (" + CAMPAIGN_KIT_FILENAME +  ") for storage";
    @NonNull
    private static final String GENERAL_READ_ERROR_MESSAGE = "Failed reading from file (" + CAMPAIGN_KIT_FILENAME + ")";
    @NonNull
    private static final String GENERAL_WRITE_ERROR_MESSAGE = "Failed writing to file (" + CAMPAIGN_KIT_FILENAME + ")";
    @NonNull
    private static final String FILE_ENCODING = CampaignKitRepository.UTF8;
    /**
     * Used only by getInstance while creating the instance; load and save lock on the instance
     * itself instead.
     */
    @NonNull
    private static final Object SINGLETON_LOCK = new Object();
    @NonNull
    private static final String TAG = "CampaignKitRepository";
    @NonNull
    private static final String UTF8 = "UTF-8";
    /**
     * volatile so that a thread which sees a non-null value on the unlocked fast path of
     * getInstance also sees a fully constructed repository.
     */
    @Nullable
    private static volatile CampaignKitRepository _instance;

    // Instance fields...
    @NonNull
    @VisibleForTesting
    final File legacyDataDir;
    @NonNull
    private final File dataDir;

    // Static methods...
    public static @NonNull CampaignKitRepository getInstance(@NonNull Context context) {
        // Double-checked locking: the volatile field is read once into a local on the fast path.
        // The Context is used only by the call that creates the instance, and later calls ignore
        // their argument.
        CampaignKitRepository repo = _instance;
        if(repo == null) {
            synchronized (SINGLETON_LOCK) {
                // Read again under the lock because another thread may have created the instance
                // between the first check and taking the lock; without this, two repositories
                // could be built.
                repo = _instance;
                if(repo == null) {
                    repo = new CampaignKitRepository(context);
                    _instance = repo;
                }
            }
        }

        return repo;
    }

    // Instance methods...
    private CampaignKitRepository(@NonNull Context context) {
        // Two locations are tracked: legacyDataDir holds files written by older storage
        // approaches, while dataDir holds the current JSON kit data.
        legacyDataDir = context.getFilesDir();
        // getDir creates this private directory when needed; the JSON kit files live here, one per
        // kit id, as named by kitDataFile.
        dataDir = context.getDir(CAMPAIGN_KIT_DATADIR, Context.MODE_PRIVATE);
    }

    /**
     * Load cached campaign data from the local store.
     *
     * @param manager The manager configured for use.
     */
    public void load(@NonNull CampaignKitManager manager) {
        // Holding the instance lock for the whole method keeps a concurrent save from writing the
        // kit file while a legacy move or read is under way.
        synchronized (this) {
            // A non-null map means the Java-serialized format is present; this branch then skips
            // the JSON kit file entirely for this load.
            HashMap<String, Campaign> campaigns = loadCampaignsFromFile();
            if (campaigns != null) {
                // May be null when the triggered-list file is missing or unreadable, and is passed
                // on to the manager as is.
                ArrayList<Campaign> triggeredCampaigns = loadTriggeredCampaignsFromFile();
                manager.setCampaignMap(campaigns);
                manager.setTriggeredCampaigns(triggeredCampaigns);

                // Once both serialized files are deleted, later loads take the JSON branch and see
                // whatever save has written by then.
                clearAllFiles();
            } else {
                // The order matters: the legacy JSON file must be copied into place before
                // readJson opens the kit-specific file, or its contents would not be read on this
                // load.
                moveLegacyDataFile(manager);
                readJson(manager);
            }
        }
    }

    /**
     * Store cached campaign data on the local file system.
     *
     * @param manager The manager with data to persist.
     */
    public void save(@NonNull CampaignKitManager manager) {
        // FileOutputStream truncates any existing kit file before anything is written; the writer
        // closes the stream itself in every case.
        try {
            synchronized (this) {
                OutputStream out = new FileOutputStream(kitDataFile(manager));

                new CampaignKitJsonWriter(out).
                        write(manager.getActiveCampaigns(), manager.getFoundCampaigns());
            }
        } catch (UnsupportedEncodingException exception) {
            Log.e(TAG, BAD_ENCODING_ERROR_MESSAGE, exception);
        } catch (FileNotFoundException exception) {
            // Unable to even create a file. Report the bad news and move on.
            Log.e(TAG, CREATE_FILE_ERROR_MESSAGE, exception);
        } catch (CampaignKitJsonWriter.WriteFailure failure) {
            // Covers both a failed write and a failed close of the stream, as raised by
            // CampaignKitJsonWriter.write.
            Log.e(TAG, GENERAL_WRITE_ERROR_MESSAGE, failure);
        }
    }

    /**
     * Names the file after the kit id so each kit keeps its own data: a kitId of 7 gives
     * campaign_kit.dat.7 inside dataDir. The legacy move, save and readJson all resolve the path
     * here, so they agree on it.
     */
    private File kitDataFile(@NonNull CampaignKitManager manager) {
        String filename =
                CAMPAIGN_KIT_FILENAME + "." + manager.getAppConfig().props.kitId;

        return new File(dataDir, filename);
    }

    /**
     * Takes the single legacy file, whose name carries no kit id, and places it under the current
     * manager's kit id, where readJson then parses it as JSON.
     */
    private void moveLegacyDataFile(@NonNull CampaignKitManager manager) {
        File legacyDataFile = new File(legacyDataDir, CAMPAIGN_KIT_FILENAME);
        // Nothing to migrate on most loads; returning here leaves any existing kit file untouched.
        if(!legacyDataFile.exists()) return;

        // Move legacy datafile to current location. This is done by copying the file, then
        // removing it.
        FileChannel in = null;
        FileChannel out = null;

        try {
            File destinationFile = kitDataFile(manager);
            in = new FileInputStream(legacyDataFile).getChannel();
            // Opening the destination truncates any kit file already there, so the legacy contents
            // replace it.
            out = new FileOutputStream(destinationFile).getChannel();

            // Copies from position 0 for the full source size reported by the input channel.
            out.transferFrom(in, 0, in.size());
        } catch (IOException ioe) {
            Log.e(TAG, "Error moving legacy data file " + CAMPAIGN_KIT_FILENAME, ioe);
            // Returning before the delete below keeps the legacy file; the finally block still
            // closes whichever channels were opened.
            return;
        } finally {
            if(out != null) {
                try { out.close(); } catch (IOException ioe) { Log.e(TAG, "Error trying to close file", ioe); }
            }

            if(in != null) {
                try { in.close(); } catch (IOException ioe) { Log.e(TAG, "Error trying to close file", ioe); }
            }
        }

        // Deletion follows only a successful copy; a failed copy keeps the legacy file for a later
        // load. Once deleted, a later load will not find the legacy file again.
        if(!legacyDataFile.delete()) {
            // A failed delete leaves the legacy file in place, so the next load that reaches this
            // method copies it over the kit file again.
            Log.w(TAG, "Unknown error deleting legacy kit data file");
        }
    }

    /**
     * Adapts the reader's callback to the manager: builds the id-to-campaign map and the found
     * list, then installs both on the manager.
     */
    private CampaignKitDataStore newDataStore(final CampaignKitManager manager) {
        return new CampaignKitDataStore() {
            @Override
            public void setCampaigns(@NonNull Collection<Campaign> campaigns, @NonNull Collection<String> triggeredIds) {
                if (campaigns == null) throw new NullPointerException("campaigns cannot be null");
                if (triggeredIds == null) throw new NullPointerException("triggeredIds cannot be null");

                // Campaigns that share an id keep only the last one in the map, though each of
                // them is still checked against triggeredIds.
                HashMap<String, Campaign> map = new HashMap<String, Campaign>(campaigns.size());
                ArrayList<Campaign> foundCampaigns = new ArrayList<Campaign>(triggeredIds.size());
                for (Campaign campaign : campaigns) {
                    String campaignId = campaign.getId();

                    map.put(campaignId, campaign);
                    // remove both tests membership and consumes one occurrence, so the caller's
                    // collection is changed. Example: campaigns A and B with triggeredIds [B, X]
                    // give the map {A, B} and the found list [B], and leave [X] behind; the found
                    // order follows the campaigns collection, not triggeredIds.
                    if (triggeredIds.remove(campaignId)) {
                        foundCampaigns.add(campaign);
                    }
                }

                manager.setCampaignMap(map);
                manager.setTriggeredCampaigns(foundCampaigns);
            }
        };
    }

    /**
     * Opens the per-kit file and lets CampaignKitJsonReader parse it; the reader closes the stream
     * once it has consumed it.
     */
    private void readJson(@NonNull CampaignKitManager manager) {
        try {
            InputStream in = new FileInputStream(kitDataFile(manager));
            new CampaignKitJsonReader(in).read(newDataStore(manager));
        } catch (UnsupportedEncodingException exception) {
            Log.e(TAG, BAD_ENCODING_ERROR_MESSAGE, exception);
        } catch (FileNotFoundException exception) {
            // No stored kit data yet; nothing to load.
        } catch (CampaignKitJsonReader.ReadFailure f) {
            Log.e(TAG, GENERAL_READ_ERROR_MESSAGE, f);
        }
    }

    //region Deprecated methods for dealing with legacy storage data methods

    /**
     * Load campaign from the local store.
     *
     * @return Campaigns keyed by id.
     * @deprecated Legacy method for data stored with Java serialization.
     * @hide
     */
    @VisibleForTesting
    @SuppressWarnings("unchecked")
    @Nullable HashMap<String, Campaign> loadCampaignsFromFile() {
        FileInputStream in = null;
        try {
            in = new FileInputStream(new File(legacyDataDir, LEGACY_CAMPAIGN_FILENAME));
            // Reads one serialized object and casts it unchecked: at run time the cast checks only
            // the raw HashMap class, so key and value types are not verified here.
            ObjectInputStream reader = new ObjectInputStream(in);
            HashMap<String, Campaign> campaigns = (HashMap<String, Campaign>) reader.readObject();

            // Closing the object stream also closes in; the finally block closes in a second time,
            // which has no further effect on a closed stream.
            reader.close();
            in.close();

            return campaigns;
        } catch (ClassNotFoundException cnfe) {
            Log.e(TAG, "Serialization failed finding expected class", cnfe);
        } catch (FileNotFoundException fnfe) {
            // The legacy file doesn't exist. Likely everything is moving forward fine.
        } catch (IOException ioe) {
            // Reached when a file or serialization error occurs.
            // Just assume this is the first run - but raise an error
            Log.e(TAG, "Loading campaigns failed", ioe);
        } finally {
            if (in != null) {
                try { in.close(); } catch (IOException ioe) { Log.e(TAG, "Error trying to close file", ioe); }
            }
        }

        // null tells load that no serialized campaign map exists, which selects the JSON path.
        return null;
    }

    /**
     * Load triggered campaigns from the local store.
     *
     * @deprecated Legacy method for data stored with Java serialization.
     * @hide
     */
    @SuppressWarnings("unchecked")
    @Nullable
    @VisibleForTesting
    ArrayList<Campaign> loadTriggeredCampaignsFromFile() {
        FileInputStream in = null;
        try {
            in = new FileInputStream(new File(legacyDataDir, LEGACY_TRIGGERED_LIST_FILENAME));
            ObjectInputStream reader = new ObjectInputStream(in);
            // Same single-object read as loadCampaignsFromFile, cast unchecked to a list.
            ArrayList<Campaign> campaigns = (ArrayList<Campaign>) reader.readObject();

            reader.close();
            in.close();

            return campaigns;
        } catch (ClassNotFoundException cnfe) {
            Log.e(TAG, "Serialization failed finding expected class", cnfe);
        } catch (FileNotFoundException fne) {
            // The legacy file doesn't exist. Likely everything is moving forward fine.
        } catch (IOException ioe) {
            // Reached when a file or serialization error occurs.
            // Just assume this is the first run - but raise an error
            Log.e(TAG, "Loading triggered campaigns failed", ioe);
        } finally {
            if (in != null) {
                try { in.close(); } catch (IOException ioe) { Log.e(TAG, "Error trying to close file", ioe); }
            }
        }

        // load passes this null straight through to the manager.
        return null;
    }

    /**
     * Remove store files for saved campaigns and the campaign triggered list.
     *
     */
    private void clearAllFiles() {
        // File.delete also returns false when the file is missing, so a warning appears whenever
        // one of the two files never existed, for example when only the campaign file was stored.
        File file = new File(legacyDataDir, LEGACY_CAMPAIGN_FILENAME);
        if (!file.delete()) {
            Log.w(TAG, "Unknown error deleting legacy kit file: " + LEGACY_CAMPAIGN_FILENAME);
        }

        file = new File(legacyDataDir, LEGACY_TRIGGERED_LIST_FILENAME);
        if (!file.delete()) {
            Log.w(TAG, "Unknown error deleting legacy kit file: " + LEGACY_TRIGGERED_LIST_FILENAME);
        }
    }
    //endregion

    interface CampaignKitDataStore {
        /**
         * Set the campaigns for the manager.
         *
         * Initial store of campaigns based on loads from reference data.
         *
         * @param campaigns Full collection of known campaigns.
         * @param triggeredIds The IDs of the campaigns the user has already triggered.
         */
        void setCampaigns(@NonNull Collection<Campaign> campaigns, @NonNull Collection<String> triggeredIds);
    }

    /**
     * Top-level keys of the stored JSON object. The writer emits them and the reader looks them
     * up, so changing one changes both the format written and the format expected.
     */
    static final class LocalCampaignKitJsonKeys {
        static final String CAMPAIGNS = "campaigns";
        static final String CONTENTS = "contents";
        static final String PLACES = "places";
        static final String TRIGGERED_IDS = "triggered_campaigns";
    }

    /**
     * Reads a whole stream into one string, parses it as a JSON object and rebuilds campaigns,
     * with their contents and places, before passing them to a CampaignKitDataStore. Each instance
     * consumes its stream once, because readIn closes it.
     */
    final static class CampaignKitJsonReader {
        // Public interface...
        static class ReadFailure extends Exception {
            ReadFailure(String message, Throwable throwable) {
                super(message, throwable);
            }

            ReadFailure(Throwable throwable) {
                super(throwable);
            }
        }

        // Static fields...
        private static final int EMPTY_KIT_CAPACITY = 67;
        private static final String TAG = "CampaignKitJsonWriter";

        // Instance fields...
        private final int initialBlockEstimate;
        /**
         * UTF-8 decoding of the stream; closed by readIn when reading ends.
         */
        private final BufferedReader in;

        // Instance methods...
        CampaignKitJsonReader(InputStream inputStream) throws UnsupportedEncodingException {
            if (inputStream == null) throw new NullPointerException("Missing input stream.");

            int initialBlockEstimate;
            try {
                // available() only estimates the bytes readable without blocking. It is used
                // solely to presize the text buffer in readIn and does not limit how much is read.
                initialBlockEstimate = inputStream.available();
            } catch (IOException ioe) {
                Log.i(TAG, "Unable to read initial input stream length. Using empty kit default.");
                // Fallback buffer size used when no estimate can be taken.
                initialBlockEstimate = EMPTY_KIT_CAPACITY;
            }

            this.initialBlockEstimate = initialBlockEstimate;
            // Throws UnsupportedEncodingException before any reading if the charset is not
            // supported.
            this.in = new BufferedReader(new InputStreamReader(inputStream, FILE_ENCODING));
        }

        /**
         * Parse errors become ReadFailure. I/O errors during reading are only logged in readIn,
         * and whatever text was read is parsed instead.
         */
        public void read(@NonNull CampaignKitDataStore dataStore) throws ReadFailure {
            if (dataStore == null) throw new NullPointerException("Missing data store.");

            JSONObject data = null;
            try {
                data = readJSONObject();
            } catch (JSONException je) {
                throw new ReadFailure("Unable to process stored JSON", je);
            }

            // An empty file yields null and {} yields a zero-length object; in both cases the data
            // store is not called, so the manager keeps whatever it already held.
            if (data == null || data.length() == 0) {
                Log.i(TAG, "No campaign kit data stored on disk.");
            } else {
                dataStore.setCampaigns(
                        extractCampaigns(data),
                        extractTriggeredIds(data));
            }
        }

        /**
         * Places are built first and contents second, because each campaign is assembled from its
         * own attributes plus those two lists. A missing campaigns array yields an empty result
         * without looking at places or contents.
         */
        @NonNull
        private Collection<Campaign> extractCampaigns(@NonNull JSONObject data) {
            if (data == null) throw new NullPointerException("data cannot be null");

            ArrayList<Campaign> campaigns = new ArrayList<Campaign>();

            JSONArray campaignArray = extractJSONArray(data, LocalCampaignKitJsonKeys.CAMPAIGNS);
            if (campaignArray == null) {
                Log.w(TAG, "Unable to create campaigns from storage.");
            } else {
                // Start with the places, then build out to content and finally campaigns
                JSONArray placeArray = extractJSONArray(data, LocalCampaignKitJsonKeys.PLACES);
                ArrayList<Place> places = new ArrayList<Place>();
                if (placeArray != null) {
                    // A bad place entry is logged and skipped, so one malformed place does not
                    // drop the rest; optJSONObject gives null for a non-object entry, and that
                    // null is what Place.fromAttributes receives.
                    for (int i = 0, count = placeArray.length(); i < count; ++i) {
                        JSONObject attributes = placeArray.optJSONObject(i);
                        try {
                            places.add(Place.fromAttributes(attributes));
                        } catch (Exception e) {
                            Log.w(TAG, "Failed generating place from local storage: " + attributes, e);
                        }
                    }
                }

                JSONArray contentArray = extractJSONArray(data, LocalCampaignKitJsonKeys.CONTENTS);
                ArrayList<Content> contents = new ArrayList<Content>();
                // Content objects are created for every entry, in stored order, and the whole list
                // is offered to each campaign.
                for (int i = 0, count = contentArray.length(); i < count; ++i) {
                    contents.add(new Content(contentArray.optJSONObject(i)));
                }

                // getJSONObject throws for a non-object entry; that campaign is logged and
                // skipped, and the loop goes on with the next index.
                for (int i = 0, count = campaignArray.length(); i < count; ++i) {
                    try {
                        campaigns.add(
                                Campaign.fromAttributes(
                                        campaignArray.getJSONObject(i),
                                        contents,
                                        places));
                    } catch (JSONException je) {
                        Log.w(TAG, "Failed generating campaign from local storage: " + campaignArray.opt(i), je);
                    }
                }
            }

            return campaigns;
        }

        /**
         * Returns null both when the key is absent or JSON null and when the value is not an
         * array, logging either case, so callers only need a null check.
         */
        private static @Nullable JSONArray extractJSONArray(@NonNull JSONObject data, String name) {
            if (data == null) throw new NullPointerException("data cannot be null");

            JSONArray array = null;

            if (data.isNull(name)) {
                Log.w(TAG, "No \"" + name + "\" stored.");
            } else {
                try {
                    array = data.getJSONArray(name);
                } catch (JSONException e) {
                    Log.w(TAG, "Failed extracting \"" + name + "\" from local store.", e);
                }
            }

            return array;
        }

        @NonNull
        private Collection<String> extractTriggeredIds(@NonNull JSONObject data) {
            if (data == null) throw new NullPointerException("data cannot be null");

            ArrayList<String> ids = new ArrayList<String>();
            JSONArray triggered = extractJSONArray(data, LocalCampaignKitJsonKeys.TRIGGERED_IDS);
            // No stored list means no campaigns were triggered.
            if (triggered == null) return ids;

            for (int i = 0, count = triggered.length(); i < count; ++i) {
                // optString turns a non-string entry into its string form, so a numeric id such as
                // 12 becomes "12" and can still match a campaign id.
                ids.add(triggered.optString(i));
            }

            return ids;
        }

        /**
         * Line terminators are dropped as the lines are joined; valid JSON holds no raw newlines
         * inside strings, so parsing is unaffected. On an I/O error the text read so far is
         * returned.
         */
        private @NonNull String readIn() {
            StringBuffer out = new StringBuffer(initialBlockEstimate);
            String line;
            try {
                while ((line = in.readLine()) != null) {
                    out.append(line);
                }
            } catch (IOException ioe) {
                Log.w(TAG, "Error reading campaign kit storage input stream", ioe);
            } finally {
                // Closing here makes the reader single-use: a second read logs an error and gets
                // empty text.
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException ioe) {
                        Log.e(TAG, "Unable to close campaign kit storage input stream", ioe);
                    }
                }
            }

            return out.toString();
        }

        private @Nullable JSONObject readJSONObject() throws JSONException {
            String jsonString = readIn();
            JSONObject json = null;
            // Empty text maps to null rather than to a parse error, so an empty file counts as no
            // data; any other text must be a JSON object or JSONException is thrown.
            if (jsonString != null && jsonString.length() != 0) {
                json = new JSONObject(jsonString);
            }
            return json;
        }
    }

    /**
     * Writes one JSON object by emitting the outer braces, quoted names and separators by hand,
     * with each value a complete JSON array string built through org.json. For example, one found
     * campaign "a" gives
     * {"triggered_campaigns":["a"],"campaigns":[...],"contents":[...],"places":[...]}. Each writer
     * is single-use, because write always closes the stream.
     */
    final static class CampaignKitJsonWriter {
        // Public interface...
        static class WriteFailure extends Exception {
            WriteFailure(String message, Throwable throwable) {
                super(message, throwable);
            }

            WriteFailure(Throwable throwable) {
                super(throwable);
            }
        }

        // Static fields...
        private static final String BEGIN_OBJECT_TOKEN = "{";
        private static final String END_OBJECT_TOKEN = "}";
        private static final String EMPTY_LIST_JSON = "[]";
        private static final String NAME_QUOTE = "\"";
        private static final String NAME_SEPARATOR_TOKEN = ":";
        private static final String NEXT_NAME_SEPARATOR_TOKEN = ",";
        private static final String TAG = "CampaignKitJsonWriter";

        // Instance fields...
        private final BufferedWriter out;
        /**
         * True once a name has been written in the current object, so the next name is preceded by
         * a comma.
         */
        private boolean priorValue;

        // Instance methods...
        CampaignKitJsonWriter(OutputStream outputStream) throws UnsupportedEncodingException {
            if (outputStream == null) throw new NullPointerException("Missing output stream.");

            // Buffered so the many small token writes reach the file together, at the latest when
            // the stream is closed.
            out = new BufferedWriter(new OutputStreamWriter(outputStream, FILE_ENCODING));
            priorValue = false; // Formatting state - used to track start as well as comma insertion
        }

        public void write(
                @NonNull Collection<Campaign> activeCampaigns,
                @NonNull Collection<Campaign> foundCampaigns)
                throws WriteFailure
        {
            // Both collections are required but may be empty; an empty pair still writes all four
            // keys, each with a [] value.
            if (activeCampaigns == null || foundCampaigns == null) throw new NullPointerException();

            try {
                writeBeginObject();

                // Keys are written in a fixed order; the reader looks them up by name, so the
                // order affects only the file text.
                writeName(LocalCampaignKitJsonKeys.TRIGGERED_IDS);
                writeValue(triggeredJson(foundCampaigns));

                writeName(LocalCampaignKitJsonKeys.CAMPAIGNS);
                writeValue(campaignsJson(activeCampaigns));

                writeName(LocalCampaignKitJsonKeys.CONTENTS);
                writeValue(contentsJson(activeCampaigns));

                writeName(LocalCampaignKitJsonKeys.PLACES);
                writeValue(placesJson(activeCampaigns));

                writeEndObject();
            } catch (IOException ioe) {
                throw new WriteFailure("Unable to persist Campaign cache.", ioe);
            } finally {
                // Closing flushes the buffer, so the file may be incomplete until this succeeds. A
                // failure here throws WriteFailure, which replaces any WriteFailure already
                // propagating from the catch above.
                try {
                    out.close();
                } catch (IOException ioe) {
                    // Couldn't even close out the stream. Raise the issue.
                    Log.e(TAG, "Failed closing campaign kit output stream!", ioe);
                    throw new WriteFailure("Unable to close campaign kit stream.", ioe);
                }
            }
        }

        /**
         * Any exception while serializing falls back to an empty array, so the outer object stays
         * valid JSON; contentsJson, placesJson and triggeredJson follow the same pattern.
         */
        @NonNull
        private String campaignsJson(@NonNull Collection<Campaign> activeCampaigns) {
            if (activeCampaigns == null) throw new NullPointerException("campaigns cannot be null");

            String json;
            try {
                json = asJson(toJson(activeCampaigns));
            } catch (Exception e) {
                Log.w(TAG, "Failed creating campaign JSON", e);
                json = EMPTY_LIST_JSON;
            }

            return json;
        }

        /**
         * Contents are gathered from the active campaigns and written once each at the top level,
         * rather than nested inside every campaign.
         */
        @NonNull
        private String contentsJson(@NonNull Collection<Campaign> activeCampaigns) {
            if (activeCampaigns == null) throw new NullPointerException("campaigns cannot be null");

            String json;
            try {
                json = asJson(extractContents(activeCampaigns));
            } catch (Exception e) {
                Log.w(TAG, "Failed creating contents JSON", e);
                json = EMPTY_LIST_JSON;
            }

            return json;
        }

        /**
         * Only the place where each campaign was found is written here; see extractPlaces.
         */
        @NonNull
        private String placesJson(@NonNull Collection<Campaign> activeCampaigns) {
            if (activeCampaigns == null) throw new NullPointerException("campaigns cannot be null");

            String json;
            try {
                json = asJson(extractPlaces(activeCampaigns));
            } catch (Exception e) {
                Log.w(TAG, "Failed creating places campaigns were seen at", e);
                json = EMPTY_LIST_JSON;
            }

            return json;
        }

        /**
         * Stored as a sorted array of distinct ids of the found campaigns, which the reader
         * matches back to campaigns by id.
         */
        @NonNull
        private String triggeredJson(@NonNull Collection<Campaign> foundCampaigns)
        {
            if (foundCampaigns == null) throw new NullPointerException("triggered cannot be null");

            String json;
            try {
                json = asJson(extractIds(foundCampaigns));
            } catch (Exception e) {
                Log.w(TAG, "Failed creating triggered campaign JSON", e);
                json = EMPTY_LIST_JSON;
            }

            return json;
        }


        // Campaign JSON representation methods...
        @NonNull
        private JSONObject asJson(@NonNull Campaign campaign) throws JSONException {
            // Content and the found place are stored by id only; their full objects go into the
            // top-level contents and places arrays, from which the reader rebuilds each campaign.
            // Null dates, trigger distance, found place and content are left out rather than
            // written as null.
            if (campaign == null) throw new NullPointerException("campaign cannot be null");

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", campaign.getId());

            // Times are stored as the number returned by getTime().
            if (campaign.getStartAt() != null) jsonObject.put("start_at", campaign.getStartAt().getTime());
            if (campaign.getEndAt() != null) jsonObject.put("end_at", campaign.getEndAt().getTime());

            jsonObject.put("foreground_only", campaign.isForegroundOnly());
            jsonObject.put("min_recur_secs", campaign.getMinRecurSecs());

            if (campaign.getTriggerDistance() != null) jsonObject.put("trigger_distance", campaign.getTriggerDistance().doubleValue());

            jsonObject.put("viewed", campaign.isViewed());
            jsonObject.put("fulfilled", campaign.isFulfilled());
            jsonObject.put("view_count", campaign.getViewCount());
            jsonObject.put("detected_at", campaign.getDetectedAt());

            if (campaign.foundAt() != null) jsonObject.put("place", campaign.foundAt().getId());
            // places is an array built directly from getPlaces(), unlike the single found place
            // stored by id above; fulfillment_places is built the same way from
            // getRedemptionPlaces().
            jsonObject.put("places", new JSONArray(campaign.getPlaces()));

            if (campaign.getContent() != null) jsonObject.put("content", campaign.getContent().getId());
            jsonObject.put("fulfillment_places", new JSONArray(campaign.getRedemptionPlaces()));

            return jsonObject;
        }

        @NonNull
        private <E> String asJson(@NonNull Collection<E> collection) {
            // Serializes every top-level value; the inputs come from TreeSets or are built from
            // them, so each array is written in sorted order.
            if (collection == null) throw new NullPointerException("collection cannot be null");

            return new JSONArray(collection).toString();
        }

        @NonNull
        private JSONObject asJson(@NonNull Content content) throws IllegalStateException {
            // A missing id is fatal for this content and is signalled with IllegalStateException,
            // which extractContents catches to skip it; failures in the other fields are only
            // logged, and the fields already put are kept.
            if (content == null) throw new NullPointerException("content cannot be null");

            JSONObject json = new JSONObject();
            try {
                json.put("id", content.getId());
            } catch (JSONException je) {
                throw new IllegalStateException("Missing id for content: " + content, je);
            }

            try {
                json.put("alert_title", content.getTitle());
                json.put("alert_message", content.getMessage());
                json.put("body", content.getBody());

                // A null attributes map is stored as an empty object, so the key is present
                // whenever this step is reached.
                if (content.getAttributes() == null) {
                    json.put("attributes", new JSONObject());
                } else {
                    json.put("attributes", new JSONObject(content.getAttributes()));
                }
            } catch (JSONException je) {
                // The partially built content JSON is still returned.
                Log.w(TAG, "Failed creating JSON for content: " + content, je);
            }

            return json;
        }

        @NonNull
        private JSONObject asJson(@NonNull Place place) throws IllegalStateException {
            // As for content, id and type are required. The remaining fields are best effort: a
            // failure stops at that field and keeps the ones put before it.
            if (place == null) throw new NullPointerException("place cannot be null");

            JSONObject json = new JSONObject();
            try {
                json.put("id", place.getId());
            } catch (JSONException je) {
                throw new IllegalStateException("Missing id for place: " + place, je);
            }

            try {
                json.put("type", place.getPlaceType());
            } catch (JSONException je) {
                throw new IllegalStateException("Bad type for place: " + place, je);
            }

            try {
                json.put("name", place.getName());
                json.put("region", place.getRegionString());
                json.put("distance", place.getDistance());
                json.put("rssi", place.getRssi());
                json.put("attributes", new JSONObject(place.getAttributes()));
            } catch (JSONException je) {
                Log.w(TAG, "Failed creating JSON for place: " + place, je);
            }

            return json;
        }

        @NonNull
        private Collection<JSONObject> extractContents(@NonNull Collection<Campaign> campaigns) {
            if (campaigns == null) throw new NullPointerException("campaigns cannot be null");

            // Ordered by content id, so content shared by several campaigns is written once, and
            // on a duplicate id the first content seen is kept. Example: campaigns with contents
            // b, a, b give two entries, ordered a then b.
            TreeSet<Content> uniqueContent = new TreeSet<Content>(new Comparator<Content>() {
                @Override
                public int compare(Content lContent, Content rContent) {
                    return lContent.getId().compareTo(rContent.getId());
                }
            });

            for (Campaign campaign : campaigns) {
                Content content = campaign.getContent();
                if (content != null) uniqueContent.add(content);
            }

            Collection<JSONObject> contents = new ArrayList<JSONObject>(uniqueContent.size());
            for (Content content : uniqueContent) {
                try {
                    contents.add(asJson(content));
                } catch (IllegalStateException e) {
                    Log.w(TAG, "Failed creating JSON for content: " + content, e);
                }
            }

            return contents;
        }

        @NonNull
        private TreeSet<String> extractIds(@NonNull Collection<Campaign> campaigns) {
            if (campaigns == null) throw new NullPointerException("campaigns cannot be null");

            // The TreeSet both removes repeated ids and sorts them, so the same found campaigns
            // always produce the same array text.
            TreeSet<String> uniqueIds = new TreeSet<String>();
            for(Campaign campaign : campaigns) {
                uniqueIds.add(campaign.getId());
            }

            return uniqueIds;
        }

        @NonNull
        private Collection<JSONObject> extractPlaces(@NonNull Collection<Campaign> campaigns) {
            if (campaigns == null) throw new NullPointerException("campaigns cannot be null");

            // Uses foundAt rather than getPlaces, so only places where campaigns were found are
            // stored; they are de-duplicated and ordered by place id, as contents are.
            TreeSet<Place> uniquePlaces = new TreeSet<Place>(new Comparator<Place>() {
                @Override
                public int compare(Place lPlace, Place rPlace) {
                    return lPlace.getId().compareTo(rPlace.getId());
                }
            });

            for(Campaign campaign : campaigns) {
                Place place = campaign.foundAt();
                if (place != null) {
                    uniquePlaces.add(place);
                }
            }

            Collection<JSONObject> json = new ArrayList<JSONObject>(uniquePlaces.size());
            for(Place place : uniquePlaces) {
                try {
                    json.add(asJson(place));
                } catch (IllegalStateException e) {
                    Log.w(TAG, "Failed creating JSON for place: " + place, e);
                }
            }

            return json;
        }

        @NonNull
        private TreeSet<JSONObject> toJson(@NonNull Collection<Campaign> campaigns)
        {
            if (campaigns == null) throw new NullPointerException("campaign cannot be null");

            // Campaign objects are ordered and de-duplicated by their id string, so a second
            // campaign whose id is already present is dropped from the output.
            TreeSet<JSONObject> json = new TreeSet<JSONObject>(new Comparator<JSONObject>() {
                @Override
                public int compare(JSONObject lJson, JSONObject rJson) {
                    return lJson.optString("id").compareTo(rJson.optString("id"));
                }
            });

            for(Campaign campaign : campaigns) {
                try {
                    json.add(asJson(campaign));
                } catch (JSONException e) {
                    Log.w(TAG, "Failed creating JSON for campaign: " + campaign, e);
                }
            }

            return json;
        }

        // JSON write primitives...
        private void writeBeginObject() throws IOException {
            // Starting an object resets the comma state, so its first name gets no leading
            // separator.
            out.write(BEGIN_OBJECT_TOKEN);
            priorValue = false;
        }

        private void writeEndObject() throws IOException {
            out.write(END_OBJECT_TOKEN);
        }

        private void writeName(String name) throws IOException {
            // The comma goes before a name rather than after a value, so no trailing comma comes
            // before the closing brace.
            if (priorValue) out.write(NEXT_NAME_SEPARATOR_TOKEN);

            out.write(NAME_QUOTE);
            out.write(name);
            out.write(NAME_QUOTE);

            out.write(NAME_SEPARATOR_TOKEN);
            priorValue = true;
        }

        private void writeValue(String value) throws IOException {
            // The value is written as is, so callers must pass text that is already valid JSON.
            out.write(value);
        }
    }
}
