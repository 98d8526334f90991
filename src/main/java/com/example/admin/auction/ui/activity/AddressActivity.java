/*
 * Adds nothing to PlainActivity; it shows only the title and back arrow.
 */
package com.example.admin.auction.ui.activity;

public class AddressActivity extends PlainActivity {
}
