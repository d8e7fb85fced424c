// Stand-in for the NBMediation ad SDK: the scene an ad is shown in.
package com.nbmediation.sdk.utils.model;

public class Scene {
    private final String name;

    public Scene(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
