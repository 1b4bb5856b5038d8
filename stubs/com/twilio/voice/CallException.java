// Stand-in for Twilio Voice's CallException (the served SDK is native code for Android devices).
package com.twilio.voice;

/** Why a call failed. */
public class CallException extends Exception {
    public CallException(String message) {
        super(message);
    }
}
