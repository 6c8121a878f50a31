/*
 * Application object that publishes itself through the static getInstance, which returns null
 * until onCreate runs, and builds the Retrofit client lazily, decoding bodies with Gson and
 * returning RxJava 2 Observables. Its AffordBean reads the device ANDROID_ID once, when onCreate
 * creates it.
 */
package com.sydetia.shop;

import android.app.Application;
import android.provider.Settings;

import com.sydetia.shop.view.domain.ConfigDomain;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class AndroidApplication extends Application {

    private static AndroidApplication instance;

    private AffordBean mAffordBean;
    private Retrofit retrofit;

    public static AndroidApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mAffordBean = new AffordBean();
    }

    public AffordBean getmAffordBean() {
        return mAffordBean;
    }

    // 各服务接口共用
    public Retrofit getRetrofit() {
        if (retrofit == null) {
            // Built on first use from whatever BASE_URL holds then; later changes to BASE_URL
            // never reach the cached client.
            retrofit = new Retrofit.Builder().baseUrl(ConfigDomain.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        }
        return retrofit;
    }

    public class AffordBean {

        private final String SIGNATURE = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        public String getSIGNATURE() {
            return SIGNATURE;
        }
    }
}
