package com.quicksdk.entity;

/** Stand-in for the channel SDK's signed-in user: its uid and the token of this login. */
public class UserInfo {
    private final String uid;
    private final String token;

    public UserInfo(String uid, String token) {
        this.uid = uid;
        this.token = token;
    }

    public String getUID() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "UserInfo" + "{uid=" + uid + ", token=" + token + "}";
    }
}
