/*
 * Stand-in for the Firebase Realtime Database client: a path in the JSON tree that
 * FirebaseDatabase reads.
 */
package com.google.firebase.database;

public class DatabaseReference extends Query {

    DatabaseReference(String path) {
        super(path, null, null, 0);
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(path.isEmpty() ? name : path + "/" + name);
    }
}
