// Stand-in for Firebase's com.google.firebase.database.DataSnapshot (the database server can't be
// had here): the JSON stored at a path, converted by Gson; null where nothing is stored.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class DataSnapshot {
    private final JsonElement value;

    DataSnapshot(JsonElement value) {
        this.value = value;
    }

    public <T> T getValue(Class<T> valueType) {
        // Gson does the mapping here, not Firebase's own class mapper.
        return value == null ? null : new Gson().fromJson(value, valueType);
    }
}
