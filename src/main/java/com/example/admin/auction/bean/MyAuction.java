/*
 * Reply for the user's auction list: a status, a string and ContentBean rows that
 * AuctionIngAdapter shows. The thumbnail string is passed through NetworkApi.imageUrl and is not
 * loaded directly.
 */
package com.example.admin.auction.bean;

import java.util.List;

/**
 * 我的拍卖记录
 */

public class MyAuction {
    private int status;
    private String str;
    private List<ContentBean> content;

    public int getStatus() {
        return status;
    }

    public String getStr() {
        return str;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private String hit_shelves_name;
        private double cur_price;
        private String thumbnail;

        public String getHit_shelves_name() {
            return hit_shelves_name;
        }

        public double getCur_price() {
            return cur_price;
        }

        public String getThumbnail() {
            return thumbnail;
        }
    }
}
