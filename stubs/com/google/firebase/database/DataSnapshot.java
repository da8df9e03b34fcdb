/*
 * Stand-in for the Firebase Realtime Database client: the children a query returned, each mapped
 * onto a model's public fields.
 */
package com.google.firebase.database;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private static final Gson GSON = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes field) {
            // Maps only public fields, unlike the real client, which also uses getters and
            // setters.
            return !field.hasModifier(Modifier.PUBLIC);
        }

        @Override
        public boolean shouldSkipClass(Class<?> type) {
            return false;
        }
    }).create();

    private final List<Map.Entry<String, JsonElement>> children;
    private final JsonElement value;

    DataSnapshot(List<Map.Entry<String, JsonElement>> children) {
        this(children, null);
    }

    private DataSnapshot(List<Map.Entry<String, JsonElement>> children, JsonElement value) {
        this.children = children;
        this.value = value;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> snapshots = new ArrayList<>();
        for (Map.Entry<String, JsonElement> child : children) {
            // Child snapshots here carry no children, unlike the real client's.
            snapshots.add(new DataSnapshot(new ArrayList<>(), child.getValue()));
        }
        return snapshots;
    }

    public <T> T getValue(Class<T> type) {
        return GSON.fromJson(value, type);
    }
}
