// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (not served on Maven Central); fetch reads the published values from a JSON file, activate makes them the ones read.
package com.google.firebase.remoteconfig;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/** Values published as one JSON object in the file named by the system property {@link #FILE_PROPERTY}. */
public class FirebaseRemoteConfig {
    /** System property naming the JSON file that holds the published values. */
    public static final String FILE_PROPERTY = "remoteconfig.file";
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private volatile JSONObject fetched = new JSONObject();
    private volatile JSONObject values = new JSONObject();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /** Reads the published values, which the getters return once activated; fails when the property is unset or the file cannot be read as a JSON object. */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        String path = System.getProperty(FILE_PROPERTY);
        if (path == null) {
            return Tasks.forException(new FirebaseException("System property " + FILE_PROPERTY + " is not set"));
        }
        try {
            fetched = new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(new FirebaseException("Cannot read " + path, e));
        }
    }

    /** Makes the fetched values the ones read, later on the main thread, as the service does it in the background. */
    public Task<Boolean> activate() {
        TaskCompletionSource<Boolean> activated = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            values = fetched;
            activated.setResult(true);
        });
        return activated.getTask();
    }

    public String getString(String key) {
        return values.optString(key, "");
    }

    public double getDouble(String key) {
        return values.optDouble(key, 0);
    }

    public boolean getBoolean(String key) {
        return values.optBoolean(key, false);
    }
}
