/*
 * Read-only pair of winner uid and end time, the time kept as an unparsed string.
 */
package com.example.admin.auction.bean;

/**
 * 优惠券：中奖玩家和结束时间（yyyy/MM/dd HH:mm:ss）
 */

public class CounponList {
    private int winner_uid;
    private String end_time;

    public int getWinner_uid() {
        return winner_uid;
    }

    public String getEnd_time() {
        return end_time;
    }
}
