/*
 * Short-lived activity that shares a web page to WeChat: it registers with the WeChat SDK under
 * ConfigDomain.WX_APP_ID and, when the starting intent carries a link, builds a webpage message
 * from the link, title, desc and thumb extras and sends it. It then lets the SDK handle the
 * intent, which reports to onReq and onResp, both empty, and finishes at once.
 */
package com.sydetia.shop.service.payment.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.sydetia.shop.view.domain.ConfigDomain;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses whatever WX_APP_ID holds at this moment; AtyGoodsPresenter.getWxAppId fills it
        // asynchronously.
        IWXAPI api = WXAPIFactory.createWXAPI(this, ConfigDomain.WX_APP_ID, false);
        api.registerApp(ConfigDomain.WX_APP_ID);
        String link = getIntent().getStringExtra("link");
        // Without a link extra nothing is sent; the activity only handles the intent and closes.
        if (link != null) {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = link;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = getIntent().getStringExtra("title");
            msg.description = getIntent().getStringExtra("desc");
            msg.setThumbImage(getIntent().getParcelableExtra("thumb"));
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.message = msg;
            api.sendReq(req);
        }
        api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
    }
}
