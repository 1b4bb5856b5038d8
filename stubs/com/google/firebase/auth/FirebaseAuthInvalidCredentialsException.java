// Stand-in for Firebase Auth's FirebaseAuthInvalidCredentialsException (not served on Maven Central).
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

/** A credential whose code is not the one sent for its verification id. */
public class FirebaseAuthInvalidCredentialsException extends FirebaseException {
    public FirebaseAuthInvalidCredentialsException(String message) {
        super(message);
    }
}
