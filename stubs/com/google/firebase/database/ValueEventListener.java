// Stand-in for Firebase's com.google.firebase.database.ValueEventListener (the database server
// can't be had here).
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
