/*
 * Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which no registry
 * here serves and whose server can't be had: one in-memory tree per process. The contents that the
 * app's owner keeps in the console come from database.properties beside this file, read on first use.
 */
package com.google.firebase.database;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    final Map<ValueEventListener, String> listeners = new LinkedHashMap<>();
    private Object tree;
    private long pushes;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
            Properties contents = new Properties();
            try (InputStream in = FirebaseDatabase.class.getResourceAsStream("database.properties")) {
                contents.load(in);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            for (String path : contents.stringPropertyNames()) {
                instance.set(path, contents.getProperty(path));
            }
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    String newKey() {
        return "-" + Long.toString(System.currentTimeMillis(), 36) + "-" + (++pushes);
    }

    /** Stores value at path, replacing what was there, and tells the listeners on that path or above it. */
    void set(String path, Object value) {
        String[] keys = DataSnapshot.keys(path);
        tree = with(tree, keys, 0, toTree(value));
        String changed = String.join("/", keys);
        for (Map.Entry<ValueEventListener, String> listener : new ArrayList<>(listeners.entrySet())) {
            String above = listener.getValue();
            // Only listeners at the changed path or above it are told here. Firebase Realtime
            // Database also raises value events for listeners below a replaced path, and it
            // delivers them later on the main thread rather than inside setValue.
            if (above.isEmpty() || changed.equals(above) || changed.startsWith(above + "/")) {
                listener.getKey().onDataChange(snapshot(above));
            }
        }
    }

    void listen(String path, ValueEventListener listener) {
        listeners.put(listener, String.join("/", DataSnapshot.keys(path)));
        // The first snapshot arrives inside addValueEventListener, before it returns, whereas
        // Firebase delivers it asynchronously.
        listener.onDataChange(snapshot(path));
    }

    private DataSnapshot snapshot(String path) {
        return new DataSnapshot(toTree(DataSnapshot.at(tree, path)));
    }

    @SuppressWarnings("unchecked")
    private static Object with(Object node, String[] keys, int i, Object value) {
        if (i == keys.length) {
            return value;
        }
        Map<String, Object> children = node instanceof Map ? (Map<String, Object>) node : new LinkedHashMap<>();
        Object child = with(children.get(keys[i]), keys, i + 1, value);
        if (child == null) {
            children.remove(keys[i]);
        } else {
            children.put(keys[i], child);
        }
        return children.isEmpty() ? null : children;
    }

    /** A fresh copy of value as the tree holds it: leaves as they are, maps and records (through their getters) as children. */
    private static Object toTree(Object value) {
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        Map<String, Object> children = new LinkedHashMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> child : ((Map<?, ?>) value).entrySet()) {
                putChild(children, child.getKey().toString(), child.getValue());
            }
        } else {
            for (Method getter : value.getClass().getMethods()) {
                String name = getter.getName();
                if (name.startsWith("get") && name.length() > 3 && getter.getParameterCount() == 0
                        && getter.getDeclaringClass() != Object.class) {
                    try {
                        putChild(children, Character.toLowerCase(name.charAt(3)) + name.substring(4), getter.invoke(value));
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalArgumentException(e);
                    }
                }
            }
        }
        return children.isEmpty() ? null : children;
    }

    private static void putChild(Map<String, Object> children, String key, Object value) {
        Object child = toTree(value);
        if (child != null) {
            children.put(key, child);
        }
    }
}
