/*
 * Gson target for a server reply; only the data element is read.
 */
package com.sydetia.shop.repository;

import com.google.gson.JsonElement;

// 服务器返回的统一结构
public class Result {

    private JsonElement data;

    public JsonElement getData() {
        return data;
    }
}
