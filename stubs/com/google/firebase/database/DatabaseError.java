/*
 * Stand-in for the Firebase Realtime Database client: a read that failed.
 */
package com.google.firebase.database;

public class DatabaseError {

    DatabaseError() {
    }
}
