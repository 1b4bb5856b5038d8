// Stand-in for Firebase Auth's PhoneAuthProvider (not served on Maven Central); makes and logs the code instead of sending an SMS.
package com.google.firebase.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.FirebaseException;

import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/** Phone sign-in: a verification id gets a random six-digit code that is written to the log. */
public class PhoneAuthProvider {
    private static final PhoneAuthProvider INSTANCE = new PhoneAuthProvider();
    private static final Random RANDOM = new Random();
    /** Codes sent, by verification id; FirebaseAuth checks credentials against them. */
    static final Map<String, String> CODES = new ConcurrentHashMap<>();

    public static PhoneAuthProvider getInstance() {
        return INSTANCE;
    }

    public static PhoneAuthCredential getCredential(String verificationId, String code) {
        return new PhoneAuthCredential(verificationId, code);
    }

    /** Logs a new code for an E.164 number and reports onCodeSent on the main thread, else onVerificationFailed. */
    public void verifyPhoneNumber(String phone, long timeout, TimeUnit unit, Activity activity,
                                  OnVerificationStateChangedCallbacks callbacks) {
        Handler main = new Handler(Looper.getMainLooper());
        if (phone == null || !phone.matches("^\\+[1-9]\\d{6,14}$")) {
            main.post(() -> callbacks.onVerificationFailed(new FirebaseException("Invalid phone number: " + phone)));
            return;
        }
        String verificationId = UUID.randomUUID().toString();
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        CODES.put(verificationId, code);
        Log.i("PhoneAuthProvider", "Verification code for " + phone + ": " + code);
        main.post(() -> callbacks.onCodeSent(verificationId, new ForceResendingToken()));
    }

    /** Token for resending a code; carries nothing here. */
    public static class ForceResendingToken {
        ForceResendingToken() {
        }
    }

    /** Outcome of verifyPhoneNumber. */
    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }
}
