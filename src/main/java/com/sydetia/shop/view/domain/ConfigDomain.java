/*
 * Mutable global settings; WX_APP_ID stays null until fetched at run time.
 */
package com.sydetia.shop.view.domain;

public class ConfigDomain {

    public static String WX_APP_ID;

    public static String BASE_URL = "http://api.shop-portal.example/";
}
