package com.example.admin.auction.bean;

/**
 * 抽奖返回：状态码和抽中的格子 1 到 8
 */

public class Draw {
    private int status;
    private String str;

    public int getStatus() {
        return status;
    }

    public String getStr() {
        return str;
    }
}
