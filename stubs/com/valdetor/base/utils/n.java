// Stand-in for the valdetor splash ad SDK: the shared store (a.b) that hands listeners to the splash screen.
package com.valdetor.base.utils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class n {
    public static final n a = new n();

    public final Map<String, Object> b = new ConcurrentHashMap<>();

    private n() {
    }
}
