/*
 * Holds a banner's pk and image string; neither has accessors.
 */
package com.example.admin.auction.bean;

/**
 * 滚动海报
 */

public class Banner {
    private int pk;
    private String image;
}
