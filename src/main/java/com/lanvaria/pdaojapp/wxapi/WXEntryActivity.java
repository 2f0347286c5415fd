/*
 * Declares no members, so all its behaviour is inherited unchanged from EntryActivity.
 */
package com.lanvaria.pdaojapp.wxapi;

public class WXEntryActivity extends EntryActivity {
}
