/*
 * Adds nothing to PlainActivity; only its title and back arrow appear.
 */
package com.example.admin.auction.ui.activity;

public class ShowActivity extends PlainActivity {
}
