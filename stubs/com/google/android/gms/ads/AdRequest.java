// Stand-in for Google Mobile Ads' AdRequest; carries nothing.
package com.google.android.gms.ads;

/** An ad request; built with {@link Builder}. */
public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
