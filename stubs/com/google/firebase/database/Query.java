/*
 * Stand-in for the Firebase Realtime Database client: reads the children under a path from the JSON
 * file named by the system property "firebase.database.file", ordered by key (or by the ordering
 * child), filters them, and answers on the main thread as the real client does.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class Query {

    final String path;
    private final String orderChild;
    private final String equalValue;
    private final int lastCount;

    Query(String path, String orderChild, String equalValue, int lastCount) {
        this.path = path;
        this.orderChild = orderChild;
        this.equalValue = equalValue;
        this.lastCount = lastCount;
    }

    public Query limitToLast(int count) {
        return new Query(path, orderChild, equalValue, count);
    }

    public Query orderByChild(String child) {
        return new Query(path, child, equalValue, lastCount);
    }

    public Query equalTo(String value) {
        return new Query(path, orderChild, value, lastCount);
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        final DataSnapshot snapshot;
        try {
            // The file is read and filtered on the calling thread and only the callback is posted,
            // whereas the real client reads in the background.
            snapshot = new DataSnapshot(select(read()));
        } catch (Exception e) {
            final DatabaseError error = new DatabaseError();
            main.post(() -> listener.onCancelled(error));
            return;
        }
        main.post(() -> listener.onDataChange(snapshot));
    }

    private JsonElement read() throws Exception {
        try (Reader reader = new FileReader(System.getProperty("firebase.database.file"))) {
            JsonElement node = JsonParser.parseReader(reader);
            for (String name : path.split("/")) {
                if (name.isEmpty()) continue;
                node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(name) : null;
            }
            return node;
        }
    }

    private List<Map.Entry<String, JsonElement>> select(JsonElement node) {
        List<Map.Entry<String, JsonElement>> children = new ArrayList<>();
        if (node == null || !node.isJsonObject()) return children;
        for (Map.Entry<String, JsonElement> child : node.getAsJsonObject().entrySet()) {
            if (equalValue == null || equalValue.equals(childValue(child))) children.add(child);
        }
        Comparator<Map.Entry<String, JsonElement>> byKey = Map.Entry.comparingByKey();
        // Values and keys sort as plain strings here, so 10 comes before 9, unlike the real
        // client, which sorts numbers and integer keys numerically.
        children.sort(orderChild == null ? byKey
                : Comparator.comparing(this::childValue, Comparator.nullsFirst(Comparator.<String>naturalOrder())).thenComparing(byKey));
        if (lastCount > 0 && children.size() > lastCount) {
            children = children.subList(children.size() - lastCount, children.size());
        }
        return children;
    }

    private String childValue(Map.Entry<String, JsonElement> child) {
        if (orderChild == null || !child.getValue().isJsonObject()) return null;
        JsonElement value = ((JsonObject) child.getValue()).get(orderChild);
        return value == null || !value.isJsonPrimitive() ? null : value.getAsString();
    }
}
