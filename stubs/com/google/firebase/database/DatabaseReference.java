// Stand-in for the Firebase Realtime Database client: a path in FirebaseDatabase's in-process store.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

public class DatabaseReference {

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    /**
     * Reads the path once; the listener is called on the main thread after this call returns.
     */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String json;
                synchronized (database.values) {
                    json = database.values.get(path);
                }
                listener.onDataChange(new DataSnapshot(json));
            }
        });
    }

    public void setValue(Object value) {
        String json = value == null ? null : new Gson().toJson(value);
        synchronized (database.values) {
            if (json == null) {
                database.values.remove(path);
            } else {
                database.values.put(path, json);
            }
        }
    }
}
