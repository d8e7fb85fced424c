package com.welnoro.loveclean.model;

/**
 * A file of the WeChat, QQ or picture cleaners; the same record as CleanUpUiModel.
 */
public class WechatUiModel extends CleanUpUiModel {

    public WechatUiModel(String fileName, String filePath, long fileSize, long lastModified, boolean selected) {
        super(fileName, filePath, fileSize, lastModified, selected);
    }
}
