/*
 * Stand-in for the Firebase Realtime Database client: the callback of a single read.
 */
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
