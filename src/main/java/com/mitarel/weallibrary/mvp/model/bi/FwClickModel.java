/*
 * Pair of destination and clicked element, set only by the constructor; the class has no getters
 * or setters.
 */
package com.mitarel.weallibrary.mvp.model.bi;

/**
 * Properties of a fw_click event.
 */
public class FwClickModel {
    private String destination;
    private String clickElement;

    public FwClickModel(String destination, String clickElement) {
        this.destination = destination;
        this.clickElement = clickElement;
    }
}
