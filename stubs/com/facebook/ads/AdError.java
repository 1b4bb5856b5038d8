// Stand-in for Facebook Audience Network's AdError.
package com.facebook.ads;

/** Why an ad failed. */
public class AdError {
    private final String mErrorMessage;

    public AdError(String errorMessage) {
        mErrorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }
}
