/*
 * Read-only status code and string of a server reply; no setters exist.
 */
package com.example.admin.auction.bean;

/**
 * 通用返回：状态码和附带的字符串（状态 12 时为新的 jwt）
 */

public class Auction {
    private int status;
    private String str;

    public int getStatus() {
        return status;
    }

    public String getStr() {
        return str;
    }
}
