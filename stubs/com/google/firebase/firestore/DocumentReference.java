// Stand-in for Cloud Firestore's DocumentReference (not served on Maven Central).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

/** One document, by id, of a collection of the in-process store. */
public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String collection;
    private final String id;

    DocumentReference(FirebaseFirestore firestore, String collection, String id) {
        this.firestore = firestore;
        this.collection = collection;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /** Writes the data; with SetOptions.merge() its fields go into the existing document. */
    public Task<Void> set(Map<String, Object> data, SetOptions options) {
        firestore.set(collection, id, data, options.merge);
        return Tasks.forResult(null);
    }
}
