/*
 * Declares the Retrofit calls of the user center: app info and banners for a fixed bundle id, a
 * points update, a password change, and wallet, wallet-log and coin calls whose query comes from a
 * caller-built map. Every call returns an RxJava Observable of the shared Result wrapper.
 */
package com.sydetia.shop.repository;

import com.sydetia.shop.model.UserInfo;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface UCenterService {

    @GET("rest/app/findByBundleId.htm?bundleId=com.sydetia.shop")
    Observable<Result> getApp();

    @GET("rest/app/getAppBanners.htm?bundleId=com.sydetia.shop")
    Observable<Result> getAppBanners();

    @GET("rest/adAccount/updateJf.do?client=android")
    Observable<Result> updateJf();

    /**
     * The header makes the server read the UserInfo body as JSON.
     */
    @Headers("Content-type:application/json")
    @POST("rest/userInfo/setPassword.do")
    Observable<Result> changePwd(@Body UserInfo user);

    @GET("rest/wallet/findByUserInfoId.htm")
    Observable<Result> getMyWallet(@QueryMap Map<String, String> params);

    @GET("rest/walletLog/findByUserInfoId.htm")
    Observable<Result> getWalletLogs(@QueryMap Map<String, String> params);

    @GET("rest/wallet/waveStarCoin.htm")
    Observable<Result> waveStarCoin(@QueryMap Map<String, String> params);
}
