/*
 * Reads and writes the whole LocalizationModel through TmxObjectDataStorage under one fixed key,
 * so fetch returns whatever write last stored there.
 */
package com.dranotix.tickets.localization;

import com.dranotix.tickets.base.Fetcher;
import com.dranotix.tickets.base.Writer;
import com.dranotix.tickets.datastore.TmxObjectDataStorage;

public class LocalLocalizationRepository implements Fetcher<LocalizationModel>,
        Writer<LocalizationModel> {

    private TmxObjectDataStorage<LocalizationModel> storage;

    public LocalLocalizationRepository(TmxObjectDataStorage<LocalizationModel> storage) {
        this.storage = storage;
    }

    @Override
    public LocalizationModel fetch() {
        LocalizationModel latestKnownDataFromLocalFile =
                storage.getLatestKnownDataFromLocalFile("LOCALIZATIONS_FILE");
        // When nothing is stored yet the result is an empty model, so fetch never returns null and
        // callers can call getStrings on it directly.
        return latestKnownDataFromLocalFile == null ? new LocalizationModel()
                : latestKnownDataFromLocalFile;
    }

    @Override
    public void write(LocalizationModel model) {
        storage.storeLatestDataToLocalFile(model, "LOCALIZATIONS_FILE");
    }
}
