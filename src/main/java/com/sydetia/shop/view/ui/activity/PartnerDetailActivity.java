/*
 * Shows the selected partner's page in a WebView under its title. It can also pass the partner's
 * description and title, a fixed link and a logo bitmap to the WeChat entry screen for sharing.
 * The page address starts as a rule page built from the device signature. It is replaced by the
 * partner website when StoreDomain holds a selected partner, which the partner list sets before
 * opening this screen.
 */
package com.sydetia.shop.view.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.sydetia.shop.AndroidApplication;
import com.sydetia.shop.R;
import com.sydetia.shop.common.base.BaseActivity;
import com.sydetia.shop.model.SendToUI;
import com.sydetia.shop.service.business.BusinessUser;
import com.sydetia.shop.service.payment.wxapi.WXEntryActivity;
import com.sydetia.shop.view.domain.ConfigDomain;
import com.sydetia.shop.view.domain.GoodsDomain;
import com.sydetia.shop.view.domain.StoreDomain;
import com.sydetia.shop.view.presenter.AtyGoodsPresenter;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang3.StringUtils;
import org.xutils.common.util.LogUtil;

@EActivity(R.layout.activity_partner_detail)
public class PartnerDetailActivity extends BaseActivity {


    @ViewById(R.id.title)
    public TextView tvTitle;
    @ViewById(R.id.content_web)
    public WebView wContent;
    private String url;
    private String deviceNumber;
    private BusinessUser mBllUser;

    @Bean
    AtyGoodsPresenter goodsPresenter;
    @Bean
    GoodsDomain goodsDomain;
    @Bean
    StoreDomain storeDomain;

    private Bitmap topPic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate, before views are injected, so init can still overwrite this default
        // address.
        deviceNumber = AndroidApplication.getInstance().getmAffordBean().getSIGNATURE();
        url = "http://api.shop-portal.example/user/rule?SIGNATURE=" + deviceNumber;
        LogUtil.e("member===奖励===========>" + url);
    }

    @AfterViews
    public void init(){

        if (StringUtils.isEmpty(ConfigDomain.WX_APP_ID)) {
            goodsPresenter.getWxAppId();
        }

        if(storeDomain.selectedPartner !=null){
            url = storeDomain.selectedPartner.getWebsite();
        }

        Intent intent = getIntent();
        // The title text comes from the extra set by the list screen.
        tvTitle.setText(intent.getStringExtra("title"));

        LogUtil.e("member===奖励===========>" + url);
        wContent.getSettings().setJavaScriptEnabled(true);
        wContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 使用自己的WebView组件来响应Url加载事件，而不是使用默认浏览器器加载页面
                view.loadUrl(url);
                // 相应完成返回true
                return true;
            }
        });
        wContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Window progress runs from 0 to 10000 while WebView reports 0 to 100, hence the
                // factor: 50 percent gives 5000.
                PartnerDetailActivity.this.setTitle("Loading...");
                PartnerDetailActivity.this.setProgress(newProgress * 100);
            }
        });
        wContent.loadUrl(url);
    }

    @Override
    public void onSuccess(SendToUI successEty) {
    }

    @Override
    public void onFailure(SendToUI failureEty) {
    }

    @Click(R.id.back_btn)
    public void onBack(View v) {
        onBackPressed();
    }

    /**
     * Runs on a background thread, so the bitmap decode stays off the main thread. Nothing is
     * shared when no partner is selected.
     */
    @Background
    @Click(R.id.share_btn)
    public void onShare(View v){

        if(storeDomain.selectedPartner !=null){
            Intent intent = new Intent(this, WXEntryActivity.class);

            intent.putExtra("desc", storeDomain.selectedPartner.getDescription());
            intent.putExtra("title", storeDomain.selectedPartner.getTitle());
            intent.putExtra("link", "http://www.share-site.example/p/share.html");

            Bitmap bmpAd = BitmapFactory.decodeResource(getResources(), R.drawable.about_icon_logo);

            // Bitmap is Parcelable, so the decoded logo can travel as an intent extra.
            intent.putExtra("thumb", bmpAd);

            startActivity(intent);
        }
    }
}
