/*
 * Prefixes relative goods picture paths with the asset host; paths starting with "http", including
 * https, pass unchanged.
 */
package com.sydetia.util;

public class PicUtil {
    public static String makeGoodsPicUrl(String url){
        String rs=url;
        if(!rs.startsWith("http")) rs="http://shop-assets.example/shopGoods"+rs;
        return rs;
    }
}
