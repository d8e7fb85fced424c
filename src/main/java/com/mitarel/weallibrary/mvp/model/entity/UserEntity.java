package com.mitarel.weallibrary.mvp.model.entity;

/**
 * Answer of account.login: the token that later requests carry.
 */
public class UserEntity {
    private String token;

    public String getToken() {
        return token;
    }
}
