// Stand-in for Cloud Firestore's QuerySnapshot (not served on Maven Central).
package com.google.firebase.firestore;

import java.util.List;

/** The documents a query found. */
public class QuerySnapshot {
    private final List<DocumentSnapshot> documents;

    QuerySnapshot(List<DocumentSnapshot> documents) {
        this.documents = documents;
    }

    public List<DocumentSnapshot> getDocuments() {
        return documents;
    }
}
