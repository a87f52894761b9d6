/*
 * Holds the fields of the response that getToken returns, mapped from snake case keys; expiresIn
 * is kept as a String, just as it is received.
 */
package com.zaldemex.xianyan.imagedeal.baidu.entity.request;

import com.google.gson.annotations.SerializedName;

public class Token {
    @SerializedName("error_description")
    public  String errorDescription;
    @SerializedName("access_token")
    public String  accessToken;
    @SerializedName("refresh_token")
    public String  refreshToken;
    @SerializedName("expires_in")
    public String  expiresIn;
    @SerializedName("session_key")
    public String  sessionKey;
    @SerializedName("scope")
    public String  scope;

    /**
     * Prints every field, both tokens and the session key included, and shows a null field as
     * null.
     */
    @Override
    public String toString() {
        return "Token{" +
                "errorDescription='" + errorDescription + '\'' +
                ", accessToken='" + accessToken + '\'' +
                ", refreshToken='" + refreshToken + '\'' +
                ", expiresIn='" + expiresIn + '\'' +
                ", sessionKey='" + sessionKey + '\'' +
                ", scope='" + scope + '\'' +
                '}';
    }
}
