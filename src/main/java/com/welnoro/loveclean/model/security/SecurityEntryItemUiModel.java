/*
 * An immutable security-centre row that holds an image resource id, a title, body text,
 * action-button text and an item type. The constructor fixes every value and the getters only read
 * them, so changing a row means building a new one.
 */
package com.welnoro.loveclean.model.security;

/**
 * One row of a security centre section.
 */
public class SecurityEntryItemUiModel {

    private final int securityImageRes;
    private final String securityTitle;
    private final String securityContent;
    private final String securityActionText;
    private final SecurityEntryItemType securityEntryItemType;

    /**
     * Values are taken as given, with no null checks, so a null text reaches the matching getter
     * unchanged.
     */
    public SecurityEntryItemUiModel(int securityImageRes, String securityTitle, String securityContent,
                                    String securityActionText, SecurityEntryItemType securityEntryItemType) {
        this.securityImageRes = securityImageRes;
        this.securityTitle = securityTitle;
        this.securityContent = securityContent;
        this.securityActionText = securityActionText;
        this.securityEntryItemType = securityEntryItemType;
    }

    public int getSecurityImageRes() {
        return securityImageRes;
    }

    public String getSecurityTitle() {
        return securityTitle;
    }

    public String getSecurityContent() {
        return securityContent;
    }

    public String getSecurityActionText() {
        return securityActionText;
    }

    public SecurityEntryItemType getSecurityEntryItemType() {
        return securityEntryItemType;
    }

    /**
     * Item kinds fall into two groups by prefix, SUGGEST_ and USE_. The order here fixes each
     * constant's ordinal, so reordering changes ordinal() values.
     */
    public enum SecurityEntryItemType {
        SUGGEST_LOCKER, SUGGEST_FIREWALL, SUGGEST_STORAGE, SUGGEST_APP_LIST, SUGGEST_OVRELAY, SUGGEST_NOTI,
        SUGGEST_OPS, USE_WX, USE_LOCKER, USE_RUBBISH, USE_PIC, USE_NOTI_CLEAN, USE_APP_MANAGER, USE_GAME
    }
}
