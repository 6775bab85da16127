/*
 * Writes log lines through a Printer, which by default forwards to Android logcat under one fixed
 * tag. The constructor asks the printer once for the lowest loggable level and keeps it. After
 * that, log drops any call below that level before doing any formatting. The static debug, error
 * and warn helpers all go through one shared instance, created on first use.
 */
package app.auth2;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

/**
 * Logs to logcat under a fixed tag, skipping messages below the lowest
 * loggable level. A stack trace is appended when a throwable is given.
 */
public final class AppAuthLogger {

    private static final String TAG = "AppAuth";

    @Nullable
    private static AppAuthLogger instance = null;

    @NonNull private final Printer printer;
    private final int minLevel;

    @VisibleForTesting
    AppAuthLogger(Printer printer) {
        this.printer = java.util.Objects.requireNonNull(printer);
        // Starts at ASSERT and steps down while the tag is still loggable, so the loop stops one
        // below the lowest loggable level. Example: if DEBUG (3) is the lowest, it stops at
        // VERBOSE (2). If everything is loggable it stops at 1, and if not even ASSERT (7) is, it
        // stays at 7.
        int minLevel = Log.ASSERT;
        while (minLevel >= Log.VERBOSE && this.printer.isLoggable(TAG, minLevel)) {
            minLevel--;
        }
        // Adds one back to get the lowest loggable level: 3 for the DEBUG example, 2 when
        // everything is loggable. When nothing is loggable it becomes 8, which is above every
        // level, so every call is dropped.
        this.minLevel = minLevel + 1;
    }

    /**
     * Synchronized so that threads calling this at the same time on first use all get one shared
     * instance.
     */
    public static synchronized AppAuthLogger getInstance() {
        if (instance == null) {
            instance = new AppAuthLogger(LogcatPrinter.INSTANCE);
        }
        return instance;
    }

    public void log(int level, Throwable throwable, String format, Object... args) {
        // Returns before formatting, so a suppressed message never pays for String.format or a
        // stack trace.
        if (minLevel > level) {
            return;
        }
        // Formats only when arguments are given; a bare message is printed as written and never
        // passed to String.format.
        if ((args != null) && (args.length >= 1)) {
            format = String.format(format, args);
        }
        if (throwable != null) {
            // The stack trace goes on the lines after the message, inside the same println call.
            format = format + "\n" + printer.getStackTraceString(throwable);
        }
        printer.println(level, TAG, format);
    }

    public static void debug(String format, Object... args) {
        getInstance().log(Log.DEBUG, null, format, args);
    }

    public static void error(String format, Object... args) {
        getInstance().log(Log.ERROR, null, format, args);
    }

    public static void warn(String format, Object... args) {
        getInstance().log(Log.WARN, null, format, args);
    }

    private static final class LogcatPrinter implements Printer {

        private static final LogcatPrinter INSTANCE = new LogcatPrinter();

        @Override
        public boolean isLoggable(String tag, int level) {
            return Log.isLoggable(tag, level);
        }

        @Override
        public void println(int level, String tag, String msg) {
            Log.println(level, tag, msg);
        }

        @Override
        public String getStackTraceString(Throwable throwable) {
            return Log.getStackTraceString(throwable);
        }
    }

    /**
     * Gives tests a way to replace logcat, through the package-private constructor.
     */
    @VisibleForTesting
    public interface Printer {

        boolean isLoggable(String tag, int level);

        void println(int level, String tag, String msg);

        String getStackTraceString(Throwable throwable);
    }
}
