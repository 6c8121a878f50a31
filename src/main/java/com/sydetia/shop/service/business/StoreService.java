/*
 * Loads the partner list through the shared Retrofit client: the reply's data array is parsed into
 * Partner objects, then each topPic address is fetched and decoded into that partner's bitmap
 * inside map, so the list is emitted only after every picture has been tried.
 */
package com.sydetia.shop.service.business;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.gson.Gson;
import com.sydetia.shop.AndroidApplication;
import com.sydetia.shop.model.Partner;
import com.sydetia.shop.repository.PartnerService;

import io.reactivex.Observable;

import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

import org.androidannotations.annotations.EBean;

@EBean
public class StoreService {

    // 门店合作列表，同一线程下载图片
    public Observable<List<Partner>> getStorePartners() {
        return AndroidApplication.getInstance().getRetrofit().create(PartnerService.class).getStorePartners().map(result -> {
            List<Partner> partners = Arrays.asList(new Gson().fromJson(result.getData(), Partner[].class));
            for (Partner partner : partners) {
                partner.setTopPicB(loadPic(partner.getTopPic()));
            }
            return partners;
        });
    }

    private static Bitmap loadPic(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            // Any failure gives null, so a bad picture leaves one partner without it instead of
            // failing the list.
            return null;
        }
    }
}
