/*
 * Pairs a set of package names with a map from package to last-use time. Both collections are
 * stored as given, not copied, so any later change made by the caller shows through the getters.
 */
package com.welnoro.loveclean.model;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Packages found in the usage stats, with their last-use times.
 */
public class AppFilterUiModel {

    private final HashSet<String> hashSet;
    private final HashMap<String, Long> hashMap;

    public AppFilterUiModel(HashSet<String> hashSet, HashMap<String, Long> hashMap) {
        this.hashSet = hashSet;
        this.hashMap = hashMap;
    }

    public HashSet<String> getHashSet() {
        return hashSet;
    }

    public HashMap<String, Long> getHashMap() {
        return hashMap;
    }
}
