/*
 * Compares product list entries by a mode string fixed at construction, so a list can sort by
 * remaining time, sold count or discount price.
 */
package com.example.admin.auction.bean;

import java.util.Comparator;

/**
 * 列表排序类
 */

public class PeopleComparatpor implements Comparator<ProductList.ContentBean> {
    private String type;

    public PeopleComparatpor(String type) {
        this.type = type;
    }

    // "1" 按剩余时间升序，"2" 按成交数量降序，其它按折扣价升序
    @Override
    public int compare(ProductList.ContentBean lhs, ProductList.ContentBean rhs) {

        // Mode "2" with sold counts 7 and 3 gives 3 - 7 = -4, so the entry with 7 sorts first.
        return (type.equals("1") ? (int) (lhs.getIos_left_milliseconds() - rhs.getIos_left_milliseconds())
                : (type.equals("2") ? rhs.getIos_sold_count() - lhs.getIos_sold_count() : (int) (lhs.getIos_discount_price() - rhs.getIos_discount_price())));

    }
}
