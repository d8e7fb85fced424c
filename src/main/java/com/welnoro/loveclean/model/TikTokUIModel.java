package com.welnoro.loveclean.model;

/**
 * One TikTok cache category row: its label, its formatted size and its state (0 scanning,
 * 1 scanned).
 */
public class TikTokUIModel {

    private String text;
    private String mb;
    private int status;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getMb() {
        return mb;
    }

    public void setMb(String mb) {
        this.mb = mb;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
