// Stand-in for Cloud Firestore's FirebaseFirestore (not served on Maven Central); an in-process document store.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/** One in-process store per process: collections of documents (copies of the maps written), by id. */
public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();
    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private final Random random = new Random();
    private final Map<String, Map<String, Map<String, Object>>> collections = new HashMap<>();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String name) {
        return new CollectionReference(this, name);
    }

    private Map<String, Map<String, Object>> docs(String collection) {
        Map<String, Map<String, Object>> docs = collections.get(collection);
        if (docs == null) {
            docs = new LinkedHashMap<>();
            collections.put(collection, docs);
        }
        return docs;
    }

    synchronized String add(String collection, Map<String, Object> data) {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            id.append(ID_CHARS.charAt(random.nextInt(ID_CHARS.length())));
        }
        docs(collection).put(id.toString(), new HashMap<>(data));
        return id.toString();
    }

    synchronized void set(String collection, String id, Map<String, Object> data, boolean merge) {
        Map<String, Object> doc = docs(collection).get(id);
        if (doc == null || !merge) {
            docs(collection).put(id, new HashMap<>(data));
        } else {
            doc.putAll(data);
        }
    }

    /** The documents whose fields equal all the given values (a list of field, value pairs). */
    synchronized List<DocumentSnapshot> find(String collection, List<Object[]> filters) {
        List<DocumentSnapshot> found = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> doc : docs(collection).entrySet()) {
            boolean match = true;
            for (Object[] filter : filters) {
                Object value = doc.getValue().get((String) filter[0]);
                match &= value == null ? filter[1] == null : value.equals(filter[1]);
            }
            if (match) {
                found.add(new DocumentSnapshot(doc.getKey(), new HashMap<>(doc.getValue())));
            }
        }
        return found;
    }
}
