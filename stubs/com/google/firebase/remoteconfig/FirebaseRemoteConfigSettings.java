// Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings (not served on Maven Central); carries no settings.
package com.google.firebase.remoteconfig;

/** Settings for fetching; none are used here. */
public class FirebaseRemoteConfigSettings {
    private FirebaseRemoteConfigSettings() {
    }

    public static class Builder {
        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
