// Stand-in for Cloud Firestore's CollectionReference (not served on Maven Central).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Map;

/** A named collection of the in-process store. */
public class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore firestore, String collection) {
        super(firestore, collection, new ArrayList<>());
    }

    /** Stores a copy of the data as a new document with a generated id. */
    public Task<DocumentReference> add(Map<String, Object> data) {
        return Tasks.forResult(new DocumentReference(firestore, collection, firestore.add(collection, data)));
    }

    public DocumentReference document(String id) {
        return new DocumentReference(firestore, collection, id);
    }
}
