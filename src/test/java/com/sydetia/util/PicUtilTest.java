/*
 * Checks that makeGoodsPicUrl prefixes a relative path with the goods picture base and keeps a
 * full https address unchanged.
 */
package com.sydetia.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class PicUtilTest {

    @Test
    public void relativeAddressGetsTheBase() {
        assertEquals("http://shop-assets.example/shopGoods/a.png", PicUtil.makeGoodsPicUrl("/a.png"));
        assertEquals("https://cdn.example/a.png", PicUtil.makeGoodsPicUrl("https://cdn.example/a.png"));
    }
}
