/*
 * Empty subclass that reuses EntryActivity's inherited behaviour under a second class name.
 */
package com.lanvaria.pdaojapp.wxapi;

public class WXPayEntryActivity extends EntryActivity {
}
