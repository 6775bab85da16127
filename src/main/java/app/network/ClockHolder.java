package app.network;

import dagger.internal.Factory;
import kotlin.Unit;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

public final class ClockHolder implements Factory {
    /**
     * Shared instance; the class keeps no state.
     */
    public static final ClockHolder INSTANCE = new ClockHolder();

    @Override
    public final Object get() {
        // The Json that the Retrofit converter and the preferences store decode with. Fields the
        // SDK's classes don't declare are skipped rather than failing the whole response.
        return JsonKt.Json(Json.Default, builder -> {
            builder.setIgnoreUnknownKeys(true);
            return Unit.INSTANCE;
        });
    }
}
