// Stand-in for the Firebase Realtime Database client: the value read at one path.
package com.google.firebase.database;

import com.google.gson.Gson;

public class DataSnapshot {

    private final String json;

    DataSnapshot(String json) {
        this.json = json;
    }

    /**
     * Maps the stored value onto the class by field name; null when the node holds nothing.
     */
    public <T> T getValue(Class<T> valueType) {
        return json == null ? null : new Gson().fromJson(json, valueType);
    }
}
