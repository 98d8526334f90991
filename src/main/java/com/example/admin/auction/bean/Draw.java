package com.example.admin.auction.bean;

/**
 * 抽奖返回：状态码，str 为抽中的格子 1 到 8
 */

public class Draw extends Auction {
}
