package com.sydetia.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.sydetia.shop.service.payment.wxapi.WXEntryActivity;
import com.sydetia.shop.view.domain.ConfigDomain;
import com.sydetia.shop.view.domain.StoreDomain_;
import com.sydetia.shop.view.ui.adapter.PartnersAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PartnerScreensTest {

    private final AndroidApplication app = (AndroidApplication) RuntimeEnvironment.getApplication();

    private Activity openSecond() throws Exception {
        return Start.openDetail(Start.tap(Start.openList(), 2));
    }

    @Test
    public void gridShowsPartnersAndTapOpensDetail() throws Exception {
        RecyclerView grid = Start.openList();
        String[] titles = {"乐购精选", "趣米", "点乐", "星币商城"};
        assertEquals(5, grid.getAdapter().getItemCount());
        for (int i = 1; i < 5; i++) {
            assertEquals(titles[i - 1], Start.text(grid, i));
            assertEquals(i < 3, Start.hasPicture(grid, i));
        }
        assertEquals("http://storage.example/partner/dianle.png", ((PartnersAdapter) grid.getAdapter()).getData().get(2).getImageUrl());

        Intent tap = Start.tap(grid, 2);
        assertEquals("com.sydetia.shop.view.ui.activity.PartnerDetailActivity_", tap.getComponent().getClassName());
        assertEquals("趣米", tap.getStringExtra("title"));
        assertEquals("趣米", StoreDomain_.getInstance_(app).selectedPartner.getTitle());
    }

    @Test
    public void detailShowsPartnerPageOrRulesPage() throws Exception {
        Activity detail = openSecond();
        assertEquals("趣米", ((TextView) detail.findViewById(R.id.title)).getText().toString());
        assertEquals("http://www.qumi.example/", Start.page(detail));
        assertEquals("wx5c1e8a7d3f2b4906", ConfigDomain.WX_APP_ID);

        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        app.onCreate();
        StoreDomain_.getInstance_(app).selectedPartner = null;
        assertEquals("http://api.shop-portal.example/user/rule?SIGNATURE=9774d56d682e549c", Start.page(Start.openDetail(new Intent())));
    }

    @Test
    public void backFinishesDetail() throws Exception {
        Activity detail = openSecond();
        detail.findViewById(R.id.back_btn).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void shareSendsPartnerToWeChat() throws Exception {
        Activity detail = openSecond();
        detail.findViewById(R.id.share_btn).performClick();
        Start.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent share = shadowOf(detail).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("趣米", share.getStringExtra("title"));
        assertEquals("做任务赚积分", share.getStringExtra("desc"));
        assertEquals("http://www.share-site.example/p/share.html", share.getStringExtra("link"));
        assertNotNull(share.getParcelableExtra("thumb"));

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(weChat);
        Robolectric.buildActivity(WXEntryActivity.class, share).setup();
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        assertEquals("趣米", sent.getStringExtra("_wxobject_title"));
    }
}
