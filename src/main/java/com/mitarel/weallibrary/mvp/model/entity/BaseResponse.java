package com.mitarel.weallibrary.mvp.model.entity;

/**
 * An answer whose content is only logged.
 */
public class BaseResponse {
    private boolean succeed;

    @Override
    public String toString() {
        return "BaseResponse{succeed=" + succeed + "}";
    }
}
