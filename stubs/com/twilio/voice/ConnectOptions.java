// Stand-in for Twilio Voice's ConnectOptions (the served SDK is native code for Android devices).
package com.twilio.voice;

import java.util.Collections;
import java.util.Map;

/** The access token and the parameters of an outgoing call. */
public class ConnectOptions {
    private final String accessToken;
    private final Map<String, String> params;

    private ConnectOptions(Builder builder) {
        accessToken = builder.accessToken;
        params = builder.params;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public static class Builder {
        private final String accessToken;
        private Map<String, String> params = Collections.emptyMap();

        public Builder(String accessToken) {
            this.accessToken = accessToken;
        }

        public Builder params(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public ConnectOptions build() {
            return new ConnectOptions(this);
        }
    }
}
