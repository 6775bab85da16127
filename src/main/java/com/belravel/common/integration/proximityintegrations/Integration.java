package com.belravel.common.integration.proximityintegrations;

import android.content.Context;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A named integration of the app (proximity messaging and the like), set up with its parameters
 * and switched on and off. The messages it receives are kept in a file of the app.
 */
public abstract class Integration<P> {
    private static final String TAG = "Integration";
    private final String name;

    protected Integration(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public abstract void init(P params);

    public abstract void enable();

    public abstract void disable();

    /** Stores the message in the app's file of received messages, newest first when asked. */
    protected static synchronized void addMessageToFile(Message message, Context context, String fileName, boolean newestFirst) {
        List<Message> messages = readMessages(context, fileName);
        if (newestFirst) messages.add(0, message);
        else messages.add(message);
        try (ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(fileName, Context.MODE_PRIVATE))) {
            out.writeObject(new ArrayList<>(messages));
        } catch (IOException e) {
            Log.e(TAG, "Messages could not be saved", e);
        }
    }

    @SuppressWarnings("unchecked")
    static List<Message> readMessages(Context context, String fileName) {
        try (ObjectInputStream in = new ObjectInputStream(context.openFileInput(fileName))) {
            Object o = in.readObject();
            if (o instanceof List) return new ArrayList<>((List<Message>) o);
        } catch (FileNotFoundException e) {
            return new ArrayList<>();
        } catch (IOException | ClassNotFoundException e) {
            Log.e(TAG, "Messages could not be read", e);
        }
        return new ArrayList<>();
    }
}
