package com.mitarel.weallibrary.mvp.model.entity;

/**
 * Event posted on the "tab" tag: which tab to show, with optional data.
 */
public class MainBean {
    private int index;
    private Object data;

    public MainBean(int index, Object data) {
        this.index = index;
        this.data = data;
    }
}
