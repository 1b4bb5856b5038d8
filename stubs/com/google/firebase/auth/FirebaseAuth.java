// Stand-in for Firebase Auth's FirebaseAuth (not served on Maven Central); checks codes made by the PhoneAuthProvider stand-in.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Signs in with a phone credential whose code matches the one sent for its verification id. */
public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public Task<Void> signInWithCredential(PhoneAuthCredential credential) {
        String sent = credential.verificationId == null ? null : PhoneAuthProvider.CODES.get(credential.verificationId);
        if (sent != null && sent.equals(credential.code)) {
            return Tasks.forResult(null);
        }
        return Tasks.forException(new FirebaseAuthInvalidCredentialsException("The verification code is invalid."));
    }
}
