/*
 * A security-centre section whose title and section type are fixed at construction. Its item list
 * is attached afterwards through the setter.
 */
package com.welnoro.loveclean.model.security;

import java.util.List;

/**
 * One section of the security centre: a title with its items.
 */
public class SecurityEntryUiModel {

    private final String securityTitle;
    private final SecurityEntryType securityEntryType;
    /**
     * Not final and not set by the constructor, so it is null until setItemUiModelList is called.
     * Readers must handle null.
     */
    private List<SecurityEntryItemUiModel> itemUiModelList;

    public SecurityEntryUiModel(String securityTitle, SecurityEntryType securityEntryType) {
        this.securityTitle = securityTitle;
        this.securityEntryType = securityEntryType;
    }

    public String getSecurityTitle() {
        return securityTitle;
    }

    public SecurityEntryType getSecurityEntryType() {
        return securityEntryType;
    }

    public List<SecurityEntryItemUiModel> getItemUiModelList() {
        return itemUiModelList;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up in the section.
     */
    public void setItemUiModelList(List<SecurityEntryItemUiModel> itemUiModelList) {
        this.itemUiModelList = itemUiModelList;
    }

    public enum SecurityEntryType {
        REPAIR, USE, ADS
    }
}
