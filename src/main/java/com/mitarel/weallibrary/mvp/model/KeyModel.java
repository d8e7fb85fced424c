package com.mitarel.weallibrary.mvp.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The data part of a request: keys in the order they were added.
 */
public class KeyModel {
    private final Map<String, Object> map = new LinkedHashMap<>();

    public static KeyModel create() {
        return new KeyModel();
    }

    public KeyModel of(String key, Object value) {
        map.put(key, value);
        return this;
    }

    public Map<String, Object> getMap() {
        return map;
    }
}
