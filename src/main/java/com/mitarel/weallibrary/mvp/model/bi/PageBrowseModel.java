/*
 * Pair of destination and source, set only by the constructor; the class has no getters or
 * setters.
 */
package com.mitarel.weallibrary.mvp.model.bi;

/**
 * Properties of a page_browse event.
 */
public class PageBrowseModel {
    private String destination;
    private String source;

    public PageBrowseModel(String destination, String source) {
        this.destination = destination;
        this.source = source;
    }
}
