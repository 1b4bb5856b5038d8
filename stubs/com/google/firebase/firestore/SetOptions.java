// Stand-in for Cloud Firestore's SetOptions (not served on Maven Central).
package com.google.firebase.firestore;

/** Whether a set() merges into the existing document. */
public class SetOptions {
    final boolean merge;

    private SetOptions(boolean merge) {
        this.merge = merge;
    }

    public static SetOptions merge() {
        return new SetOptions(true);
    }
}
