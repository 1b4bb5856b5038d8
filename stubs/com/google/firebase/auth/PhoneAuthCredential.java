// Stand-in for Firebase Auth's PhoneAuthCredential (not served on Maven Central).
package com.google.firebase.auth;

/** A verification id with the code the user entered. */
public class PhoneAuthCredential {
    final String verificationId;
    final String code;

    PhoneAuthCredential(String verificationId, String code) {
        this.verificationId = verificationId;
        this.code = code;
    }
}
