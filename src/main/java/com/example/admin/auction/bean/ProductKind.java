/*
 * Carries only a status code, with no accessor.
 */
package com.example.admin.auction.bean;

/**
 * 商品分类列表
 */

public class ProductKind {
    private int status;
}
