// Stand-in for Firebase's com.google.firebase.database.DatabaseReference (the database server
// can't be had here). setValue stores the object's JSON tree at this path; a single value event
// delivers what is stored there on the main looper. A path holding . # $ [ or ] is refused, as the
// real database does.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String[] keys;

    DatabaseReference(FirebaseDatabase database, String path) {
        if (path.matches(".*[.#$\\[\\]].*")) {
            // This stub throws IllegalArgumentException, where Firebase throws DatabaseException.
            throw new IllegalArgumentException("Invalid Firebase Database path: " + path);
        }
        this.database = database;
        this.keys = path.replaceAll("^/+|/+$", "").split("/+");
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(database, String.join("/", keys) + "/" + name);
    }

    public void setValue(Object value) {
        JsonObject node = database.root;
        for (int i = 0; i < keys.length - 1; i++) {
            if (!(node.get(keys[i]) instanceof JsonObject)) {
                node.add(keys[i], new JsonObject());
            }
            node = node.getAsJsonObject(keys[i]);
        }
        node.add(keys[keys.length - 1], new Gson().toJsonTree(value));
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        JsonElement node = database.root;
        for (String key : keys) {
            node = node instanceof JsonObject ? ((JsonObject) node).get(key) : null;
        }
        DataSnapshot snapshot = new DataSnapshot(node == null || node.isJsonNull() ? null : node.deepCopy());
        // onCancelled is never called here, while Firebase calls it on a refused read.
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(snapshot));
    }
}
