// Stand-in for Firebase's FirebaseApp (firebase-common, not served on Maven Central); nothing to set up here.
package com.google.firebase;

import android.content.Context;

/** The default app; the other Firebase stand-ins need no setup. */
public class FirebaseApp {
    private static final FirebaseApp INSTANCE = new FirebaseApp();

    public static FirebaseApp initializeApp(Context context) {
        return INSTANCE;
    }
}
