// Stand-in for the Firebase Realtime Database client: a failed read. The in-process store never fails.
package com.google.firebase.database;

public class DatabaseError {
}
