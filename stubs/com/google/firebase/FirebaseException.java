// Stand-in for Firebase's FirebaseException (firebase-common, not served on Maven Central).
package com.google.firebase;

/** Base of the errors that the Firebase stand-ins report. */
public class FirebaseException extends Exception {
    public FirebaseException(String message) {
        super(message);
    }

    public FirebaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
