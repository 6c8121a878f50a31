/*
 * Fetches this app's WeChat AppId on an IO thread and stores it in ConfigDomain.WX_APP_ID on the
 * main thread, keeping the subscription in the base presenter.
 */
package com.sydetia.shop.view.presenter;

import com.sydetia.shop.AndroidApplication;
import com.sydetia.shop.repository.UCenterService;
import com.sydetia.shop.view.domain.ConfigDomain;
import com.sydetia.shop.view.presenter.impl.BasePresenterImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.androidannotations.annotations.EBean;

@EBean
public class AtyGoodsPresenter extends BasePresenterImpl {

    // 取本应用的微信 AppId
    public void getWxAppId() {
        addDisposable(AndroidApplication.getInstance().getRetrofit().create(UCenterService.class).getApp()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> ConfigDomain.WX_APP_ID = result.getData().getAsJsonObject().get("wxAppId").getAsString(),
                        e -> {
                        }));
    }
}
