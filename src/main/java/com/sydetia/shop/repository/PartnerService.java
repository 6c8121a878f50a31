/*
 * Retrofit endpoint that fetches the store partner list as an Observable Result.
 */
package com.sydetia.shop.repository;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface PartnerService {

    @GET("rest/storePartner/findAll.htm")
    Observable<Result> getStorePartners();
}
