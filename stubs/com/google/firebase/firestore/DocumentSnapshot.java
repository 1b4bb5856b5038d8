// Stand-in for Cloud Firestore's DocumentSnapshot (not served on Maven Central).
package com.google.firebase.firestore;

import java.util.Map;

/** A copy of one document's fields; getters give null for a missing field. */
public class DocumentSnapshot {
    private final String id;
    private final Map<String, Object> data;

    DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public Long getLong(String field) {
        Object value = data.get(field);
        return value instanceof Number ? ((Number) value).longValue() : null;
    }

    public String getString(String field) {
        return (String) data.get(field);
    }

    public Boolean getBoolean(String field) {
        return (Boolean) data.get(field);
    }
}
