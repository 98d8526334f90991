/*
 * Shared reply shape for product lists, favourites and a single product's detail: a status, a
 * string and a list of ContentBean. Collect2Activity treats status 0 as success and status 12 as a
 * new jwt in str, while CommodityDetial2Activity takes the first element of content as the
 * product. Most fields are read-only; leftMillisecond, isFavourite and tag also have setters, so
 * an item can be changed after parsing.
 */
package com.example.admin.auction.bean;

import java.util.List;

/**
 * 商品列表，由 Gson 从商品列表和详情接口的返回解析
 */

public class ProductList {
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

    /**
     * One product. ios_left_milliseconds is a read-only long, while leftMillisecond is a float
     * with a setter, so the two can differ once leftMillisecond is set.
     */
    public static class ContentBean {
        private int pk;
        private String hit_shelves_name;
        private String thumbnail;
        private String ios_image;
        private double market_price;
        private double ios_discount_price;
        private double cur_price;
        private int cur_period;
        private int type;
        private int ios_sold_count;
        private long ios_left_milliseconds;
        private float leftMillisecond;
        /**
         * An int, not a boolean; its setter lets the item be updated in place.
         */
        private int isFavourite;
        private boolean tag;

        public int getPk() {
            return pk;
        }

        public String getHit_shelves_name() {
            return hit_shelves_name;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getIos_image() {
            return ios_image;
        }

        public double getMarket_price() {
            return market_price;
        }

        public double getIos_discount_price() {
            return ios_discount_price;
        }

        public double getCur_price() {
            return cur_price;
        }

        public int getCur_period() {
            return cur_period;
        }

        public int getType() {
            return type;
        }

        public int getIos_sold_count() {
            return ios_sold_count;
        }

        public long getIos_left_milliseconds() {
            return ios_left_milliseconds;
        }

        public float getLeftMillisecond() {
            return leftMillisecond;
        }

        public void setLeftMillisecond(float leftMillisecond) {
            this.leftMillisecond = leftMillisecond;
        }

        public int getIsFavourite() {
            return isFavourite;
        }

        public void setIsFavourite(int isFavourite) {
            this.isFavourite = isFavourite;
        }

        public void setTag(boolean tag) {
            this.tag = tag;
        }
    }
}
